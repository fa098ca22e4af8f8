package unnamed;

import android.content.Context;

/** Whether a screen may show ads: always for an unpaid user, and the billing stand-in never pays. */
public final class AdPolicy {
    private AdPolicy() {
    }

    public static boolean canShowAds(Context context) {
        return true;
    }
}
