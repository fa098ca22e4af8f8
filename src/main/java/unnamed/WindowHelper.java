package unnamed;

import android.app.Activity;
import com.wellenor.fileviewer.pdffiles.opener.R;

/** Window setup: defaults before onCreate (none needed here) and the system bar colour. */
public final class WindowHelper {
    private WindowHelper() {
    }

    public static void applyDefaults() {
    }

    public static void applySystemBars(Activity activity) {
        activity.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.compression_bar));
    }
}
