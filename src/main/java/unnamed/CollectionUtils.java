package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Collection helpers as Kotlin's standard library has them. */
public final class CollectionUtils {
    public static <T> List<T> sortedWith(Iterable<T> items, Comparator<? super T> comparator) {
        List<T> sorted = new ArrayList<>();
        items.forEach(sorted::add);
        sorted.sort(comparator);
        return sorted;
    }
}
