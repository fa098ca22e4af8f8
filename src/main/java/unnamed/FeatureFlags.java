package unnamed;

import android.content.Context;

/** Remote feature switches; with no remote config here each keeps its default (on). */
public final class FeatureFlags {
    private FeatureFlags() {
    }

    public static boolean isFeatureEnabled(Context context) {
        return true;
    }

    public static boolean isEnabled(Context context) {
        return true;
    }
}
