package unnamed;

/** Frees what a leaving screen kept. */
public final class AppCleaner {
    /** Nothing is cached across screens here. */
    public static void cleanup() {
    }
}
