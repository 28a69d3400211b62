/*
 * Forwards an error from applying rewards (kind 0) or from removing and reapplying a reward (any
 * other kind) to its handler, together with the delegate and a stored Function1 callback.
 */
package com.mobile.potbelly.ui.perk;

import kotlin.jvm.functions.Function1;

public final class ValidateRewardsErrorHandler implements Function1 {
    // Selects which call invoke() makes.
    public final int kind;
    public final ValidateRewardsDelegateImp delegate;
    public final Function1 callback;

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The stored callback is only passed on; this class never calls it itself.
                return ValidateRewardsDelegateImp$applyRewards$2$1.onError(this.delegate, this.callback, (Throwable) obj);
            default:
                return ValidateRewardsDelegateImp$removeAndApplyReward$2.onError(this.delegate, this.callback, (Throwable) obj);
        }
    }

    public ValidateRewardsErrorHandler(ValidateRewardsDelegateImp validateRewardsDelegateImp, Function1 function1, int i) {
        this.kind = i;
        this.delegate = validateRewardsDelegateImp;
        this.callback = function1;
    }
}
