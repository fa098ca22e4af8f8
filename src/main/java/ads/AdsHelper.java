package ads;

import android.app.Activity;
import android.view.ViewGroup;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Loads the search screen's ads. There is no ad network here: every load ends as "no ad". */
public final class AdsHelper {
    private AdsHelper() {
    }

    /** Hands the loaded ad (none: null) to the callback. */
    public static void loadAd(Activity activity, String tag, Function1<Object, Unit> onResult) {
        onResult.invoke(null);
    }

    /** Shows a native ad in the container; with none to be had, onFailed runs. */
    public static void showNative(Activity activity, ViewGroup container, int layout, String tag, int kind,
            Object holder, String adUnitId, Function0<Unit> onShown, Function1<Object, Unit> onFailed) {
        container.removeAllViews();
        onFailed.invoke("no ad");
    }
}
