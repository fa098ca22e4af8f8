package unnamed;

import com.wellenor.fileviewer.pdffiles.opener.R;
import com.wellenor.fileviewer.pdffiles.opener.billing_module.billing_tv.TvPurchaseActivity;
import java.util.List;

/**
 * The TV screen's restore answer: the store's purchases are handled; with none the stored
 * subscription is cleared (the store is the authority), and when asked the user is told.
 */
public final class RestoreResultHandler implements BillingConnection.Listener {
    private final boolean showErrors;
    private final TvPurchaseActivity activity;

    public RestoreResultHandler(boolean showErrors, TvPurchaseActivity activity) {
        this.showErrors = showErrors;
        this.activity = activity;
    }

    @Override
    public void onResult(int responseCode, List<?> purchases) {
        if (responseCode != BillingConnection.OK) {
            if (showErrors) activity.showToast(activity.getString(R.string.tv_purchase_failed));
        } else if (purchases.isEmpty()) {
            activity.getTrialState().setSubscribed(false);
            activity.updateStatusText();
            activity.updateSubscribeButton();
            if (showErrors) activity.showToast(activity.getString(R.string.tv_no_purchases));
        } else {
            for (Object purchase : purchases) activity.handlePurchase((PurchaseInfo) purchase);
        }
    }
}
