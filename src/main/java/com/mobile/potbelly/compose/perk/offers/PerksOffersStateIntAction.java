/*
 * Binds an offers state and an int to a two-argument function object that receives a composer and
 * a flags int. It forwards all four values to the offers screen callback for id 0, or to the
 * container callback for every other id.
 */
package com.mobile.potbelly.compose.perk.offers;

import com.mobile.potbelly.compose.perk.PerksOffersState;

import kotlin.jvm.functions.Function2;

import s1.n;

/** Shared recomposition lambda for the offers screen; {@code id} selects the target. */
public final class PerksOffersStateIntAction implements Function2 {
    public final int id;
    public final PerksOffersState state;
    public final int changed;

    /**
     * The second constructor argument becomes changed and the third becomes id, so callers must
     * pass them in that order.
     */
    public PerksOffersStateIntAction(PerksOffersState perksOffersState, int i, int i2) {
        this.id = i2;
        this.state = perksOffersState;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.id;
        int changed = this.changed;
        PerksOffersState perksOffersState = this.state;
        n composer = (n) obj;
        int flags = (Integer) obj2;
        switch (i) {
            case 0:
                return PerksOffersScreenKt.perksOffersScreen$lambda$7(perksOffersState, changed, composer, flags);
            default:
                return PerksOffersScreenKt.offerScreenContainer$lambda$11(perksOffersState, changed, composer, flags);
        }
    }
}
