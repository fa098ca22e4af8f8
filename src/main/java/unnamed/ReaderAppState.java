package unnamed;

/** Process-wide flags the screens share. */
public final class ReaderAppState {
    public static boolean initialized;
    /** Set when back from the reader should open the file manager once. */
    public static boolean pendingFileManager;
    /** Set when a screen changed files, so the lists reload on resume. */
    public static boolean filesChanged;

    private ReaderAppState() {
    }
}
