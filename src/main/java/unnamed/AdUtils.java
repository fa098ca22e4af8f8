package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The screens' banner helper: creates, attaches and loads banners and keeps a registry of them. */
public final class AdUtils {
    public static final Object LOCK = new Object();
    public static final List<AdBannerView> activeBanners = new ArrayList<>();
    public static final Map<Object, AdBannerView> bannerOwners = new HashMap<>();

    private AdUtils() {
    }

    /** Reuses the screen's banner or makes one, and registers it for the activity. */
    public static AdBannerView createBanner(ViewGroup container, AdBannerView existing, Activity activity) {
        AdBannerView banner = existing != null ? existing : new AdBannerView(activity);
        synchronized (LOCK) {
            if (!activeBanners.contains(banner)) activeBanners.add(banner);
            bannerOwners.put(activity, banner);
        }
        return banner;
    }

    /** A screen's banner section: makes, attaches and loads its banner; with no ad to be had onFailed runs. */
    public static AdBannerView createBanner(Activity activity, View section, ViewGroup container,
            Runnable onFailed, int flags) {
        AdBannerView banner = createBanner(container, null, activity);
        attachBanner(container, banner);
        section.setVisibility(View.VISIBLE);
        container.post(() -> banner.load(null, onFailed));
        return banner;
    }

    public static void attachBanner(ViewGroup container, AdBannerView banner) {
        if (banner.getParent() instanceof ViewGroup) ((ViewGroup) banner.getParent()).removeView(banner);
        container.removeAllViews();
        container.addView(banner);
    }

    public static void attach(ViewGroup container, AdBannerView banner) {
        attachBanner(container, banner);
    }

    /** The adaptive banner size for the screen's width, in dp. */
    public static int getAdSize(Activity activity, int width) {
        return width > 0 ? width : (int) (activity.getResources().getDisplayMetrics().widthPixels
                / activity.getResources().getDisplayMetrics().density);
    }

    public static int adSize(Activity activity, int width) {
        return getAdSize(activity, width);
    }

    /** Loads the banner; with no ad to be had it hides, and so does its container. */
    public static void loadBanner(AdBannerView banner, String adUnitId, int size, boolean alternate,
            Object onLoaded, Object onFailed, int flags) {
        if (banner == null) return;
        banner.load(adUnitId, () -> {
            if (banner.getParent() instanceof ViewGroup) ((ViewGroup) banner.getParent()).setVisibility(View.GONE);
        });
    }
}
