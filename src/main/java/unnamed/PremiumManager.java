package unnamed;

/** Whether the user has the premium subscription: never here, as Play Billing answers unpaid. */
public final class PremiumManager {
    private static final PremiumManager INSTANCE = new PremiumManager();

    public static PremiumManager getInstance() {
        return INSTANCE;
    }

    public boolean isPremium() {
        return false;
    }
}
