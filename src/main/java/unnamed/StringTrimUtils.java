package unnamed;

/** Kotlin's trimming helpers. */
public final class StringTrimUtils {
    private StringTrimUtils() {
    }

    public static CharSequence trim(CharSequence s) {
        return s.toString().trim();
    }
}
