/*
 * Binds ValidateRewardsCallbacks to a no-argument invoke() that shows loading (kind 0), hides
 * loading (kind 1) or shows an error (any other kind) through static ValidateRewardsDelegateImp
 * helpers.
 */
package com.mobile.potbelly.ui.perk;

import dw.a_2;

public final class ValidateRewardsAction implements a_2 {
    // Selects which call invoke() makes.
    public final int kind;
    public final ValidateRewardsCallbacks callbacks;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Only the callbacks are passed; no delegate instance takes part.
                return ValidateRewardsDelegateImp.showLoading(this.callbacks);
            case 1:
                return ValidateRewardsDelegateImp.hideLoading(this.callbacks);
            default:
                return ValidateRewardsDelegateImp.showError(this.callbacks);
        }
    }

    public ValidateRewardsAction(ValidateRewardsCallbacks validateRewardsCallbacks, int i) {
        this.kind = i;
        this.callbacks = validateRewardsCallbacks;
    }
}
