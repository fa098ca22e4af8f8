package unnamed;

/** Options for reading a document; PDFBox's defaults need none set. */
public class ReaderOptions {
    private boolean oneTimeProducts;

    /** In Play Billing's pending-purchases builder role (TV screen): one-time products too. */
    public void enableOneTimeProducts() {
        oneTimeProducts = true;
    }

    public PendingPurchasesConfig build() {
        return new PendingPurchasesConfig(oneTimeProducts);
    }
}
