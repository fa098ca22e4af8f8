package unnamed;

/** Stands in for Play Billing's BillingClient.Builder. */
public final class BillingConnectionBuilder {
    private BillingConnection.Listener listener;

    /**
     * Ignores the config, unlike Play Billing.
     */
    public void enablePendingPurchases(PendingPurchasesConfig config) {
    }

    public void setListener(BillingConnection.Listener listener) {
        this.listener = listener;
    }

    public BillingConnection build() {
        return new BillingConnection(listener);
    }
}
