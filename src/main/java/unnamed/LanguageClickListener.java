package unnamed;

import android.view.View;
import com.wellenor.fileviewer.pdffiles.opener.activity_doc_search.Change_Languages;

/** The language screen's buttons: kind 0 back, kind 1 next (install when needed, then go on). */
public final class LanguageClickListener implements View.OnClickListener {
    private final Change_Languages activity;
    private final int kind;

    public LanguageClickListener(Change_Languages activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) activity.onBackPressed();
        else activity.downloadLanguage();
    }
}
