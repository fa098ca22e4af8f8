package unnamed;

import android.view.View;

/** Small posted tasks; the kind says which. */
public final class TextFileLoadTask implements Runnable {
    private final Object a;
    private final Object b;
    private final int kind;

    public TextFileLoadTask(Object a, Object b, int kind) {
        this.a = a;
        this.b = b;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 17: // compression screen: first focus goes to view b
                if (b != null) ((View) b).requestFocus();
                break;
            default:
                break;
        }
    }
}
