package unnamed;

import com.wellenor.fileviewer.pdffiles.opener.App;

/** Whether the user has the premium subscription (kept by the purchase code in the app's preferences). */
public final class PremiumManager {
    private static final PremiumManager INSTANCE = new PremiumManager();

    public static PremiumManager getInstance() {
        return INSTANCE;
    }

    public boolean isPremium() {
        return App.getInstance().getSharedPreferences("MyPreferences", 0).getBoolean("is_premium", false);
    }
}
