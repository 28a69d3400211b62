/*
 * Zero-argument callback that holds six Object slots and passes them to one of three actions.
 * classId 0 runs the catering reset confirmation, classId 1 runs reward validation through
 * ValidateRewardsDelegateImp, and any other id calls a Function5 with the values of five q1_2
 * holders. Each branch casts the slots to its own types, so the generic constructor must be given
 * values in the slot order that the chosen branch reads.
 */
package com.mobile.potbelly.compose.order.details;

import com.mobile.potbelly.ui.perk.ValidateRewardsCallbacks;
import com.mobile.potbelly.ui.perk.ValidateRewardsDelegateImp;
import app.sale.j_2;
import jz.q1_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function5;
import app.billing.g_2;
import app.checkout2.t_2;

public final class ValidateRewardsThunk implements Function0 {
    public final int classId;
    public final Object viewModel;
    public final Object delegate;
    public final Object rewardId;
    public final Object cardNumber;
    public final Object promoCode;
    public final Object callbacks;

    /**
     * Generic constructor whose parameter order is viewModel, rewardId, cardNumber, delegate,
     * promoCode, callbacks, which differs from the field order. For case 0, rewardId and
     * cardNumber must be Strings and delegate a RestaurantDetails.
     */
    public ValidateRewardsThunk(Object viewModel, Object rewardId, Object cardNumber, Object delegate, Object promoCode, Object callbacks, int i) {
        this.classId = i;
        this.viewModel = viewModel;
        this.rewardId = rewardId;
        this.cardNumber = cardNumber;
        this.delegate = delegate;
        this.promoCode = promoCode;
        this.callbacks = callbacks;
    }

    /**
     * Sets classId 1. All six values keep their declared types, and invoke casts them straight
     * back.
     */
    public ValidateRewardsThunk(j_2 viewModel, ValidateRewardsDelegateImp delegate, String rewardId, String cardNumber, String promoCode, ValidateRewardsCallbacks callbacks) {
        this.classId = 1;
        this.viewModel = viewModel;
        this.delegate = delegate;
        this.rewardId = rewardId;
        this.cardNumber = cardNumber;
        this.promoCode = promoCode;
        this.callbacks = callbacks;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return OrderDetailsScreenKt.cateringResetConfirmed((OrderDetailsState) this.viewModel, (String) this.rewardId, (String) this.cardNumber, (RestaurantDetails) this.delegate, (t_2) this.promoCode, (g_2) this.callbacks);
            case 1:
                return ValidateRewardsDelegateImp.validateRewards((j_2) this.viewModel, (ValidateRewardsDelegateImp) this.delegate, (String) this.rewardId, (String) this.cardNumber, (String) this.promoCode, (ValidateRewardsCallbacks) this.callbacks);
            default:
                Function5 selector = (Function5) this.viewModel;
                // getValue is called on each holder every time invoke runs, not at construction.
                // Values reach the selector in the order rewardId, cardNumber, delegate,
                // promoCode, callbacks.
                return selector.invoke(((q1_2) this.rewardId).getValue(), ((q1_2) this.cardNumber).getValue(), ((q1_2) this.delegate).getValue(), ((q1_2) this.promoCode).getValue(), ((q1_2) this.callbacks).getValue());
        }
    }
}
