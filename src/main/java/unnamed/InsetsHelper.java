package unnamed;

import android.view.View;

/** Hands a view's window insets to a callback whenever they change. */
public final class InsetsHelper {
    private InsetsHelper() {
    }

    public static void applyInsets(View view, ResultLauncher.Callback callback) {
        view.setOnApplyWindowInsetsListener((v, insets) -> {
            callback.onActivityResult(insets);
            return insets;
        });
    }
}
