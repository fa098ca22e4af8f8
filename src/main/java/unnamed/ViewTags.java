package unnamed;

import java.util.WeakHashMap;

/** Per-view extras kept without holding the views alive. */
public final class ViewTags {
    public static final WeakHashMap<Object, Object> tags = new WeakHashMap<>();

    private ViewTags() {
    }
}
