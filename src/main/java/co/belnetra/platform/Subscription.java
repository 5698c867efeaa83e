/*
 * Immutable purchase record: a product string with its purchase and expiry dates, fixed in the
 * constructor and exposed through getters and toString.
 */
package co.belnetra.platform;

import java.util.Date;

public final class Subscription {
    final Date expiresAt;
    final String product;
    final Date purchasedAt;

    /**
     * The Date references are kept as passed, and Date is mutable, so changing one of those
     * objects later also changes this subscription.
     */
    public Subscription(Date purchasedAt, Date expiresAt, String product) {
        this.purchasedAt = purchasedAt;
        this.expiresAt = expiresAt;
        this.product = product;
    }

    public Date getExpiresAt() {
        return this.expiresAt;
    }

    public String getProduct() {
        return this.product;
    }

    public Date getPurchasedAt() {
        return this.purchasedAt;
    }

    public String toString() {
        return "Subscription{purchasedAt=" + this.purchasedAt + ",expiresAt=" + this.expiresAt + ",product=" + this.product + "}";
    }
}
