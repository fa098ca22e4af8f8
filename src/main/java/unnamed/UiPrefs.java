package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The recycle bin's saved sort order and view mode. */
public final class UiPrefs {
    /** The seven sort orders, in the order of the screen's sort switch and menu. */
    public enum SortOrder {
        DELETED_NEWEST, DELETED_OLDEST, NAME_ASC, NAME_DESC, SIZE_LARGEST, SIZE_SMALLEST, TYPE
    }

    private final SharedPreferences prefs;

    public UiPrefs(Context context) {
        prefs = context.getSharedPreferences("ui_prefs", Context.MODE_PRIVATE);
    }

    public ViewMode getViewMode() {
        return ViewMode.valueOf(prefs.getString("view_mode", ViewMode.LIST.name()));
    }

    public void setViewMode(ViewMode mode) {
        prefs.edit().putString("view_mode", mode.name()).apply();
    }

    public SortOrder getSortOrder() {
        return SortOrder.valueOf(prefs.getString("sort_order", SortOrder.DELETED_NEWEST.name()));
    }

    public void setSortOrder(SortOrder order) {
        prefs.edit().putString("sort_order", order.name()).apply();
    }
}
