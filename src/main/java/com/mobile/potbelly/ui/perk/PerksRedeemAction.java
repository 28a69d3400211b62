/*
 * Defers a call on either a PerksViewModel with a String (kind 0) or a ValidateRewardsDelegateImp
 * with ValidateRewardsCallbacks (any other kind), holding both behind BaseViewModel and Object.
 */
package com.mobile.potbelly.ui.perk;

import com.mobile.potbelly.ui.BaseViewModel;

import dw.a_2;

public final class PerksRedeemAction implements a_2 {
    // Selects which call invoke() makes.
    public final int kind;
    public final BaseViewModel model;
    public final Object argument;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PerksViewModel$onClickUseCoins$1$1$1$1.onComplete((PerksViewModel) this.model, (String) this.argument);
            default:
                return ValidateRewardsDelegateImp.onRewardsRemoved((ValidateRewardsDelegateImp) this.model, (ValidateRewardsCallbacks) this.argument);
        }
    }

    /**
     * Nothing checks that model and argument match the kind; a mismatch shows up as a
     * ClassCastException when invoke() runs.
     */
    public PerksRedeemAction(BaseViewModel baseViewModel, Object obj, int i) {
        this.kind = i;
        this.model = baseViewModel;
        this.argument = obj;
    }
}
