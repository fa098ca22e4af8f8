package unnamed;

/** Small checks on what a screen was given. */
public final class ActivityAccessChecker {
    private ActivityAccessChecker() {
    }

    public static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
