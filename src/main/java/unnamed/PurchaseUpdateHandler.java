/*
 * Receives Play Billing results for the screen chosen by kind, and only kind 3, the TV purchase
 * screen, acts. An OK code with a purchase list passes each purchase to that screen's
 * handlePurchase; any other outcome shows a toast, worded as a cancel when the user cancelled and
 * as a failure otherwise.
 */
package unnamed;

import com.wellenor.fileviewer.pdffiles.opener.R;
import com.wellenor.fileviewer.pdffiles.opener.billing_module.billing_tv.TvPurchaseActivity;
import java.util.List;

/** Purchase updates; kind 3 hands the TV screen's new purchases on, or says why there are none. */
public final class PurchaseUpdateHandler implements BillingConnection.Listener {
    private final int kind;
    /**
     * Cast only in kind 3, so with that kind it must be a TvPurchaseActivity.
     */
    private final Object owner;

    public PurchaseUpdateHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onResult(int responseCode, List<?> purchases) {
        switch (kind) {
            case 3: {
                TvPurchaseActivity activity = (TvPurchaseActivity) owner;
                // An OK code with a null list falls to the else branch and shows the failure text.
                if (responseCode == BillingConnection.OK && purchases != null) {
                    for (Object purchase : purchases) activity.handlePurchase((PurchaseInfo) purchase);
                } else {
                    activity.showToast(activity.getString(responseCode == BillingConnection.USER_CANCELED
                            ? R.string.tv_purchase_cancelled : R.string.tv_purchase_failed));
                }
                break;
            }
            default:
                break;
        }
    }
}
