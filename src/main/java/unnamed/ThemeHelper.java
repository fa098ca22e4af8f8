package unnamed;

import android.app.Activity;

/** Applies the app theme to a screen; the manifest's theme is the only one here, so nothing changes. */
public final class ThemeHelper {
    private ThemeHelper() {
    }

    public static void apply(Activity activity) {
    }
}
