package unnamed;

import java.io.IOException;
import org.apache.pdfbox.multipdf.PDFMergerUtility;

/** Appends one PDF's pages (and outline, forms) to another, through PDFBox's merger. */
public class PdfMerger {
    public void append(PdfDocument destination, PdfDocument source) throws IOException {
        new PDFMergerUtility().appendDocument(destination.doc, source.doc);
    }
}
