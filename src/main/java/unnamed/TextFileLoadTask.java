package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;
import com.wellenor.fileviewer.pdffiles.opener.billing_module.billing_tv.TvPurchaseActivity;

/** Small UI runnables, by kind: 19 shows a toast, 22 shows a purchase's success (icon, confetti). */
public final class TextFileLoadTask implements Runnable {
    private final Object first;
    private final Object second;
    private final int kind;

    public TextFileLoadTask(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 19:
                Toast.makeText((Context) first, (String) second, Toast.LENGTH_SHORT).show();
                break;
            case 22: {
                TvPurchaseActivity activity = (TvPurchaseActivity) second;
                boolean monthly = ((PurchaseInfo) first).getProducts().contains(AppConstants.ENTRIES[0]);
                (monthly ? activity.monthlySuccessIcon : activity.yearlySuccessIcon).setVisibility(View.VISIBLE);
                activity.showConfetti();
                break;
            }
            default:
                break;
        }
    }
}
