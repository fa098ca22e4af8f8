/*
 * Runs reader work posted for later, reading the activity's controller when it runs rather than
 * when it was posted.
 */
package unnamed;

import com.wellenor.fileviewer.pdffiles.opener.activity_reader.ViewFiles_Activity_Read_module;

/** Work the reader posts to its frame: open the document (0) or follow a mode switch (1, 2). */
public final class ReaderRunnable implements Runnable {
    private final ViewFiles_Activity_Read_module activity;
    private final int kind;

    public ReaderRunnable(ViewFiles_Activity_Read_module activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        ReaderController controller = activity.controller;
        // The controller may be gone by the time this runs, so a null one makes the task do
        // nothing.
        if (controller == null) return;
        switch (kind) {
            case 0:
                // Kind 0 opens activity.filePath in the controller first, and only then attaches
                // the controller's view to the screen.
                controller.openFile(activity.filePath);
                activity.attachControllerView();
                break;
            case 1:
            // Both mode-switch kinds do the same check of the child views.
            case 2:
                activity.checkChildViews();
                break;
            default:
                break;
        }
    }
}
