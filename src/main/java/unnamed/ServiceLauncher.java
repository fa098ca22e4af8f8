package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

/** Starts a service in the foreground where the platform asks for it (API 26+). */
public final class ServiceLauncher {
    private ServiceLauncher() {
    }

    public static void startForegroundService(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) context.startForegroundService(intent);
        else context.startService(intent);
    }
}
