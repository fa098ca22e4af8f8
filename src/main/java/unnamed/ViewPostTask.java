package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** Tasks posted to a view: kind 18 gives the first row of the laid-out list the focus. */
public final class ViewPostTask implements Runnable {
    private final ViewGroup list;

    public ViewPostTask(View root, ViewGroup list, int kind) {
        this.list = list;
    }

    @Override
    public void run() {
        focusFirst(list);
    }

    static boolean focusFirst(ViewGroup list) {
        return list.getChildCount() > 0 && list.getChildAt(0).requestFocus();
    }
}
