package unnamed;

import android.Manifest;

/** The runtime permissions that reading storage needs below API 30. */
public final class StoragePermissions {
    public static final String[] REQUIRED = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
}
