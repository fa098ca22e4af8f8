package unnamed;

/** Stands in for Play Billing's PendingPurchasesParams; its builder is {@link ReaderOptions}. */
public final class PendingPurchasesConfig {
    final boolean oneTimeProducts;

    PendingPurchasesConfig(boolean oneTimeProducts) {
        this.oneTimeProducts = oneTimeProducts;
    }

    public static ReaderOptions newBuilder() {
        return new ReaderOptions();
    }
}
