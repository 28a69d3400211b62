/*
 * Postpones a call that needs a view model, a string and one extra argument, covering fetched
 * rewards, fetched sale config and a removed promo code. The fields are held as BaseViewModel and
 * Object and are cast per kind inside invoke().
 */
package com.mobile.potbelly.ui.perk;

import com.mobile.potbelly.ui.BaseViewModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

import dw.a_2;

public final class PerksDelayedAction implements a_2 {
    // Selects which call invoke() makes.
    public final int kind;
    public final BaseViewModel model;
    public final Object argument;
    public final String value;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 expects a BasePerksViewModel with a List, kind 1 the same model with a
                // Function1, and the default a ValidateRewardsDelegateImp with
                // ValidateRewardsCallbacks.
                return BasePerksViewModel$fetchRewards$1$1.onRewardsFetched((BasePerksViewModel) this.model, this.value, (List) this.argument);
            case 1:
                return BasePerksViewModel$fetchSaleConfig$2.onSaleConfigFetched((BasePerksViewModel) this.model, this.value, (Function1) this.argument);
            default:
                return ValidateRewardsDelegateImp$removePromoCode$1.onPromoCodeRemoved((ValidateRewardsDelegateImp) this.model, this.value, (ValidateRewardsCallbacks) this.argument);
        }
    }

    public PerksDelayedAction(BaseViewModel baseViewModel, String str, Object obj, int i) {
        this.kind = i;
        this.model = baseViewModel;
        this.value = str;
        this.argument = obj;
    }
}
