/*
 * Returns a new list holding a collection's items sorted by the comparator.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

/** Sorted copies of collections. */
public final class CollectionSorting {
    private CollectionSorting() {
    }

    public static <T> List<T> sortedWith(Collection<T> items, Comparator<? super T> comparator) {
        // Copying first leaves the input unchanged; List.sort is stable, so items that compare
        // equal keep their order.
        List<T> sorted = new ArrayList<>(items);
        sorted.sort(comparator);
        return sorted;
    }
}
