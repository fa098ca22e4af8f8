package unnamed;

import java.util.concurrent.ThreadFactory;

/** Names and marks the threads of the screens' executors; the kind says whose. */
public final class ReaderThreadFactory implements ThreadFactory {
    private final int kind;

    public ReaderThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread t = new Thread(r);
        switch (kind) {
            case 6:
                t.setName("reader-text-loader");
                t.setDaemon(true);
                break;
            default:
                break;
        }
        return t;
    }
}
