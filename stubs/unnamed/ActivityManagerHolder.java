package unnamed;

import android.app.Activity;

/** Stands in for the ad SDK's interstitial manager; no ad network here, so there is none to show. */
public final class ActivityManagerHolder {
    public static final ActivityManagerHolder instance = new ActivityManagerHolder();

    public ActivityManagerHolder getManager() {
        return this;
    }

    /** Would show a loaded interstitial over the activity; none is ever loaded. */
    public void handle(Activity activity) {
    }
}
