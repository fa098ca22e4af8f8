package unnamed;

import java.util.Comparator;

/** Comparator helpers. */
public final class Comparators {
    /** Compares by the first comparator, ties by the next ones. */
    @SafeVarargs
    public static <T> Comparator<T> chain(Comparator<T>... comparators) {
        Comparator<T> chained = comparators[0];
        for (int i = 1; i < comparators.length; i++) chained = chained.thenComparing(comparators[i]);
        return chained;
    }
}
