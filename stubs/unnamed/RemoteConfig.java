package unnamed;

/** Stands in for the remote config service; with no server to fetch from, every flag keeps its default, off. */
public final class RemoteConfig {
    public boolean getBoolean(String key) {
        return false;
    }
}
