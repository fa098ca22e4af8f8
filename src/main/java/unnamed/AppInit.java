package unnamed;

/** App-wide set-up a screen asks for before it is created; nothing is left to set up here. */
public final class AppInit {
    public static void init() {
    }
}
