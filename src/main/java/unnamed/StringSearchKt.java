package unnamed;

/** String suffix helpers. */
public final class StringSearchKt {
    private StringSearchKt() {
    }

    public static boolean endsWithIgnoreCase(String s, String suffix, boolean ignoreCase) {
        return s.regionMatches(ignoreCase, s.length() - suffix.length(), suffix, 0, suffix.length());
    }
}
