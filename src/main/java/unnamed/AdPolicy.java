package unnamed;

import android.content.Context;

/** Whether ads are shown: nothing is bought here, so they are. */
public final class AdPolicy {
    private AdPolicy() {
    }

    public static boolean isAdsEnabled(Context context) {
        return true;
    }
}
