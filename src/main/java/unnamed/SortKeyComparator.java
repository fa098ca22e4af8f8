package unnamed;

import java.util.Comparator;

/** The parts of the recycle bin's chained orders. */
public final class SortKeyComparator implements Comparator<RecycleBinItem> {
    private final int kind;

    public SortKeyComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(RecycleBinItem a, RecycleBinItem b) {
        switch (kind) {
            case 4: // newest binned first
                return Long.compare(b.getDeletedAt(), a.getDeletedAt());
            case 6: // folders first
                return Boolean.compare(b.isDirectory(), a.isDirectory());
            case 7: // by extension; a folder or a name without a dot has none
                return extension(a).compareToIgnoreCase(extension(b));
            default: // 5, 8: by name
                return a.getName().compareToIgnoreCase(b.getName());
        }
    }

    private static String extension(RecycleBinItem item) {
        String name = item.getName();
        int dot = name.lastIndexOf('.');
        return item.isDirectory() || dot < 0 ? "" : name.substring(dot + 1);
    }
}
