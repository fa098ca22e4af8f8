// Stand-in for androidx.core.app.NotificationCompat (AndroidX Core, not reachable here): the Builder
// calls the app makes, handed on to android.app.Notification.Builder.
package androidx.core.app;

import android.app.Notification;
import android.content.Context;
import android.os.Build;

public class NotificationCompat {
    public static class Builder {
        private final Notification.Builder b;

        public Builder(Context context, String channelId) {
            b = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
        }

        public Builder setSmallIcon(int icon) { b.setSmallIcon(icon); return this; }
        public Builder setContentTitle(CharSequence title) { b.setContentTitle(title); return this; }
        public Builder setContentText(CharSequence text) { b.setContentText(text); return this; }
        public Builder setOngoing(boolean ongoing) { b.setOngoing(ongoing); return this; }
        public Builder setOnlyAlertOnce(boolean once) { b.setOnlyAlertOnce(once); return this; }
        public Builder setProgress(int max, int progress, boolean indeterminate) { b.setProgress(max, progress, indeterminate); return this; }
        public Notification build() { return b.build(); }
    }
}
