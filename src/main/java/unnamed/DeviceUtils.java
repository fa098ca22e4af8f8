/*
 * Reports a TV by masking the configuration's uiMode down to its type bits and comparing with the
 * television type.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

/** Device checks. */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static boolean isTv(Context context) {
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK;
        return mode == Configuration.UI_MODE_TYPE_TELEVISION;
    }
}
