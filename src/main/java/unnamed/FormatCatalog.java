package unnamed;

import java.util.Arrays;
import java.util.List;

/** The archive formats offered, in list order. The stream compressors (gz, xz) take one plain file. */
public final class FormatCatalog {
    public static final int GZ = 0, ZIP = 1, SEVEN_Z = 2, TAR = 3, TAR_GZ = 4, TAR_BZ2 = 5, TAR_XZ = 6, XZ = 7;

    public static final List<FormatItem> all = Arrays.asList(
            new FormatItem(GZ, "GZ", ".gz", true),
            new FormatItem(ZIP, "ZIP", ".zip", false),
            new FormatItem(SEVEN_Z, "7Z", ".7z", false),
            new FormatItem(TAR, "TAR", ".tar", false),
            new FormatItem(TAR_GZ, "TAR.GZ", ".tar.gz", false),
            new FormatItem(TAR_BZ2, "TAR.BZ2", ".tar.bz2", false),
            new FormatItem(TAR_XZ, "TAR.XZ", ".tar.xz", false),
            new FormatItem(XZ, "XZ", ".xz", true));

    private FormatCatalog() {
    }
}
