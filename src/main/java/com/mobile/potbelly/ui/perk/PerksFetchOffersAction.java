/*
 * Captures a PerksViewModel, a string and two flags so a no-argument invoke() can run
 * onOffersFetched (kind 0) or onOffersRetry (any other kind).
 */
package com.mobile.potbelly.ui.perk;

import dw.a_2;

public final class PerksFetchOffersAction implements a_2 {
    // Selects which call invoke() makes.
    public final int kind;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final PerksViewModel viewModel;
    public final String value;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Both calls receive the same four values in the same order: view model, value,
                // firstFlag, secondFlag.
                return PerksViewModel$fetchPerksOffers$1.onOffersFetched(this.viewModel, this.value, this.firstFlag, this.secondFlag);
            default:
                return PerksViewModel$fetchPerksOffers$1.onOffersRetry(this.viewModel, this.value, this.firstFlag, this.secondFlag);
        }
    }

    public PerksFetchOffersAction(PerksViewModel perksViewModel, String str, boolean z, boolean z2, int i) {
        this.kind = i;
        this.viewModel = perksViewModel;
        this.value = str;
        this.firstFlag = z;
        this.secondFlag = z2;
    }
}
