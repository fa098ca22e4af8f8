package unnamed;

/** Kotlin's String search helpers. */
public final class StringSearchKt {
    private StringSearchKt() {
    }

    public static boolean endsWith(String s, String suffix, boolean ignoreCase) {
        return s.regionMatches(ignoreCase, s.length() - suffix.length(), suffix, 0, suffix.length());
    }
}
