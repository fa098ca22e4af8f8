package unnamed;

/** Stands in for Play Billing's PendingPurchasesParams; its builder is {@link ReaderOptions}. The stand-in has no pending purchases, so the setting is not kept. */
public final class PendingPurchasesConfig {
    PendingPurchasesConfig(boolean oneTimeProducts) {
    }

    public static ReaderOptions newBuilder() {
        return new ReaderOptions();
    }
}
