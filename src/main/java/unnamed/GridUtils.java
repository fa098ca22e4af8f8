package unnamed;

import android.content.Context;

/** Columns of a file list: one in list view, as many 160dp cells as fit in grid view. */
public final class GridUtils {
    private GridUtils() {
    }

    public static int getSpanCount(Context context, boolean grid) {
        return grid ? Math.max(2, context.getResources().getConfiguration().screenWidthDp / 160) : 1;
    }
}
