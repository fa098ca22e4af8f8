package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The screen's back dispatcher: callbacks are added with an owner, the newest enabled one handles
 * back, and with none enabled the default back runs. An owner's callbacks go when it is destroyed.
 */
public final class BackPressDispatcher {
    private final List<Object[]> entries = new ArrayList<>();
    private final Runnable fallback;

    public BackPressDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    public void addCallback(Object owner, BackCallback callback) {
        entries.add(new Object[] {owner, callback});
    }

    public void removeOwner(Object owner) {
        entries.removeIf(e -> e[0] == owner);
    }

    public void onBackPressed() {
        for (int i = entries.size() - 1; i >= 0; i--) {
            BackCallback callback = (BackCallback) entries.get(i)[1];
            if (callback.isEnabled()) {
                callback.handleOnBackPressed();
                return;
            }
        }
        fallback.run();
    }
}
