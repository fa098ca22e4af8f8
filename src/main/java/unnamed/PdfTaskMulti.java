package unnamed;

import android.net.Uri;
import java.util.List;

/** Merge PDFs, in list order, into one. */
public class PdfTaskMulti {
    public final List<Uri> inputUris;
    public final Uri outputUri;

    public PdfTaskMulti(List<Uri> inputUris, Uri outputUri) {
        this.inputUris = inputUris;
        this.outputUri = outputUri;
    }
}
