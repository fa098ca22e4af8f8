package unnamed;

import android.app.Service;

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
        try { // the service is Kotlin, compiled after this class
            service.getClass().getMethod("showProgressNotification", int.class, String.class)
                    .invoke(service, from + (to - from) * percent / 100, taskId);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
