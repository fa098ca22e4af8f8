package unnamed;

import kotlin.jvm.functions.Function1;

/** A task success listener handing the result to a callback (kind 6: the install's session id). */
public final class SuccessListenerAdapter implements InstallTask.OnSuccess {
    private final Function1<Object, ?> callback;

    public SuccessListenerAdapter(int kind, Function1<Object, ?> callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        callback.invoke(result);
    }
}
