/*
 * Bundles a purchasable card entry, a premium flag and its billing state into one value whose
 * three final fields are set once in the constructor and only read through getters, with no checks
 * or derived logic.
 */
package io.welsabex.glamour.interactor;

import io.welsabex.glamour.repository.billing.PurchasableItem;
import io.welsabex.glamour.repository.glamour.Card;

public final class PremiumAccess {

    private final Card.Purchasable entry;
    private final boolean premium;
    private final PurchasableItem billingState;

    public PremiumAccess(Card.Purchasable entry, boolean premium, PurchasableItem billingState) {
        this.entry = entry;
        this.premium = premium;
        this.billingState = billingState;
    }

    public final Card.Purchasable getEntry() {
        return this.entry;
    }

    public final PurchasableItem getBillingState() {
        return this.billingState;
    }

    public final boolean isPremium() {
        return this.premium;
    }

}
