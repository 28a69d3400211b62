/*
 * Binds two stored objects to a one-argument Function1, so that a code, a rewards list or a chosen
 * loyalty card reaches the matching handler. The fields are untyped, so each kind casts them
 * differently.
 */
package com.mobile.potbelly.ui.perk;

import com.mobile.potbelly.compose.cart.LoyaltyCardData;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PerksChainedCallback implements Function1 {
    // Selects which call invoke() makes.
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 read second as the view model and first as a String; the default
                // swaps roles, reading first as the delegate and second as the callbacks.
                return PerksViewModel$onClickUseCoins$1.onCodeReceived((PerksViewModel) this.second, (String) this.first, (String) obj);
            case 1:
                return BasePerksViewModel.onRewardsLoaded((BasePerksViewModel) this.second, (String) this.first, (List) obj);
            default:
                return ValidateRewardsDelegateImp.onLoyaltyCardSelected((ValidateRewardsDelegateImp) this.first, (ValidateRewardsCallbacks) this.second, (LoyaltyCardData) obj);
        }
    }

    public PerksChainedCallback(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Shortcut for kind 1 that puts the view model in second and the string in first, matching the
     * casts in case 1.
     */
    public PerksChainedCallback(BasePerksViewModel basePerksViewModel, String str) {
        this.kind = 1;
        this.second = basePerksViewModel;
        this.first = str;
    }
}
