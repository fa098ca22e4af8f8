package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

/**
 * Stand-in for the layout managers' common type (androidx's RecyclerView.LayoutManager): the span
 * count the list lays its rows out by, and the scroll position that saveState keeps.
 */
public class ListLayoutManager {
    private final int spanCount;
    private int position;

    public ListLayoutManager(int spanCount) {
        this.spanCount = spanCount;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public void scrollToPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public Parcelable saveState() {
        Bundle state = new Bundle();
        state.putInt("position", position);
        return state;
    }

    public void restoreState(Parcelable state) {
        if (state instanceof Bundle) position = ((Bundle) state).getInt("position");
    }
}
