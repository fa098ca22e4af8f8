package unnamed;

import android.content.Context;

/** Stands in for the remote config service's feature switches; with no server here each keeps its default (on). */
public final class FeatureFlags {
    private FeatureFlags() {
    }

    public static boolean isFeatureEnabled(Context context) {
        return true;
    }

    public static boolean isEnabled(Context context) {
        return true;
    }

    public static boolean isBannerEnabled(Context context) {
        return true;
    }
}
