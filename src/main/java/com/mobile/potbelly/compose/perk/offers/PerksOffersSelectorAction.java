/*
 * Turns one shared offers state into a no-argument function object whose id picks one of five
 * offers-screen callbacks. These cover dismissing and closing the order-now sheet and three
 * callbacks of the offers screen itself. Each callback receives the same stored state and nothing
 * else.
 */
package com.mobile.potbelly.compose.perk.offers;

import com.mobile.potbelly.compose.perk.PerksOffersState;

/** Shared no-argument lambda over the offers state; {@code id} selects the target. */
public final class PerksOffersSelectorAction implements dw.a_2 {
    public final int id;
    public final PerksOffersState state;

    public PerksOffersSelectorAction(PerksOffersState perksOffersState, int i) {
        this.id = i;
        this.state = perksOffersState;
    }

    @Override
    public final Object invoke() {
        // Id 4, and any id outside 0 through 3, reaches the close-sheet callback.
        switch (this.id) {
            case 0:
                return PerksOffersScreenKt.dismissOrderNowSheet$lambda$5$lambda$4$lambda$3(this.state);
            case 1:
                return PerksOffersScreenKt.perksOffersScreen$lambda$2$lambda$1$lambda$0(this.state);
            case 2:
                return PerksOffersScreenKt.perksOffersScreen$lambda$5$lambda$4$lambda$3(this.state);
            case 3:
                return PerksOffersScreenKt.perksOffersScreen$lambda$10$lambda$9$lambda$8(this.state);
            default:
                return PerksOffersScreenKt.closeOrderNowSheet$lambda$7$lambda$6(this.state);
        }
    }
}
