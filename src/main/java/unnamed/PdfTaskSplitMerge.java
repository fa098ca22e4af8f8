package unnamed;

import android.net.Uri;

/** Split a PDF in two: the first part holds pages 0 until splitAfterPage, the second the rest. */
public class PdfTaskSplitMerge {
    public final Uri inputUri, firstOutputUri, secondOutputUri;
    public final int splitAfterPage;

    public PdfTaskSplitMerge(Uri inputUri, int splitAfterPage, Uri firstOutputUri, Uri secondOutputUri) {
        this.inputUri = inputUri;
        this.splitAfterPage = splitAfterPage;
        this.firstOutputUri = firstOutputUri;
        this.secondOutputUri = secondOutputUri;
    }
}
