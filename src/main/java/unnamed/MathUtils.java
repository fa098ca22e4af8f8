package unnamed;

/** Number helpers. */
public final class MathUtils {
    public static long clampToZero(long value) {
        return Math.max(0L, value);
    }
}
