package unnamed;

/** Number helpers. */
public final class MathUtils {
    private MathUtils() {
    }

    public static long clampToZero(long value) {
        return Math.max(0L, value);
    }
}
