package unnamed;

import android.content.Context;
import android.content.Intent;

/** Result contracts; kind 5 starts the given intent (the install confirmation) and gives back its result code. */
public final class ResultContract implements ResultLauncher.Contract {
    private final int kind;

    public ResultContract(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        return (Intent) input;
    }

    @Override
    public Object parseResult(int resultCode, Intent data) {
        return resultCode;
    }
}
