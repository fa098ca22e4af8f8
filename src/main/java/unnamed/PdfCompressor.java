/*
 * Loads a PDF from a content Uri through PdfDocument, changes it with PDFBox, saves it to a file
 * and reports a percentage after each page. compress maps strokes, images and text boxes from view
 * coordinates onto each page, then can reorder the pages. optimize stores page images again as
 * JPEG where that is smaller and saves with stream compression. Both methods catch any exception
 * and return it as a failed kotlin Result instead of throwing it.
 */
package unnamed;

import android.net.Uri;
import android.util.SizeF;
import com.wellenor.fileviewer.pdffiles.opener.App;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdfwriter.compress.CompressParameters;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.pdmodel.graphics.PDXObject;
import org.apache.pdfbox.pdmodel.graphics.image.JPEGFactory;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;

/** Writes an edited PDF, and smaller copies of PDFs; each call answers a kotlin Result. */
public class PdfCompressor {
    /** The source is passed again to each call; the token names the run, whose progress the callback carries. */
    public PdfCompressor(Uri sourceUri, String token) {
    }

    /** Draws the edits on the source's pages (scaled from viewSize to each page), keeps the pages
     *  in pageOrder, and writes the result to out. */
    public Result<Unit> compress(Uri source, File out, List<PdfStroke> strokes, SizeF viewSize, List<PdfTextBox> texts,
                                 List<PdfImageItem> images, List<Integer> pageOrder, ReaderOptions options, ProgressCallback callback) {
        // Both resources close in reverse order when the block ends, whether the save finished or
        // the catch below took over.
        try (InputStream in = App.getInstance().getContentResolver().openInputStream(source); PdfDocument d = PdfDocument.load(in)) {
            PDDocument pd = d.doc;
            int n = pd.getNumberOfPages();
            List<PDPage> pages = new ArrayList<>();
            for (int i = 0; i < n; i++) {
                PDPage page = pd.getPage(i);
                pages.add(page);
                PDRectangle box = page.getCropBox();
                // View-to-page scale for each axis: a 612x792 crop box shown in a 1080x1398 view
                // gives sx ≈ 0.567 and sy ≈ 0.567.
                float sx = box.getWidth() / viewSize.getWidth(), sy = box.getHeight() / viewSize.getHeight();
                // PDF y grows upward and view y grows downward, so a view y maps to top minus y
                // times sy.
                float left = box.getLowerLeftX(), top = box.getUpperRightY();
                // Append mode keeps the page's own content and draws over it; the last true resets
                // the graphics state first, so transforms left by the existing content don't shift
                // the edits.
                try (PDPageContentStream cs = new PDPageContentStream(pd, page, PDPageContentStream.AppendMode.APPEND, true, true)) {
                    if (strokes != null) for (PdfStroke s : strokes) {
                        // Points are flat x,y pairs. A stroke without one full pair is skipped,
                        // and a trailing odd value is ignored by the loop condition below.
                        if (s.page != i || s.points.length < 2) continue;
                        cs.setStrokingColor(new java.awt.Color(s.color));
                        cs.setLineWidth(s.width * sx);
                        cs.moveTo(left + s.points[0] * sx, top - s.points[1] * sy);
                        for (int p = 2; p + 1 < s.points.length; p += 2) cs.lineTo(left + s.points[p] * sx, top - s.points[p + 1] * sy);
                        cs.stroke();
                    }
                    if (images != null) for (PdfImageItem im : images) {
                        if (im.page != i) continue;
                        // drawImage positions the lower-left corner, so the box's bottom edge, y
                        // plus height, is the one mapped.
                        cs.drawImage(PDImageXObject.createFromFile(im.path, pd), left + im.x * sx, top - (im.y + im.height) * sy, im.width * sx, im.height * sy);
                    }
                    if (texts != null) for (PdfTextBox t : texts) {
                        if (t.page != i) continue;
                        // The font size follows the vertical scale: a size-20 box at sy 0.5 is set
                        // in 10-point Helvetica.
                        float size = t.size * sy;
                        cs.beginText();
                        cs.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), size);
                        cs.setNonStrokingColor(new java.awt.Color(t.color));
                        cs.setLeading(size * 1.2f);
                        // The first baseline is one font size below the box's top, and the leading
                        // of 1.2 times the size spaces the split lines.
                        cs.newLineAtOffset(left + t.x * sx, top - t.y * sy - size);
                        // A character the standard font's encoding lacks makes showText throw, and
                        // the catch turns that into a failed Result.
                        for (String line : t.text.split("\n")) {
                            cs.showText(line);
                            cs.newLine();
                        }
                        cs.endText();
                    }
                }
                // The multiplication comes first, so 3 pages report 33, 66 and 100 instead of 0.
                // An empty document skips the loop, so n is never a zero divisor.
                callback.onProgress((i + 1) * 100 / n);
            }
            if (pageOrder != null && !pageOrder.isEmpty()) {
                // All pages are removed, then added back in pageOrder from the list captured
                // earlier. Pages left out are dropped, and an out-of-range index throws into the
                // failure Result.
                for (PDPage page : pages) pd.removePage(page);
                for (int index : pageOrder) pd.addPage(pages.get(index));
            }
            pd.save(out);
            return result(Unit.INSTANCE);
        } catch (Exception e) {
            return result(ResultKt.createFailure(e));
        }
    }

    /** Writes a smaller copy: page images stored again as JPEG where that is smaller, streams compressed. */
    public Result<Unit> optimize(Uri source, File out, ProgressCallback callback) {
        try (InputStream in = App.getInstance().getContentResolver().openInputStream(source); PdfDocument d = PdfDocument.load(in)) {
            PDDocument pd = d.doc;
            int n = pd.getNumberOfPages();
            for (int i = 0; i < n; i++) {
                PDResources res = pd.getPage(i).getResources();
                for (COSName name : res.getXObjectNames()) {
                    PDXObject x = res.getXObject(name);
                    // Form XObjects and stencil masks are left as they are.
                    if (!(x instanceof PDImageXObject) || ((PDImageXObject) x).isStencil()) continue;
                    PDImageXObject jpeg = JPEGFactory.createFromImage(pd, ((PDImageXObject) x).getImage(), 0.6f);
                    // Compares the stored stream lengths, so the JPEG replaces the image under the
                    // same name only when it is strictly smaller.
                    if (jpeg.getCOSObject().getLength() < x.getCOSObject().getLength()) res.put(name, jpeg);
                }
                callback.onProgress((i + 1) * 100 / n);
            }
            // Saves with compressed object streams.
            pd.save(out, CompressParameters.DEFAULT_COMPRESSION);
            return result(Unit.INSTANCE);
        } catch (Exception e) {
            return result(ResultKt.createFailure(e));
        }
    }

    /** Boxes a value (Unit, or the failure ResultKt.createFailure makes) as kotlin.Result, whose box-impl Java can't name. */
    @SuppressWarnings("unchecked")
    private static Result<Unit> result(Object value) {
        try {
            // A reflection failure is rethrown unchecked. On the success path the catch receives
            // it and calls this again, so it then propagates out of the caller.
            return (Result<Unit>) Result.class.getMethod("box-impl", Object.class).invoke(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
