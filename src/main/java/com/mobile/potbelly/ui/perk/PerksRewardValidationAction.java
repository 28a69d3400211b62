/*
 * Holds a model, a loyalty card and two untyped arguments so a no-argument invoke() can either
 * finish removing an offer on a ValidateRewardsDelegateImp (kind 0) or apply the card on a
 * BasePerksViewModel (any other kind).
 */
package com.mobile.potbelly.ui.perk;

import com.mobile.potbelly.compose.cart.LoyaltyCardData;
import com.mobile.potbelly.ui.BaseViewModel;

import dw.a_2;

public final class PerksRewardValidationAction implements a_2 {
    // Selects which call invoke() makes.
    public final int kind;
    public final LoyaltyCardData loyaltyCardData;
    public final BaseViewModel model;
    public final Object firstArgument;
    public final Object secondArgument;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // In kind 0 the first argument is the ValidateRewardsCallbacks and the second an
                // a_2 action; in the default case both are Strings, passed in order.
                return ValidateRewardsDelegateImp$removeOffer$1$1$1.onOfferRemoved((ValidateRewardsDelegateImp) this.model, this.loyaltyCardData, (ValidateRewardsCallbacks) this.firstArgument, (a_2) this.secondArgument);
            default:
                return BasePerksViewModel.applyLoyaltyCard((BasePerksViewModel) this.model, this.loyaltyCardData, (String) this.firstArgument, (String) this.secondArgument);
        }
    }

    public PerksRewardValidationAction(BaseViewModel baseViewModel, LoyaltyCardData loyaltyCardData, Object obj, Object obj2, int i) {
        this.kind = i;
        this.model = baseViewModel;
        this.loyaltyCardData = loyaltyCardData;
        this.firstArgument = obj;
        this.secondArgument = obj2;
    }
}
