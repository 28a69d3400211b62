/*
 * Wraps a loyalty-card action for the offers state as a no-argument function object. The id
 * chooses between two screen callbacks, and both receive the stored state and loyalty card.
 */
package com.mobile.potbelly.compose.perk.offers;

import com.mobile.potbelly.compose.cart.LoyaltyCardData;
import com.mobile.potbelly.compose.perk.PerksOffersState;

/** Shared no-argument lambda over the offers state and loyalty card; {@code id} selects the target. */
public final class PerksOffersLoyaltyAction implements dw.a_2 {
    public final int id;
    public final PerksOffersState state;
    public final LoyaltyCardData loyaltyCard;

    public PerksOffersLoyaltyAction(PerksOffersState perksOffersState, LoyaltyCardData loyaltyCardData, int i) {
        this.id = i;
        this.state = perksOffersState;
        this.loyaltyCard = loyaltyCardData;
    }

    @Override
    public final Object invoke() {
        // Id 0 runs the redeem-in-shop callback; any other id, not only 1, runs the apply-now
        // callback.
        switch (this.id) {
            case 0:
                return PerksOffersScreenKt.redeemOffersInShop$lambda$13$lambda$12(this.state, this.loyaltyCard);
            default:
                return PerksOffersScreenKt.applyNowClicked$lambda$11$lambda$10(this.state, this.loyaltyCard);
        }
    }
}
