package unnamed;

/** Launches a block off the main thread; the block posts its result back itself. */
public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    public static Thread launch(Object scope, Object context, Object start, Runnable block, int flags) {
        Thread worker = new Thread(block);
        worker.setDaemon(true);
        worker.start();
        return worker;
    }
}
