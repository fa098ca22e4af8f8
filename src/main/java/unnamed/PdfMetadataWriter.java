package unnamed;

import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;

/** Password protection for a PDF (PDFBox's standard security handler, a final class). */
public class PdfMetadataWriter {
    public final StandardProtectionPolicy policy;

    public PdfMetadataWriter(String ownerPassword, String userPassword, PdfOptionsBuilder permissions) {
        policy = new StandardProtectionPolicy(ownerPassword, userPassword, permissions);
    }

    /** AES with a 256-bit key. */
    public void prepare() {
        policy.setEncryptionKeyLength(256);
    }
}
