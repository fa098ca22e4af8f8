package androidx.recyclerview.widget;

import android.content.Context;
import unnamed.ListLayoutManager;

/** Stand-in for androidx's LinearLayoutManager: one item a row, vertical. */
public class LinearLayoutManager extends ListLayoutManager {
    public LinearLayoutManager(Context context) {
        super(1);
    }
}
