package unnamed;

/**
 * Stands in for Play Billing's QueryProductDetailsParams.Product and, with its price filled in,
 * for the ProductDetails the query answers with.
 */
public final class ProductEntry {
    public final String productId;
    public final String formattedPrice;

    ProductEntry(String productId, String formattedPrice) {
        this.productId = productId;
        this.formattedPrice = formattedPrice;
    }

    public static ProductEntryBuilder newBuilder() {
        return new ProductEntryBuilder();
    }
}
