/*
 * Defers drawing one reward-rule feedback group by keeping the model and changed value until
 * invoke supplies an n value and a boxed int. functionId 0 renders the freebie group and any other
 * id the promo-code group, both with the same arguments in the same order.
 */
package com.mobile.potbelly.compose.cart;

import com.mobile.potbelly.compose.cart.model.RewardRuleFeedbackUIModel;

import kotlin.jvm.functions.Function2;

import s1.n;

public final class RewardRuleFeedbackLambda implements Function2 {
    public final int functionId;
    public final RewardRuleFeedbackUIModel model;
    public final int changed;

    public RewardRuleFeedbackLambda(RewardRuleFeedbackUIModel model, int changed, int functionId) {
        this.functionId = functionId;
        this.model = model;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int functionId = this.functionId;
        n composer = (n) p1;
        // Unboxed before the switch, so a p2 that is not an Integer fails for either branch before
        // any rendering starts.
        int intValue = ((Integer) p2).intValue();
        switch (functionId) {
            case 0:
                return CartDrawerScreenKt.renderFreebieRewardGroup(this.model, this.changed, composer, intValue);
            default:
                return CartDrawerScreenKt.renderPromoCodeRewardGroup(this.model, this.changed, composer, intValue);
        }
    }
}
