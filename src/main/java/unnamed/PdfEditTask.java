package unnamed;

import android.net.Uri;
import android.util.SizeF;
import java.util.List;

/** An edited PDF to save: edits are in view coordinates (viewSize) on the source's page indexes;
 *  pageOrder lists the source pages to keep, in their new order (null or empty: all, as they are). */
public abstract class PdfEditTask {
    public final Uri sourceUri, outputUri;
    public final List<PdfStroke> annotations;
    public final SizeF viewSize;
    public final List<PdfTextBox> textBoxes;
    public final List<PdfImageItem> imageItems;
    public final List<Integer> pageOrder;
    public final ReaderOptions renderOptions;

    protected PdfEditTask(Uri sourceUri, Uri outputUri, List<PdfStroke> annotations, SizeF viewSize, List<PdfTextBox> textBoxes,
                          List<PdfImageItem> imageItems, List<Integer> pageOrder, ReaderOptions renderOptions) {
        this.sourceUri = sourceUri;
        this.outputUri = outputUri;
        this.annotations = annotations;
        this.viewSize = viewSize;
        this.textBoxes = textBoxes;
        this.imageItems = imageItems;
        this.pageOrder = pageOrder;
        this.renderOptions = renderOptions;
    }
}
