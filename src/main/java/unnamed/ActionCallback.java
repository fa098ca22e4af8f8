package unnamed;

import android.app.Activity;
import android.widget.Toast;
import com.wellenor.fileviewer.pdffiles.opener.R;
import com.wellenor.fileviewer.pdffiles.opener.activity_doc_search.Change_Languages;
import kotlin.jvm.functions.Function1;

/**
 * Callbacks; the kind says which. Kinds 0 and 1 run without a value; kind 7 (a tapped language
 * becomes the current one and the list is refiltered) and kind 22 (the install task's session id
 * goes to the download manager) take one.
 */
public final class ActionCallback implements Runnable, Function1<Object, Object> {
    private final Object owner;
    private final int kind;

    public ActionCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public ActionCallback(int kind, Object owner) {
        this(owner, kind);
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: { // compression screen: the archive is written
                Activity activity = (Activity) owner;
                Toast.makeText(activity, activity.getString(R.string.compression_saved, CompressionQueue.output),
                        Toast.LENGTH_LONG).show();
                break;
            }
            case 1: // compression screen: the error dialog went, so does the screen
                ((Activity) owner).finish();
                break;
            default:
                break;
        }
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 7:
                Change_Languages screen = (Change_Languages) owner;
                screen.currentLanguage = ((LanguageItem) arg).code;
                screen.filterLanguages(screen.searchQuery, true);
                break;
            case 22:
                ((LanguageDownloadManager) owner).sessionId = (Integer) arg;
                break;
        }
        return null;
    }
}
