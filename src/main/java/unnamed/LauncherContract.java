package unnamed;

import android.content.Context;
import android.content.Intent;

/** A launcher's contract: kind 2 asks for permissions, kind 4 starts an intent for its result code. */
public final class LauncherContract implements ResultLauncher.Contract {
    private final int kind;

    public LauncherContract(int kind) {
        this.kind = kind;
    }

    public LauncherContract(boolean unused, int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        switch (kind) {
            case 2:
                return new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                        .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", (String[]) input);
            default:
                return (Intent) input;
        }
    }

    @Override
    public Object parseResult(int resultCode, Intent data) {
        return resultCode;
    }
}
