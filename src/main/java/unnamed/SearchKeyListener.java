package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

/** D-pad on the language search box: down goes to the first row, up to the next button. */
public final class SearchKeyListener implements View.OnKeyListener {
    private final ViewGroup list;
    private final View next;

    public SearchKeyListener(ViewGroup list, View next) {
        this.list = list;
        this.next = next;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) return false;
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) return ViewPostTask.focusFirst(list);
        return keyCode == KeyEvent.KEYCODE_DPAD_UP && next.requestFocus();
    }
}
