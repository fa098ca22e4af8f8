/*
 * Marks an edit task as a plain save by its type alone; all eight arguments go unchanged to
 * PdfEditTask, so a null pageOrder still keeps every page.
 */
package unnamed;

import android.net.Uri;
import android.util.SizeF;
import java.util.List;

/** Save an edited PDF. */
public class PdfTaskSimple extends PdfEditTask {
    public PdfTaskSimple(Uri sourceUri, Uri outputUri, List<PdfStroke> annotations, SizeF viewSize, List<PdfTextBox> textBoxes,
              List<PdfImageItem> imageItems, List<Integer> pageOrder, ReaderOptions renderOptions) {
        super(sourceUri, outputUri, annotations, viewSize, textBoxes, imageItems, pageOrder, renderOptions);
    }
}
