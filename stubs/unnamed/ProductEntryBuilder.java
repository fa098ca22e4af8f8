package unnamed;

/** Stands in for Play Billing's QueryProductDetailsParams.Product.Builder (subscriptions only). */
public final class ProductEntryBuilder {
    private String productId;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSubscriptionType() {
    }

    public ProductEntry build() {
        return new ProductEntry(productId, null);
    }
}
