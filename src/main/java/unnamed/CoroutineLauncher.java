/*
 * Runs a Runnable on a fresh daemon thread and returns a job object at once; callbacks registered
 * with onCompletion are posted to the main looper when the task ends, whether it returns or
 * throws.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

/** Launches a block off the main thread; the returned job runs its completion callbacks on the main thread. */
public final class CoroutineLauncher {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Runnable> completions = new ArrayList<>();
    private boolean done;

    public static CoroutineLauncher launch(Object scope, Object context, Object start, Object task, int flags) {
        CoroutineLauncher job = new CoroutineLauncher();
        Thread worker = new Thread(() -> {
            try {
                ((Runnable) task).run();
            } finally {
                job.finish();
            }
        });
        worker.setDaemon(true);
        worker.start();
        return job;
    }

    /**
     * Synchronized with onCompletion, so each callback is posted exactly once: those queued before
     * the end are posted here, later ones are posted directly.
     */
    private synchronized void finish() {
        done = true;
        for (Runnable r : completions) main.post(r);
    }

    public synchronized void onCompletion(Runnable callback) {
        if (done) main.post(callback);
        else completions.add(callback);
    }
}
