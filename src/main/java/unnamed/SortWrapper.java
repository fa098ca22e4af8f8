/*
 * Turns a key function into a comparator, reversed for descending order.
 */
package unnamed;

import java.util.Comparator;
import java.util.function.Function;

/** Orders by a key: kinds 10 and 11 ascending, 12 descending. */
public final class SortWrapper implements Comparator<RecycleBinItem> {
    private final int kind;
    private final Function<RecycleBinItem, Comparable<?>> key;

    public SortWrapper(int kind, Function<RecycleBinItem, Comparable<?>> key) {
        this.kind = kind;
        this.key = key;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public int compare(RecycleBinItem a, RecycleBinItem b) {
        // Both keys must be of one comparable type or compareTo throws ClassCastException. Sizes
        // 10 and 20 give a negative order; kind 12 negates it, so 20 sorts first.
        int order = ((Comparable) key.apply(a)).compareTo(key.apply(b));
        return kind == 12 ? -order : order;
    }
}
