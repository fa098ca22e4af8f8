package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for Play Billing's BillingClient, answering unpaid (later, on the main looper): it
 * connects, lists the two subscriptions with prices, holds no purchases and cancels every purchase
 * flow. Only a test's own addPurchase call puts a purchase on the account.
 */
public final class BillingConnection {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;

    /** Every answer: a response code and the items it carries (null where it carries none). */
    public interface Listener {
        void onResult(int responseCode, List<?> items);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Listener purchasesListener;
    private final List<PurchaseInfo> purchases = new ArrayList<>();
    private boolean ready;

    BillingConnection(Listener purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    public static BillingConnectionBuilder newBuilder(Context context) {
        return new BillingConnectionBuilder();
    }

    private void answer(Listener listener, int code, List<?> items) {
        main.post(() -> listener.onResult(code, items));
    }

    public void startConnection(Listener listener) {
        main.post(() -> {
            ready = true;
            listener.onResult(OK, null);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        ready = false;
        main.removeCallbacksAndMessages(null);
    }

    public void queryProductDetails(ProductQuery query, Listener listener) {
        List<ProductEntry> details = new ArrayList<>();
        for (ProductEntry product : query.products) {
            String price = product.productId.startsWith("yearly") ? "$19.99/year" : "$2.99/month";
            details.add(new ProductEntry(product.productId, price));
        }
        answer(listener, OK, details);
    }

    public void queryPurchases(String productType, Listener listener) {
        answer(listener, OK, new ArrayList<>(purchases));
    }

    public void acknowledgePurchase(AckParams params, Listener listener) {
        for (PurchaseInfo purchase : purchases) {
            if (purchase.getPurchaseToken().equals(params.purchaseToken)) purchase.acknowledged = true;
        }
        answer(listener, OK, null);
    }

    public void launchBillingFlow(Activity activity, String productId) {
        answer(purchasesListener, USER_CANCELED, null);
    }

    /** For tests only: a purchase the store account holds. */
    public void addPurchase(PurchaseInfo purchase) {
        purchases.add(purchase);
    }
}
