package unnamed;

import com.wellenor.fileviewer.pdffiles.opener.billing_module.billing_tv.TvPurchaseActivity;
import java.util.List;

/** Billing connection states; kind 10: once the TV screen's client is connected it loads the
 * products and runs the restore that was owed while it was not. */
public final class ConnectionStateHandler implements BillingConnection.Listener {
    private final int kind;
    private final Object owner;

    public ConnectionStateHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onResult(int responseCode, List<?> items) {
        switch (kind) {
            case 10: {
                TvPurchaseActivity activity = (TvPurchaseActivity) owner;
                if (responseCode != BillingConnection.OK) break;
                activity.queryProducts();
                if (activity.billingPending) {
                    activity.billingPending = false;
                    activity.restorePurchases(false);
                }
                break;
            }
            default:
                break;
        }
    }
}
