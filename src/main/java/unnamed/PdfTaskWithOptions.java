/*
 * Holds what protecting a PDF needs: where to read and write it, the two passwords, and a
 * Permissions value of four separate flags. Every field is final and set once by a constructor
 * that checks nothing, so null passwords or permissions pass through as given.
 */
package unnamed;

import android.net.Uri;

/** Protect a PDF with an owner password, an optional user password and permissions. */
public class PdfTaskWithOptions {
    public final Uri inputUri, outputUri;
    public final String ownerPassword, userPassword;
    public final Permissions permissions;

    public PdfTaskWithOptions(Uri inputUri, Uri outputUri, String ownerPassword, String userPassword, Permissions permissions) {
        this.inputUri = inputUri;
        this.outputUri = outputUri;
        this.ownerPassword = ownerPassword;
        this.userPassword = userPassword;
        this.permissions = permissions;
    }

    /**
     * Each flag is stored as given and nothing ties them together, so allowing modifying does not
     * imply allowing annotating.
     */
    public static class Permissions {
        public final boolean allowPrinting, allowCopying, allowModifying, allowAnnotating;

        public Permissions(boolean allowPrinting, boolean allowCopying, boolean allowModifying, boolean allowAnnotating) {
            this.allowPrinting = allowPrinting;
            this.allowCopying = allowCopying;
            this.allowModifying = allowModifying;
            this.allowAnnotating = allowAnnotating;
        }
    }
}
