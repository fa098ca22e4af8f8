package unnamed;

import com.wellenor.fileviewer.pdffiles.opener.activity_doc_search.Change_Languages;
import kotlin.jvm.functions.Function1;

/**
 * Callbacks that take one value. Kind 7: a tapped language becomes the current one and the list is
 * refiltered; kind 22: the install task's session id goes to the download manager.
 */
public final class ActionCallback implements Function1<Object, Object> {
    private final int kind;
    private final Object target;

    public ActionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public ActionCallback(Object target, int kind) {
        this(kind, target);
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 7:
                Change_Languages screen = (Change_Languages) target;
                screen.currentLanguage = ((LanguageItem) arg).code;
                screen.filterLanguages(screen.searchQuery, true);
                break;
            case 22:
                ((LanguageDownloadManager) target).sessionId = (Integer) arg;
                break;
        }
        return null;
    }
}
