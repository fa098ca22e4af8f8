package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import com.wellenor.fileviewer.pdffiles.opener.file_manager_module.File_Manager_Activity;

/** TV checks for the TV-only screens. */
public final class TvDeviceUtils {
    public static boolean isTvDevice(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK)
                == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    /** Off a TV the app goes on with its phone screens, which start at the file manager. */
    public static void openPhoneVersion(Activity activity) {
        Navigation.launch(activity, File_Manager_Activity.class);
    }
}
