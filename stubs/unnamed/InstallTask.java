package unnamed;

import java.util.concurrent.Executor;

/**
 * Stand-in for the Play task a language install returns. It is done when made: a success listener
 * runs on its executor (then the install's state updates go out), a failure listener on the main thread.
 */
public class InstallTask {
    public interface OnSuccess {
        void onSuccess(Object result);
    }

    public interface OnFailure {
        void onFailure(Exception error);
    }

    private final Object result;
    private final Exception error;
    private final Runnable afterSuccess;

    InstallTask(Object result, Exception error, Runnable afterSuccess) {
        this.result = result;
        this.error = error;
        this.afterSuccess = afterSuccess;
    }

    public InstallTask addSuccessListener(Executor executor, OnSuccess listener) {
        if (error == null) executor.execute(() -> {
            listener.onSuccess(result);
            afterSuccess.run();
        });
        return this;
    }

    public InstallTask addFailureListener(OnFailure listener) {
        if (error != null) MainThreadExecutor.INSTANCE.execute(() -> listener.onFailure(error));
        return this;
    }
}
