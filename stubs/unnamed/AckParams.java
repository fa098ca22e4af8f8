package unnamed;

/** Stands in for Play Billing's AcknowledgePurchaseParams. */
public final class AckParams {
    final String purchaseToken;

    AckParams(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public static AckParamsBuilder newBuilder() {
        return new AckParamsBuilder();
    }
}
