package unnamed;

/** The renderer's callback (kind 3, the reader's); the renderer stand-in never calls back. */
public final class ReaderCallback {
    public ReaderCallback(int kind, Object target) {
    }
}
