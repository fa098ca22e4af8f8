/*
 * Builds fixed lists and lazy values.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.functions.Function0;

/** Small collection builders. */
public final class ThrowUtils {
    private ThrowUtils() {
    }

    public static <T> List<T> listOf(T item) {
        // An immutable one-item list; a single argument picks this overload over the varargs one.
        return Collections.singletonList(item);
    }

    /** Kotlin's listOf(vararg): an array's items. */
    public static List listOf(Object... items) {
        // A fixed-size view backed by the array: set writes through, while add and remove throw.
        return Arrays.asList(items);
    }

    /** Kotlin's lazy. */
    public static LazyValue lazy(Function0 initializer) {
        return new LazyValue(initializer);
    }
}
