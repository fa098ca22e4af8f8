/*
 * Clamping helpers: clamp(15, 0, 10) gives 10, and clamp(-3, 0, 10) gives 0.
 */
package unnamed;

/** Number helpers. */
public final class MathUtils {
    public static long clampToZero(long value) {
        return Math.max(0L, value);
    }

    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
