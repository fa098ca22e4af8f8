package unnamed;

/** App-wide setup before the first screen; the ad SDK it would start is not in this build. */
public final class AppInitializer {
    private AppInitializer() {
    }

    public static void init() {
    }
}
