package unnamed;

/** String search and trim helpers. */
public final class StringTrimUtils {
    private StringTrimUtils() {
    }

    /** Index of c in s from start, or -1. */
    public static int indexOfChar(String s, char c, int start, int flags) {
        return s.indexOf(c, start);
    }
}
