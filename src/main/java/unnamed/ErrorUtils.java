package unnamed;

/** Throws the errors the compiled code raises. */
public final class ErrorUtils {
    private ErrorUtils() {
    }

    public static void raise(String message) {
        throw new NullPointerException(message);
    }
}
