package unnamed;

import java.util.Comparator;
import java.util.Locale;

/** Breaks the wrapped order's ties by the query: kind 0 names that start with it first, kind 1 the code equal to it. */
public final class QueryComparator implements Comparator<LanguageItem> {
    private final Comparator<LanguageItem> before;
    private final String query;
    private final int kind;

    public QueryComparator(Comparator<LanguageItem> before, String query, int kind) {
        this.before = before;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public int compare(LanguageItem a, LanguageItem b) {
        int result = before.compare(a, b);
        return result != 0 ? result : Boolean.compare(matches(b), matches(a));
    }

    private boolean matches(LanguageItem item) {
        return kind == 0 ? item.name.toLowerCase(Locale.ROOT).startsWith(query) : item.code.equals(query);
    }
}
