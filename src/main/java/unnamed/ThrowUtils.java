package unnamed;

import java.util.Arrays;
import java.util.List;

/** Small collection builders. */
public final class ThrowUtils {
    private ThrowUtils() {
    }

    /** One item, or an array's items, as a list. */
    @SafeVarargs
    public static <T> List<T> listOf(T... items) {
        return Arrays.asList(items);
    }
}
