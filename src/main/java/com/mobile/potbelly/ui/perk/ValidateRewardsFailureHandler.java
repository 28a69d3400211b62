/*
 * Adapts two ValidateRewardsDelegateImp error handlers to Function1, sending a Throwable to the
 * menu-fetch handler for kind 0 or to the offer-removal handler for any other kind.
 */
package com.mobile.potbelly.ui.perk;

import kotlin.jvm.functions.Function1;

public final class ValidateRewardsFailureHandler implements Function1 {
    // Selects which call invoke() makes.
    public final int kind;
    public final ValidateRewardsDelegateImp delegate;

    @Override
    public final Object invoke(Object obj) {
        // Passing a non-Throwable to invoke() throws ClassCastException before either handler
        // runs.
        switch (this.kind) {
            case 0:
                return ValidateRewardsDelegateImp$fetchRestaurantMenu$1.onError(this.delegate, (Throwable) obj);
            default:
                return ValidateRewardsDelegateImp$removeOffer$1$1$1.onError(this.delegate, (Throwable) obj);
        }
    }

    public ValidateRewardsFailureHandler(ValidateRewardsDelegateImp validateRewardsDelegateImp, int i) {
        this.kind = i;
        this.delegate = validateRewardsDelegateImp;
    }
}
