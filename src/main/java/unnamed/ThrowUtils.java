package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Kotlin's collection builders. */
public final class ThrowUtils {
    private ThrowUtils() {
    }

    public static List listOf(Object... items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
