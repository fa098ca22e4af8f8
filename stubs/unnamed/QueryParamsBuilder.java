package unnamed;

/** Stands in for Play Billing's QueryPurchasesParams.Builder; the params are the product type. */
public final class QueryParamsBuilder {
    private String productType = "inapp";

    public void setSubscriptionType() {
        productType = "subs";
    }

    public String build() {
        return productType;
    }
}
