package unnamed;

import java.util.Collections;
import java.util.List;

/** Stands in for Play Billing's Purchase (state 1 purchased, 2 pending). */
public final class PurchaseInfo {
    private final String productId;
    private final String purchaseToken;
    private final int purchaseState;
    boolean acknowledged;

    /**
     * Takes fields directly, unlike Play Billing's Purchase, which parses purchase JSON and
     * signature.
     */
    public PurchaseInfo(String productId, String purchaseToken, int purchaseState, boolean acknowledged) {
        this.productId = productId;
        this.purchaseToken = purchaseToken;
        this.purchaseState = purchaseState;
        this.acknowledged = acknowledged;
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }
}
