package unnamed;

/** Hands a thread's uncaught error to the renderer's error handler, then to the handler before it. */
public final class ReaderCrashHandler implements Thread.UncaughtExceptionHandler {
    public ReaderController controller;
    public final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        if (controller != null && controller.state != null) {
            controller.state.getErrorHandler().report(error, true);
        }
        if (previous != null) previous.uncaughtException(thread, error);
    }
}
