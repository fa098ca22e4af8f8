package unnamed;

/** The dispatcher for background work. */
public final class DefaultDispatcher {
    public static final TaskContext instance = new TaskDispatcher();

    private DefaultDispatcher() {
    }
}
