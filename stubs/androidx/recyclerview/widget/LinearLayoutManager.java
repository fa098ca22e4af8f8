package androidx.recyclerview.widget;

import android.content.Context;
import unnamed.ListLayoutManager;

/** Stand-in for androidx's LinearLayoutManager: one item a row (the orientation is kept, vertical is drawn). */
public class LinearLayoutManager extends ListLayoutManager {
    public final int orientation;

    public LinearLayoutManager(int orientation) {
        super(1);
        this.orientation = orientation;
    }

    public LinearLayoutManager(Context context) {
        this(1);
    }
}
