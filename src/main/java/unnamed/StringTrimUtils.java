/*
 * String helpers for trimming, character search, blank checks and substring tests.
 */
package unnamed;

import java.util.Locale;

/** Kotlin's trimming helpers. */
public final class StringTrimUtils {
    private StringTrimUtils() {
    }

    public static CharSequence trim(CharSequence s) {
        return s.toString().trim();
    }

    /** Index of c in s from start, or -1. */
    public static int indexOfChar(String s, char c, int start, int flags) {
        return s.indexOf(c, start);
    }

    public static boolean isBlank(String text) {
        return text.isBlank();
    }

    public static boolean contains(String text, String part, boolean ignoreCase) {
        // Both sides are lowercased in Locale.ROOT so the match does not shift with the device
        // language; "Report.PDF" contains "pdf" is true.
        return ignoreCase ? text.toLowerCase(Locale.ROOT).contains(part.toLowerCase(Locale.ROOT)) : text.contains(part);
    }
}
