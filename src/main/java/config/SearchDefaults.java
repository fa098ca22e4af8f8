package config;

/** The search list's settings. */
public final class SearchDefaults {
    /** The list's default mode: files only, no ad rows between them. */
    public static final int DEFAULT = 0;

    private SearchDefaults() {
    }
}
