/*
 * Handles the TV purchase screen's clicks on the plan cards, subscribe, back and the legal and
 * account links, chosen by the kind given at construction. Choosing a plan sets selectedPlan,
 * which the subscribe click later reads to pick the product id.
 */
package unnamed;

import android.view.View;
import com.wellenor.fileviewer.pdffiles.opener.R;
import com.wellenor.fileviewer.pdffiles.opener.billing_module.billing_tv.TvPurchaseActivity;

/**
 * The TV purchase screen's clicks: 0 monthly card, 1 yearly card, 2 subscribe, 3 trial (continue
 * limited), 4 back, 5 privacy, 6 terms, 7 restore, 8 unsubscribe.
 */
public final class ClickHandler implements View.OnClickListener {
    private final TvPurchaseActivity activity;
    private final int kind;

    public ClickHandler(TvPurchaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        TvPurchaseActivity a = activity;
        switch (kind) {
            case 0:
                // Picking monthly shows only its check mark, then restyles the cards and redraws
                // the legal text for that plan.
                a.selectedPlan = "monthly";
                a.monthlyCheck.setVisibility(View.VISIBLE);
                a.yearlyCheck.setVisibility(View.INVISIBLE);
                a.updateCardFocusStyles();
                a.updateLegalText();
                break;
            case 1:
                a.selectYearlyPlan();
                break;
            case 2:
                if (a.isBillingReady()) {
                    // The product id comes from AppConstants.ENTRIES: index 1 when the plan is
                    // "yearly", otherwise index 0, so any other value buys monthly.
                    a.billingClient.launchBillingFlow(a, AppConstants.ENTRIES["yearly".equals(a.selectedPlan) ? 1 : 0]);
                } else {
                    // When billing is not ready, a toast explains instead of starting a flow.
                    a.showToast(a.getString(R.string.tv_billing_not_ready));
                }
                break;
            case 3:
            // The trial and back buttons both go through handleBack, the same path the screen's
            // back callback of kind 14 takes.
            case 4:
                a.handleBack();
                break;
            case 5:
                a.openUrl(AppConstants.PRIVACY_URL);
                break;
            case 6:
                a.openUrl(AppConstants.TERMS_URL);
                break;
            case 7:
                a.restorePurchases(true);
                break;
            case 8:
                // The package name is appended to the subscriptions page, which points the store
                // page at this app.
                a.openUrl(AppConstants.SUBSCRIPTIONS_URL + a.getPackageName());
                break;
            default:
                break;
        }
    }
}
