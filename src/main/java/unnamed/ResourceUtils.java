package unnamed;

import android.text.TextUtils;
import android.widget.TextView;
import java.io.Closeable;

/** Closing and view-styling helpers. */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    /** Closes after a failure, keeping the close error as a suppressed one. */
    public static void closeSuppressed(Closeable c, Throwable cause) {
        try {
            c.close();
        } catch (Throwable t) {
            cause.addSuppressed(t);
        }
    }

    /** A one-line header text that scrolls when too long. */
    public static void setupTextView(TextView view) {
        view.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        view.setSelected(true);
    }
}
