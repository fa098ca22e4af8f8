package unnamed;

import android.util.Log;

/** Reports states the code holds impossible. */
public final class ErrorUtils {
    /** An unexpected branch was taken: logged, the caller goes on. */
    public static void report() {
        Log.e("ErrorUtils", "unexpected branch", new IllegalStateException());
    }
}
