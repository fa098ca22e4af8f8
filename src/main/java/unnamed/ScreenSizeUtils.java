package unnamed;

import android.content.Context;

/** Screen size rules for ads. */
public final class ScreenSizeUtils {
    private ScreenSizeUtils() {
    }

    /** A banner needs a screen at least 400dp tall. */
    public static boolean canShowBanner(Context context) {
        return context.getResources().getConfiguration().screenHeightDp >= 400;
    }
}
