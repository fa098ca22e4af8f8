package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;
import com.wellenor.fileviewer.pdffiles.opener.R;

/**
 * The screen's side of a compression: shows the service's progress on the compress button, runs
 * the callback when the archive is written and tells the listener of a failure. Only the attached
 * (resumed) screen hears the service.
 */
public final class CompressionController {
    private static CompressionController active;
    public final Context context;
    public CompressionListener listener;
    public Runnable callback;
    public boolean running;

    public CompressionController(Context context, boolean running) {
        this.context = context;
        this.running = running;
    }

    public void updateProgress(int percent) {
        if (running && percent >= 100) {
            running = false;
            if (callback != null) callback.run();
        }
        TextView button = ((Activity) context).findViewById(R.id.btn_compress_now);
        button.setText(running ? context.getString(R.string.compression_progress, percent)
                : context.getString(R.string.compress_now));
    }

    /** Attaches to the service's reports and shows where a running compression stands. */
    public void handleIntent(boolean fromCompressionProgress) {
        active = this;
        running = CompressionQueue.isRunning();
        if (running || fromCompressionProgress) updateProgress(CompressionQueue.progress);
    }

    public void release() {
        if (active == this) active = null;
    }

    /** The service's report, on the main thread: a percent, or -1 when it stopped (with an error, unless cancelled). */
    public static void publish(int percent, String error) {
        CompressionController controller = active;
        if (controller == null) return;
        if (percent >= 0) {
            controller.updateProgress(percent);
            return;
        }
        controller.running = false;
        controller.updateProgress(0);
        if (error != null && controller.listener != null) controller.listener.onError(error);
    }
}
