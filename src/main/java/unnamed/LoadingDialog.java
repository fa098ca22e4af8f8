package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import com.wellenor.fileviewer.pdffiles.opener.R;

/** The busy dialog shown while a language installs. */
public final class LoadingDialog extends ProgressDialog {
    public LoadingDialog(Context context) {
        super(context);
        setMessage(context.getString(R.string.lang_installing));
    }
}
