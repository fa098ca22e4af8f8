package unnamed;

import android.app.Service;
import com.wellenor.fileviewer.pdffiles.opener.pdf_module.editor.editor_misc.Editor_SaveForegroundService;

/** Turns one PDF pass's progress (0..100) into the save service's notification percent. */
public class ProgressCallback {
    private final Service service;
    private final String taskId;
    private final int kind;

    public ProgressCallback(Service service, String taskId, int kind) {
        this.service = service;
        this.taskId = taskId;
        this.kind = kind;
    }

    public void onProgress(int percent) {
        int from = 5, to = 90; // kind 0: a whole save, up to the copy to the output (92)
        switch (kind) {
            case 1: to = 60; break; // the edit pass of a compress task
            case 2: from = 60; break; // its size-reducing pass
        }
        ((Editor_SaveForegroundService) service).showProgressNotification(from + (to - from) * percent / 100, taskId);
    }
}
