package unnamed;

import android.app.Activity;

/** The activity a screen's dialogs are shown on. */
public final class DialogHost {
    public final Activity activity;

    public DialogHost(Activity activity) {
        this.activity = activity;
    }
}
