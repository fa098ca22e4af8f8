package unnamed;

import android.util.Log;

/** Throws the errors the compiled code raises. */
public final class ErrorUtils {
    private ErrorUtils() {
    }

    public static void raise(String message) {
        throw new NullPointerException(message);
    }

    /** An unexpected branch was taken: logged, the caller goes on. */
    public static void report() {
        Log.e("ErrorUtils", "unexpected branch", new IllegalStateException());
    }
}
