package unnamed;

/** Stand-in for Glide's RequestManager: as(type) starts a request. */
public final class GlideRequestManager {
    public GlideRequestBuilder as(Class<?> type) {
        return new GlideRequestBuilder();
    }
}
