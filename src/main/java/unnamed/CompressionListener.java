package unnamed;

/** Told when a compression fails. */
public interface CompressionListener {
    void onError(String message);
}
