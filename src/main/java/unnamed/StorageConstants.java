package unnamed;

/** The document types the app lists ("All Files" is every one of them). */
public final class StorageConstants {
    public static final String[] ENTRIES = {".pdf", ".doc", ".docx", ".ppt", ".pptx", ".xls", ".xlsx", ".rtf",
            ".txt", ".rar", ".zip", ".7z", ".gz"};

    private StorageConstants() {
    }
}
