package unnamed;

import android.view.View;
import com.wellenor.fileviewer.pdffiles.opener.activity_doc_search.Change_Languages;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The language screen's small actions: 0 makes the binding, 2 the view model, 3 takes the native
 * ad load's end (no ad: the ad layout hides), 4 is the adapter's focus callback (the list follows the row).
 */
public final class ChangeLanguagesAction implements Function0<Object>, Function1<Object, Object> {
    private final Change_Languages activity;
    private final int kind;

    public ChangeLanguagesAction(Change_Languages activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return LanguageScreenBinding.inflate(activity.getLayoutInflater());
            case 2:
                return new LanguageDownloadManager(new LanguageInstaller(activity.getApplicationContext()));
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 3:
                activity.getBinding().nativeAdLayout.setVisibility(View.GONE);
                break;
            case 4:
                activity.getBinding().languageList.scrollToPosition((Integer) arg);
                break;
        }
        return null;
    }
}
