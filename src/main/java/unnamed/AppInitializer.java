package unnamed;

import android.content.Context;

/** Once-a-process set-up of the PDF library. */
public final class AppInitializer {
    /** PDFBox keeps its font cache in the app's cache folder (it has no home folder on a device). */
    public static void init(Context context) {
        System.setProperty("pdfbox.fontcache", context.getCacheDir().getPath());
    }
}
