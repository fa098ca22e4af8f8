package unnamed;

/**
 * An options object in two roles: the PDF service's read options, and Play Billing's
 * pending-purchases builder for the TV screen.
 */
public class ReaderOptions {
    private boolean oneTimeProducts;

    public void enableOneTimeProducts() {
        oneTimeProducts = true;
    }

    public PendingPurchasesConfig build() {
        return new PendingPurchasesConfig(oneTimeProducts);
    }
}
