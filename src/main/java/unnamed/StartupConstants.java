package unnamed;

/** Names the first screen reads at start; none are needed in this build. */
public final class StartupConstants {
    public static final String[] NAMES = {};

    private StartupConstants() {
    }
}
