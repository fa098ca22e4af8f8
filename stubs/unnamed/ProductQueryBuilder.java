package unnamed;

import java.util.List;

/** Stands in for Play Billing's QueryProductDetailsParams.Builder. */
public final class ProductQueryBuilder {
    private List<ProductEntry> products;

    public void setProductList(List<ProductEntry> products) {
        this.products = products;
    }

    /**
     * Unlike Play Billing, no empty-list check.
     */
    public ProductQuery build() {
        return new ProductQuery(products);
    }
}
