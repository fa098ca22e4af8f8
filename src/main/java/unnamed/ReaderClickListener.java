/*
 * One click listener class serves both reader header buttons, chosen by kind: 0 leaves the reader
 * through exitToNextScreen, and 1 sends the share action code to handleAction with no argument.
 */
package unnamed;

import android.view.View;
import com.wellenor.fileviewer.pdffiles.opener.activity_reader.ViewFiles_Activity_Read_module;

/** The reader's header buttons: back (0) and share (1). */
public final class ReaderClickListener implements View.OnClickListener {
    private final ViewFiles_Activity_Read_module activity;
    private final int kind;

    public ReaderClickListener(ViewFiles_Activity_Read_module activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                activity.exitToNextScreen();
                break;
            case 1:
                activity.handleAction(536870913, null);
                break;
            // Any other kind makes the click do nothing.
            default:
                break;
        }
    }
}
