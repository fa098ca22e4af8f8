package unnamed;

import com.wellenor.fileviewer.pdffiles.opener.compression_module.activities.Compression_Activity;

/** Told which format was chosen; the kind says whose. */
public final class FormatClickListener {
    private final Object owner;
    private final int kind;

    public FormatClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public void invoke(FormatItem format) {
        switch (kind) {
            case 2: // compression screen: compress into this format
                ((Compression_Activity) owner).selectedFormat = format;
                break;
            default:
                break;
        }
    }
}
