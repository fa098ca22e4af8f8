package unnamed;

import android.view.View;

/** Looks a view up below a root, for the bindings' required-view checks. */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static View findChildViewById(View root, int id) {
        return root.findViewById(id);
    }
}
