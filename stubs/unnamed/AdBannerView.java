package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad SDK's banner view. There is no ad network here: a load ends as "no ad",
 * the banner hides itself and tells its listener, and the screen's own hide path runs.
 */
public class AdBannerView extends FrameLayout {
    public AdBannerView(Context context) {
        super(context);
    }

    /** Loads an ad for the unit; none can be had, so the banner goes and onFailed runs. */
    public void load(String adUnitId, Runnable onFailed) {
        setVisibility(View.GONE);
        if (onFailed != null) onFailed.run();
    }

    public void destroy() {
        removeAllViews();
    }
}
