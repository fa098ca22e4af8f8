/*
 * Gives recycle bin items a sort value through apply and a name order through compare.
 */
package unnamed;

import java.util.Comparator;
import java.util.function.Function;

/** The recycle bin's sort keys: kinds 2-4 pick a value to sort by, kinds 5-6 compare names. */
public final class SortKey implements Function<RecycleBinItem, Comparable<?>>, Comparator<RecycleBinItem> {
    private final int kind;

    public SortKey(int kind) {
        this.kind = kind;
    }

    @Override
    public Comparable<?> apply(RecycleBinItem item) {
        // Kinds 2 and 4 yield the size; any other kind yields the deletion time.
        switch (kind) {
            case 2:
            case 4:
                return item.getSize();
            default: // 3
                return item.getDeletedAt();
        }
    }

    @Override
    public int compare(RecycleBinItem a, RecycleBinItem b) {
        // Case is ignored; kind 5 negates the result, so "b" comes before "a", while any other
        // kind keeps ascending order.
        int byName = a.getName().compareToIgnoreCase(b.getName());
        return kind == 5 ? -byName : byName;
    }
}
