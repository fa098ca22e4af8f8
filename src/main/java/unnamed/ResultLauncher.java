package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A launcher registered with {@link BaseActivity}: a String[] input asks for those permissions
 * through requestPermissions, any other input starts the contract's intent for a result. The
 * result reaches the callback, parsed by the contract (permissions as a name to granted map).
 */
public final class ResultLauncher {
    /** By default the input is the intent to start, and the result is its result code. */
    public interface Contract {
        default Intent createIntent(Context context, Object input) {
            return (Intent) input;
        }

        default Object parseResult(int resultCode, Intent data) {
            return resultCode;
        }
    }

    public interface Callback {
        void onActivityResult(Object result);
    }

    private final BaseActivity activity;
    final int requestCode;
    private final Contract contract;
    private final Callback callback;

    ResultLauncher(BaseActivity activity, int requestCode, Contract contract, Callback callback) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.contract = contract;
        this.callback = callback;
    }

    public void launch(Object input, Object options) {
        if (input instanceof String[]) {
            activity.requestPermissions((String[]) input, requestCode);
        } else {
            activity.startActivityForResult(contract.createIntent(activity, input), requestCode,
                    options instanceof Bundle ? (Bundle) options : null);
        }
    }

    void deliver(int resultCode, Intent data) {
        callback.onActivityResult(contract.parseResult(resultCode, data));
    }

    void deliverPermissions(String[] permissions, int[] grantResults) {
        Map<String, Boolean> granted = new LinkedHashMap<>();
        for (int i = 0; i < permissions.length; i++) {
            granted.put(permissions[i], grantResults[i] == 0);
        }
        callback.onActivityResult(granted);
    }
}
