package androidx.activity.result.contract;

import unnamed.ResultLauncher;

/**
 * Stand-in for androidx.activity's ActivityResultContracts (Google's Maven is not reachable here).
 * StartActivityForResult starts the given intent; the result is handed on as its result code.
 */
public final class ActivityResultContracts {
    private ActivityResultContracts() {
    }

    public static final class StartActivityForResult implements ResultLauncher.Contract {
    }
}
