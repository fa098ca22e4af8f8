package unnamed;

import com.wellenor.fileviewer.pdffiles.opener.billing_module.billing_tv.TvPurchaseActivity;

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
            case 14:
                ((TvPurchaseActivity) owner).handleBack();
                break;
            default:
                break;
        }
    }
}
