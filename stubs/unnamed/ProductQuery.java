/*
 * Holds the product list that BillingConnection.queryProductDetails reads.
 */
package unnamed;

import java.util.List;

/** Stands in for Play Billing's QueryProductDetailsParams. */
public final class ProductQuery {
    final List<ProductEntry> products;

    ProductQuery(List<ProductEntry> products) {
        this.products = products;
    }

    public static ProductQueryBuilder newBuilder() {
        return new ProductQueryBuilder();
    }
}
