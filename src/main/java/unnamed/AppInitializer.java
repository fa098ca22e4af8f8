package unnamed;

import android.content.Context;
import com.wellenor.fileviewer.pdffiles.opener.App;

/** Once-a-process set-up of the PDF library. */
public final class AppInitializer {
    /** PDFBox keeps its font cache in the app's cache folder (it has no home folder on a device). */
    public static void init(Context context) {
        System.setProperty("pdfbox.fontcache", context.getCacheDir().getPath());
    }

    /** The same for the launcher screen, which has no context before its onCreate. */
    public static void init() {
        init(App.getInstance());
    }
}
