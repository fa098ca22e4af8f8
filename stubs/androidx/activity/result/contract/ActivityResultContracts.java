package androidx.activity.result.contract;

import android.content.Context;
import android.content.Intent;
import unnamed.ResultLauncher;

/**
 * Stand-in for androidx.activity's ActivityResultContracts (Google's Maven is not reachable here).
 * StartActivityForResult starts the given intent; the result is handed on as its result code.
 */
public final class ActivityResultContracts {
    private ActivityResultContracts() {
    }

    public static final class StartActivityForResult implements ResultLauncher.Contract {
        @Override
        public Intent createIntent(Context context, Object input) {
            return (Intent) input;
        }

        @Override
        public Object parseResult(int resultCode, Intent data) {
            return resultCode;
        }
    }
}
