package unnamed;

import android.app.Activity;

/** Stands in for the ad SDK's app-wide services and their full-screen ad manager. */
public final class AppServices {
    public static final AppServices INSTANCE = new AppServices();
    private final AdManager adManager = new AdManager();

    public AdManager getAdManager() {
        return adManager;
    }

    /** Full-screen ads; there is no ad network here, so a screen that registers gets none. */
    public static final class AdManager {
        public void register(Activity activity) {
        }
    }
}
