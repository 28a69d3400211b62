/*
 * Captures one reward validation's context, a delegate, callbacks, three strings, two flags and
 * one extra argument, so a no-argument invoke() can continue the flow later. Unlike the other
 * actions, the kind is never passed in: each of the three constructors fixes it, and the
 * constructors are told apart by parameter types and order. The extra argument is an a_2 action
 * for kinds 0 and 1 and a RewardValidation for kind 2.
 */
package com.mobile.potbelly.ui.perk;

import app.sale.RewardValidation;

import dw.a_2;

public final class ValidateRewardsFlowAction implements a_2 {
    // Selects which call invoke() makes.
    public final int kind;
    public final ValidateRewardsCallbacks callbacks;
    public final Object argument;
    public final String firstValue;
    public final String secondValue;
    public final String thirdValue;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final ValidateRewardsDelegateImp delegate;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 pass thirdValue last, after the flags, while kind 2 passes it
                // before the flags, so reordering these arguments would swap strings between
                // handlers.
                return ValidateRewardsDelegateImp$validateRewards$1.onValidated(this.delegate, this.callbacks, (a_2) this.argument, this.firstValue, this.secondValue, this.firstFlag, this.secondFlag, this.thirdValue);
            case 1:
                return ValidateRewardsDelegateImp$validateRewards$1.onRetry(this.delegate, this.callbacks, (a_2) this.argument, this.firstValue, this.secondValue, this.firstFlag, this.secondFlag, this.thirdValue);
            default:
                return ValidateRewardsDelegateImp.onRewardValidation(this.delegate, this.callbacks, (RewardValidation) this.argument, this.firstValue, this.secondValue, this.thirdValue, this.firstFlag, this.secondFlag);
        }
    }

    public ValidateRewardsFlowAction(ValidateRewardsDelegateImp validateRewardsDelegateImp, ValidateRewardsCallbacks validateRewardsCallbacks, a_2 action, String str, String str2, boolean z, boolean z2, String str3) {
        this.kind = 0;
        this.delegate = validateRewardsDelegateImp;
        this.callbacks = validateRewardsCallbacks;
        this.argument = action;
        this.firstValue = str;
        this.secondValue = str2;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.thirdValue = str3;
    }

    /**
     * Differs from the kind-0 constructor only in taking the action before the callbacks, and that
     * parameter order is what selects kind 1.
     */
    public ValidateRewardsFlowAction(ValidateRewardsDelegateImp validateRewardsDelegateImp, a_2 action, ValidateRewardsCallbacks validateRewardsCallbacks, String str, String str2, boolean z, boolean z2, String str3) {
        this.kind = 1;
        this.delegate = validateRewardsDelegateImp;
        this.argument = action;
        this.callbacks = validateRewardsCallbacks;
        this.firstValue = str;
        this.secondValue = str2;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.thirdValue = str3;
    }

    /**
     * Chosen when the third parameter is a RewardValidation; here the three strings come before
     * the flags, unlike in the other two constructors.
     */
    public ValidateRewardsFlowAction(ValidateRewardsDelegateImp validateRewardsDelegateImp, ValidateRewardsCallbacks validateRewardsCallbacks, RewardValidation rewardValidation, String str, String str2, String str3, boolean z, boolean z2) {
        this.kind = 2;
        this.delegate = validateRewardsDelegateImp;
        this.callbacks = validateRewardsCallbacks;
        this.argument = rewardValidation;
        this.firstValue = str;
        this.secondValue = str2;
        this.thirdValue = str3;
        this.firstFlag = z;
        this.secondFlag = z2;
    }
}
