package unnamed;

import android.app.Activity;

/** The scope work is launched in: the activity itself (work posts back only while it is alive). */
public final class LifecycleScopes {
    private LifecycleScopes() {
    }

    public static Object scopeOf(Activity activity) {
        return activity;
    }
}
