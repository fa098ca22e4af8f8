package unnamed;

import org.apache.pdfbox.pdmodel.encryption.AccessPermission;

/** A protected PDF's permissions (PDFBox's AccessPermission), set by the PDF's permission bit numbers. */
public class PdfOptionsBuilder extends AccessPermission {
    public boolean getReadOnly() {
        return isReadOnly();
    }

    public void setBit(int bit, boolean allowed) {
        switch (bit) {
            case 3: setCanPrint(allowed); break;
            case 4: setCanModify(allowed); break;
            case 5: setCanExtractContent(allowed); break;
            case 6: setCanModifyAnnotations(allowed); break;
        }
    }
}
