package androidx.recyclerview.widget;

import android.content.Context;
import unnamed.ListLayoutManager;

/** Stand-in for androidx's GridLayoutManager: the RecyclerView stand-in lays items in rows of spanCount. */
public class GridLayoutManager extends ListLayoutManager {
    public GridLayoutManager(Context context, int spanCount) {
        super(spanCount);
    }
}
