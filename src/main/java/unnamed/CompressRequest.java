/*
 * Carries one compression job's format, input files and output location; outputFile joins the
 * folder with name plus extension, so extension must carry its dot, e.g. "/out", "docs", ".tar.gz"
 * give /out/docs.tar.gz.
 */
package unnamed;

import java.io.File;
import java.util.List;

/** One queued compression: files into outputDir/name + extension in the given format. */
public final class CompressRequest {
    public final FormatItem format;
    public final List<File> files;
    public final String name;
    public final String outputDir;
    public final String extension;

    public CompressRequest(FormatItem format, List<File> files, String name, String outputDir, String extension) {
        this.format = format;
        this.files = files;
        this.name = name;
        this.outputDir = outputDir;
        this.extension = extension;
    }

    public File outputFile() {
        return new File(outputDir, name + extension);
    }
}
