/*
 * Suffix checks with optional case folding.
 */
package unnamed;

/** Kotlin's String search helpers. */
public final class StringSearchKt {
    private StringSearchKt() {
    }

    public static boolean endsWith(String s, String suffix, boolean ignoreCase) {
        // A suffix longer than s gives a negative offset, for which regionMatches returns false;
        // "a.PDF" ends with ".pdf" only when ignoreCase is true.
        return s.regionMatches(ignoreCase, s.length() - suffix.length(), suffix, 0, suffix.length());
    }

    public static boolean endsWithIgnoreCase(String s, String suffix, boolean ignoreCase) {
        return endsWith(s, suffix, ignoreCase);
    }
}
