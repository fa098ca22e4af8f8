package unnamed;

import android.content.Context;

/** Screen size checks. */
public final class ScreenSizeUtils {
    private ScreenSizeUtils() {
    }

    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** A banner fits when the screen is at least 320dp tall. */
    public static boolean isSupported(Context context) {
        return context.getResources().getConfiguration().screenHeightDp >= 320;
    }
}
