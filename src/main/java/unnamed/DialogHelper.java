package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

/** Message dialogs. */
public final class DialogHelper {
    private DialogHelper() {
    }

    /** A titled message with one button (positiveText, or OK) that runs onPositive; onDismiss runs when it goes. */
    public static AlertDialog show(Activity activity, String title, String message, String positiveText,
            Runnable onPositive, Runnable onDismiss, int flags) {
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(positiveText != null ? positiveText : activity.getString(android.R.string.ok),
                        (d, w) -> {
                            if (onPositive != null) onPositive.run();
                        })
                .setOnDismissListener(d -> {
                    if (onDismiss != null) onDismiss.run();
                })
                .create();
        dialog.show();
        return dialog;
    }
}
