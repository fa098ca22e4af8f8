package unnamed;

import android.os.Build;
import android.os.Environment;

/** Whether the app may read all files on storage (all-files access from API 30 on). */
public final class StorageAccessChecker {
    private StorageAccessChecker() {
    }

    /** Asked for the shared storage's root, which is what the no-argument form looks up. */
    public static boolean hasAllFilesAccess() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager(Environment.getExternalStorageDirectory());
    }
}
