package unnamed;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;

/** A PDF document (Apache PDFBox's PDDocument). */
public class PdfDocument implements Closeable {
    public final PDDocument doc;
    /** Save without any encryption the document was opened with. */
    public boolean removeSecurity;

    public PdfDocument() {
        this(new PDDocument());
    }

    private PdfDocument(PDDocument doc) {
        this.doc = doc;
    }

    public static PdfDocument load(InputStream in) throws IOException {
        return new PdfDocument(Loader.loadPDF(in.readAllBytes()));
    }

    /** Opens a protected document; a wrong password throws. PDFBox's default reading needs no options. */
    public static PdfDocument loadProtected(InputStream in, String password, ReaderOptions options) throws IOException {
        return new PdfDocument(Loader.loadPDF(in.readAllBytes(), password));
    }

    public int countPages() {
        return doc.getNumberOfPages();
    }

    public PDPage getPage(int index) {
        return doc.getPage(index);
    }

    /** Adds a copy of a page of another open document, with what it inherits from its page tree,
     *  leaving that document's tree as it was. */
    public void addPage(PDPage page) {
        PDPage copy = new PDPage(new COSDictionary(page.getCOSObject()));
        copy.setMediaBox(page.getMediaBox());
        copy.setRotation(page.getRotation());
        copy.setResources(page.getResources());
        doc.addPage(copy);
    }

    public void protect(StandardProtectionPolicy policy) throws IOException {
        doc.protect(policy);
    }

    public void save(File file) throws IOException {
        doc.setAllSecurityToBeRemoved(removeSecurity);
        doc.save(file);
    }

    @Override
    public void close() throws IOException {
        doc.close();
    }
}
