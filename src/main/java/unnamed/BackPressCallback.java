package unnamed;

/** The screens' back callbacks: one class, its kind says which screen's back it handles. */
public class BackPressCallback extends BackCallback {
    public final int kind;
    public final Object owner;

    public BackPressCallback(int kind, Object owner) {
        super(true);
        this.kind = kind;
        this.owner = owner;
    }

    public BackPressCallback(Object owner, boolean enabled, int kind) {
        super(enabled);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void handleOnBackPressed() {
        switch (kind) {
            case 15:
                ((com.wellenor.fileviewer.pdffiles.opener.activity_reader.ViewFiles_Activity_Read_module) owner).exitToNextScreen();
                break;
            default:
                break;
        }
    }
}
