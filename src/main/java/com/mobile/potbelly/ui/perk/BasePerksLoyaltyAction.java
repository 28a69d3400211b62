/*
 * Captures a BasePerksViewModel and a LoyaltyCardData so a no-argument invoke() can later apply
 * that card (kind 0) or remove it (any other kind).
 */
package com.mobile.potbelly.ui.perk;

import com.mobile.potbelly.compose.cart.LoyaltyCardData;

import dw.a_2;

public final class BasePerksLoyaltyAction implements a_2 {
    // Selects which call invoke() makes.
    public final int kind;
    public final LoyaltyCardData loyaltyCardData;
    public final BasePerksViewModel viewModel;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Both branches use the card stored at construction, since the field is final, not
                // any card that becomes current before invoke() runs.
                return BasePerksViewModel.onApplyLoyaltyCard(this.viewModel, this.loyaltyCardData);
            default:
                return BasePerksViewModel.onRemoveLoyaltyCard(this.viewModel, this.loyaltyCardData);
        }
    }

    public BasePerksLoyaltyAction(BasePerksViewModel basePerksViewModel, LoyaltyCardData loyaltyCardData, int i) {
        this.kind = i;
        this.viewModel = basePerksViewModel;
        this.loyaltyCardData = loyaltyCardData;
    }
}
