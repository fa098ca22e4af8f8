package unnamed;

import com.wellenor.fileviewer.pdffiles.opener.activity_reader.ViewFiles_Activity_Read_module;

/** Hands the renderer's actions on; kind 1 gives them to the reader screen's handleAction. */
public final class ReaderEventCallback {
    private final int kind;
    private final Object target;

    public ReaderEventCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public boolean onAction(int what, Object arg) {
        switch (kind) {
            case 1:
                return ((ViewFiles_Activity_Read_module) target).handleAction(what, arg);
            default:
                return false;
        }
    }
}
