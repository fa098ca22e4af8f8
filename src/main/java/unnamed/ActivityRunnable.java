/*
 * Runs a screen's periodic work. Kind 3 refreshes the TV purchase screen's status text and
 * subscribe button, then reposts itself on that screen's handler one second later; other kinds do
 * nothing.
 */
package unnamed;

import com.wellenor.fileviewer.pdffiles.opener.billing_module.billing_tv.TvPurchaseActivity;

/** A screen's runnables; kind 3 is the TV screen's status tick, again each second. */
public final class ActivityRunnable implements Runnable {
    private final int kind;
    private final Object owner;

    public ActivityRunnable(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3: {
                TvPurchaseActivity activity = (TvPurchaseActivity) owner;
                activity.updateStatusText();
                activity.updateSubscribeButton();
                // Reposting this same runnable keeps the tick going until it is removed from the
                // handler; without this line the status would refresh only once.
                activity.handler.postDelayed(this, 1000L);
                break;
            }
            default:
                break;
        }
    }
}
