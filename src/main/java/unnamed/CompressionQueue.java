package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The compression queue: holds one request at a time and refuses another while it runs. The paths
 * of the last request stay restorable until the service marks it finished.
 */
public final class CompressionQueue {
    public static final CompressionQueue INSTANCE = new CompressionQueue();
    public static boolean restorable;
    public static volatile boolean finished;
    public static List<String> savedPaths = new ArrayList<>();
    public static volatile CompressRequest current;
    public static volatile boolean cancelled;
    public static volatile int progress;
    /** The last archive written. */
    public static String output;

    /** Takes the request unless one is still running. */
    public synchronized boolean enqueue(CompressRequest request) {
        if (isRunning()) return false;
        current = request;
        finished = false;
        cancelled = false;
        progress = 0;
        restorable = true;
        savedPaths = new ArrayList<>();
        for (File file : request.files) savedPaths.add(file.getPath());
        return true;
    }

    public static boolean isRunning() {
        return current != null && !finished;
    }

    /** Asks the service to stop and drop its partial archive. */
    public void cancel() {
        cancelled = true;
    }
}
