package unnamed;

/** App-wide ad state. */
public final class AdFlags {
    /** Flips on every banner load. */
    public static boolean alternateLoad;

    private AdFlags() {
    }
}
