package unnamed;

import android.view.View;

/** Posted to give a view the focus once it can take it. */
public final class FocusRequest implements Runnable {
    private final View view;
    private final int kind;

    public FocusRequest(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                view.requestFocus();
                break;
            default:
                break;
        }
    }
}
