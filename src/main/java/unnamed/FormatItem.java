package unnamed;

/** An archive format: id, label, file extension, and whether it holds just one plain file. */
public final class FormatItem {
    public final int id;
    public final String label;
    public final String extension;
    public final boolean singleFile;

    public FormatItem(int id, String label, String extension, boolean singleFile) {
        this.id = id;
        this.label = label;
        this.extension = extension;
        this.singleFile = singleFile;
    }
}
