package unnamed;

/** App-wide flags the screens set for each other. */
public final class ReaderAppState {
    /** Set when a screen changed files, so the lists reload on resume. */
    public static boolean filesChanged;

    private ReaderAppState() {
    }
}
