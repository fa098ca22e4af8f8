package unnamed;

import android.app.Activity;
import kotlin.jvm.functions.Function1;

/** Stand-in for the ad SDK's native ad loader: no ad network here, so every load ends with no ad (null). */
public final class NativeAdLoader {
    private NativeAdLoader() {
    }

    public static void load(Activity activity, Function1<Object, ?> onResult, boolean reload) {
        onResult.invoke(null);
    }
}
