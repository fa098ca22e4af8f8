/*
 * Starts a screen by its class with an explicit intent that carries no extras or flags.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

/** Screen-to-screen starts. */
public final class Navigation {
    public static void launch(Activity activity, Class<?> screen) {
        activity.startActivity(new Intent(activity, screen));
    }
}
