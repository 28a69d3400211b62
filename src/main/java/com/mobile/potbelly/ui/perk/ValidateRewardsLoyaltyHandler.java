/*
 * Adapts four reward handlers to a two-argument Function2 that receives a loyalty card and an
 * integer, each handler working through the stored ValidateRewardsCallbacks.
 */
package com.mobile.potbelly.ui.perk;

import com.mobile.potbelly.compose.cart.LoyaltyCardData;

import kotlin.jvm.functions.Function2;

public final class ValidateRewardsLoyaltyHandler implements Function2 {
    // Selects which call invoke() makes.
    public final int kind;
    public final ValidateRewardsCallbacks callbacks;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        // Both arguments are cast and unboxed before the switch, so a wrong type or a null integer
        // fails for every kind before any handler runs.
        LoyaltyCardData loyaltyCardData = (LoyaltyCardData) obj;
        int intValue = ((Integer) obj2).intValue();
        // Kind 0 uses the remove-and-apply handler, while 1, 2 and the default use the apply,
        // remove and select handlers.
        switch (i) {
            case 0:
                return ValidateRewardsDelegateImp$removeAndApplyReward$2.onRewardApplied(this.callbacks, loyaltyCardData, intValue);
            case 1:
                return ValidateRewardsDelegateImp.onRewardApplied(this.callbacks, loyaltyCardData, intValue);
            case 2:
                return ValidateRewardsDelegateImp.onRewardRemoved(this.callbacks, loyaltyCardData, intValue);
            default:
                return ValidateRewardsDelegateImp.onRewardSelected(this.callbacks, loyaltyCardData, intValue);
        }
    }

    public ValidateRewardsLoyaltyHandler(ValidateRewardsCallbacks validateRewardsCallbacks, int i) {
        this.kind = i;
        this.callbacks = validateRewardsCallbacks;
    }
}
