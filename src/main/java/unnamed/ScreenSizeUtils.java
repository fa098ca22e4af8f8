package unnamed;

import android.content.Context;

/** Screen size checks. */
public final class ScreenSizeUtils {
    private ScreenSizeUtils() {
    }

    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
