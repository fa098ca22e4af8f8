package unnamed;

/** The renderer's event callback (kind 1, the reader's); the renderer stand-in raises no events. */
public final class ReaderEventCallback {
    public ReaderEventCallback(int kind, Object target) {
    }
}
