package observers;

import com.wellenor.fileviewer.pdffiles.opener.search_module_activities.Latest_M_BaseActivity_search_module;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The search screen's observers: one class, its kind says which. */
public class CallbackObserver implements Latest_M_BaseActivity_search_module.Observer {
    private final int kind;
    private final Function1<Object, Unit> callback;

    public CallbackObserver(int kind, Function1<Object, Unit> callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 2: // files changed: the callback reloads
                if (Boolean.TRUE.equals(value)) callback.invoke(value);
                break;
        }
    }
}
