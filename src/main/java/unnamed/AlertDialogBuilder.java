package unnamed;

import android.app.AlertDialog;
import android.content.Context;

/** The screens' dialog builder; the int is the dialog theme, 0 for the screen's own. */
public final class AlertDialogBuilder extends AlertDialog.Builder {
    public AlertDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
    }
}
