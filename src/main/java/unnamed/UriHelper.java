package unnamed;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/** Content URIs: their file extension, and a copy in the cache. */
public final class UriHelper {
    private UriHelper() {
    }

    /** Copies the URI's content to cache/archive + suffix; null when it can't be read. */
    public static String copyToCache(Context context, Uri uri, String suffix) {
        File out = new File(context.getCacheDir(), "archive" + suffix);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
                OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) os.write(buffer, 0, n);
            return out.getPath();
        } catch (Exception e) {
            return null;
        }
    }

    /** The extension for the URI's MIME type, else the one in its last path segment, else "". */
    public static String getExtension(Context context, Uri uri) {
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
        if (ext != null) return ext;
        String last = uri.getLastPathSegment();
        return last != null && last.contains(".") ? last.substring(last.lastIndexOf('.') + 1) : "";
    }
}
