package unnamed;

/** The scope of tasks whose completions run on the main thread. */
public final class MainDispatcher {
    public static final Object scope = new Object();

    private MainDispatcher() {
    }
}
