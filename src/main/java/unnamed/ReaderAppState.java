package unnamed;

/** Process-wide flags the screens share. */
public final class ReaderAppState {
    public static boolean initialized;
    /** Set when back from the reader should open the file manager once. */
    public static boolean pendingFileManager;

    private ReaderAppState() {
    }
}
