package observers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The search screen's observers (kind 2: files changed, reload); nothing in this program reports a change. */
public class CallbackObserver {
    public CallbackObserver(int kind, Function1<Object, Unit> callback) {
    }
}
