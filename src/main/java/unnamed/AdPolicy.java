package unnamed;

import android.content.Context;

/** Whether ads may be shown: always for an unpaid user, and nothing here is paid. */
public final class AdPolicy {
    private AdPolicy() {
    }

    public static boolean shouldShowAds(Context context) {
        return true;
    }

    public static boolean canShowAds(Context context) {
        return true;
    }
}
