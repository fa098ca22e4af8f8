package unnamed;

/** Banner load state shared by every screen: alternates on each load. */
public final class AdState {
    public static boolean flag;

    private AdState() {
    }
}
