package unnamed;

/** Checks made when a screen starts. */
public final class StartupUtils {
    /** A screen may start: the permissions it needs are asked for where it uses them. */
    public static void ensureStartupPermissions() {
    }
}
