package unnamed;

import java.util.Arrays;
import java.util.List;
import kotlin.jvm.functions.Function0;

/** Kotlin standard-library calls as compiled: listOf and lazy. */
public final class ThrowUtils {
    public static List listOf(Object... items) {
        return Arrays.asList(items);
    }

    public static LazyValue lazy(Function0 initializer) {
        return new LazyValue(initializer);
    }
}
