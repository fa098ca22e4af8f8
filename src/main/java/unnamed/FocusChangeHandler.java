/*
 * Focus listener dispatching on kind: kind 2 asks TvPurchaseActivity to restyle its plan cards on
 * both focus gain and loss, since hasFocus is ignored; other kinds do nothing.
 */
package unnamed;

import android.view.View;
import com.wellenor.fileviewer.pdffiles.opener.billing_module.billing_tv.TvPurchaseActivity;

/** Focus listeners; kind 2 restyles the TV screen's plan cards on any focus move. */
public final class FocusChangeHandler implements View.OnFocusChangeListener {
    private final int kind;
    private final Object owner;

    public FocusChangeHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 2:
                ((TvPurchaseActivity) owner).updateCardFocusStyles();
                break;
            default:
                break;
        }
    }
}
