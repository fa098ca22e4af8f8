package unnamed;

import android.widget.TextView;

/** Text styling shared by the screens. */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    /** A TV's header reads from across the room. */
    public static void styleHeader(TextView header) {
        if (header != null) header.setTextSize(24);
    }
}
