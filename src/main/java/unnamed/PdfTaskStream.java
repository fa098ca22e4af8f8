package unnamed;

import android.net.Uri;

/** Save a copy of a protected PDF without its password, given the password. */
public class PdfTaskStream {
    public final Uri inputUri, outputUri;
    public final String password;

    public PdfTaskStream(Uri inputUri, String password, Uri outputUri) {
        this.inputUri = inputUri;
        this.password = password;
        this.outputUri = outputUri;
    }
}
