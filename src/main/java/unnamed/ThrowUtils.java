package unnamed;

import java.util.Collections;
import java.util.List;

/** Small collection builders. */
public final class ThrowUtils {
    private ThrowUtils() {
    }

    public static <T> List<T> listOf(T item) {
        return Collections.singletonList(item);
    }
}
