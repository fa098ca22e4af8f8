package unnamed;

import android.content.Context;

/** Switches for app features. */
public final class FeatureFlags {
    private FeatureFlags() {
    }

    public static boolean isBannerEnabled(Context context) {
        return true;
    }
}
