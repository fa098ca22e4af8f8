package unnamed;

/** The dispatcher for blocking file work. */
public final class IoDispatchers {
    public static final TaskDispatcher io = new TaskDispatcher();

    private IoDispatchers() {
    }
}
