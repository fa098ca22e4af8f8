package unnamed;

import android.util.Log;

/** Stand-in for the office document renderer's state: its view-mode control and error handler. */
public class ReaderState {
    public ReaderController controller;
    private final Control control = new Control();
    private final ErrorHandler errorHandler = new ErrorHandler();

    public Control getControl() {
        return control;
    }

    public ErrorHandler getErrorHandler() {
        return errorHandler;
    }

    /** Keeps the view mode the reader switches to (0 normal, 1 and 2 the renderer's other modes). */
    public static class Control {
        public int mode;

        public void setMode(int mode) {
            this.mode = mode;
        }
    }

    /** Logs the renderer's errors. */
    public static class ErrorHandler {
        public void report(Throwable error, boolean fatal) {
            Log.e("ReaderState", "renderer error", error);
        }
    }
}
