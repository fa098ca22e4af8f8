package unnamed;

import com.wellenor.fileviewer.pdffiles.opener.billing_module.billing_tv.TvPurchaseActivity;

/** Posted focus moves; kind 0 gives the TV screen's yearly card the first focus. */
public final class FocusRunnable implements Runnable {
    private final Object owner;
    private final int kind;

    public FocusRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((TvPurchaseActivity) owner).yearlyCard.requestFocus();
                break;
            default:
                break;
        }
    }
}
