package unnamed;

import android.os.Build;
import android.os.Environment;

/** Whether the app may read all files on storage (all-files access from API 30 on). */
public final class StorageAccessChecker {
    private StorageAccessChecker() {
    }

    public static boolean hasAllFilesAccess() {
        return Build.VERSION.SDK_INT < 30 || Environment.isExternalStorageManager();
    }
}
