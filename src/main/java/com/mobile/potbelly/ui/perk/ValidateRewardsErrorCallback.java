/*
 * Captures the full context of one reward validation, so that when validation fails, the Throwable
 * passed to invoke() reaches the validation error handler together with the delegate, callbacks,
 * follow-up action, three strings and two flags.
 */
package com.mobile.potbelly.ui.perk;

import kotlin.jvm.functions.Function1;

import dw.a_2;

public final class ValidateRewardsErrorCallback implements Function1 {
    public final ValidateRewardsCallbacks callbacks;
    public final String firstValue;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final String secondValue;
    public final String thirdValue;
    public final a_2 action;
    public final ValidateRewardsDelegateImp delegate;

    public ValidateRewardsErrorCallback(ValidateRewardsDelegateImp validateRewardsDelegateImp, ValidateRewardsCallbacks validateRewardsCallbacks, a_2 action, String str, String str2, boolean z, boolean z2, String str3) {
        this.delegate = validateRewardsDelegateImp;
        this.firstValue = str;
        this.callbacks = validateRewardsCallbacks;
        this.action = action;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.secondValue = str2;
        this.thirdValue = str3;
    }

    @Override
    public final Object invoke(Object obj) {
        // The handler takes values in a different order from the constructor: firstValue,
        // callbacks, action, secondValue, thirdValue, both flags, and the error last.
        return ValidateRewardsDelegateImp$validateRewards$1.onError(this.delegate, this.firstValue, this.callbacks, this.action, this.secondValue, this.thirdValue, this.firstFlag, this.secondFlag, (Throwable) obj);
    }
}
