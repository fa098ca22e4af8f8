package unnamed;

/** Stands in for Play Billing's AcknowledgePurchaseParams.Builder (and hands out the purchases query's). */
public final class AckParamsBuilder {
    private String purchaseToken;

    public static QueryParamsBuilder newQueryBuilder() {
        return new QueryParamsBuilder();
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public AckParams build() {
        return new AckParams(purchaseToken);
    }
}
