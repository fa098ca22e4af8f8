package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The TV trial and subscription state, kept in the app's preferences. The trial starts when first
 * seen and runs TRIAL_MILLIS by the wall clock; the latest time ever seen counts, so setting the
 * clock back gives no time back. Once the trial is over without a subscription the lock is stored
 * and stays until a subscription is set.
 */
public final class TrialStateManager {
    public static final long TRIAL_MILLIS = 3 * 24 * 3600_000L;
    private final SharedPreferences prefs;
    private long start;
    private long seen;
    private boolean subscribed;
    private boolean locked;

    public TrialStateManager(Context context) {
        prefs = context.getSharedPreferences("tv_trial", Context.MODE_PRIVATE);
        refresh();
    }

    public void refresh() {
        long now = System.currentTimeMillis();
        start = prefs.getLong("start", now);
        seen = Math.max(prefs.getLong("seen", now), now);
        subscribed = prefs.getBoolean("subscribed", false);
        locked = !subscribed && (prefs.getBoolean("locked", false) || seen - start >= TRIAL_MILLIS);
        prefs.edit().putLong("start", start).putLong("seen", seen).putBoolean("locked", locked).apply();
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isTrialActive() {
        return !subscribed && !locked;
    }

    /** Paid access, or the running trial. */
    public boolean hasAccess() {
        return subscribed || isTrialActive();
    }

    public long getRemainingMillis() {
        return start + TRIAL_MILLIS - seen;
    }

    /** The free tier the user continues with; a locked user gets none. */
    public void grantLimitedAccess() {
        if (!locked) prefs.edit().putBoolean("limited", true).apply();
    }

    public void setSubscribed(boolean subscribed) {
        prefs.edit().putBoolean("subscribed", subscribed).apply();
        refresh();
    }
}
