/*
 * Handles the TV purchase screen's product answers. On success it copies each known product's
 * formatted price into that screen's monthly or yearly legal text and redraws it; any other
 * response code is only logged.
 */
package unnamed;

import com.wellenor.fileviewer.pdffiles.opener.billing_module.billing_tv.TvPurchaseActivity;
import java.util.List;

/** The TV screen's product answers fill the plans' prices; of acknowledgements only failures are logged. */
public final class BillingResponseHandler implements BillingConnection.Listener {
    private final TvPurchaseActivity activity;

    public BillingResponseHandler(TvPurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int responseCode, List<?> items) {
        if (responseCode != BillingConnection.OK) {
            TvPurchaseActivity.logError("billing answer " + responseCode);
        } else if (items != null) {
            for (Object item : items) {
                ProductEntry product = (ProductEntry) item;
                // Products are matched by id against AppConstants.ENTRIES, index 0 for monthly and
                // 1 for yearly; other ids are skipped.
                if (AppConstants.ENTRIES[0].equals(product.productId)) {
                    activity.monthlyLegalText = product.formattedPrice;
                } else if (AppConstants.ENTRIES[1].equals(product.productId)) {
                    activity.yearlyLegalText = product.formattedPrice;
                }
            }
            // Runs once after the loop, even for an empty list, so the text is redrawn with
            // whatever prices arrived.
            activity.updateLegalText();
        }
    }
}
