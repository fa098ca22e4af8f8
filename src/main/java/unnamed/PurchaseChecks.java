package unnamed;

import java.util.Arrays;

/** Purchase checks: a verified purchase names one of the app's subscriptions and has a token. */
public final class PurchaseChecks {
    public static boolean isVerified(PurchaseInfo purchase) {
        String token = purchase.getPurchaseToken();
        return token != null && !token.isEmpty()
                && Arrays.asList(AppConstants.ENTRIES).containsAll(purchase.getProducts());
    }
}
