package unnamed;

import android.content.Context;

/** Screen size checks for the banner area. */
public final class ScreenSizeUtils {
    private ScreenSizeUtils() {
    }

    /** A banner fits when the screen is at least 320dp tall. */
    public static boolean isSupported(Context context) {
        return context.getResources().getConfiguration().screenHeightDp >= 320;
    }
}
