/*
 * Holds no view model, only a kind, and routes the incoming value to one of eleven static
 * handlers. These cover errors from perk apply, validate, sale, redeem, coin use and promo
 * removal, plus rewards-list handling and the per-reward filter and map steps. Because it carries
 * no other state, one instance per kind can serve repeated calls.
 */
package com.mobile.potbelly.ui.perk;

import java.util.List;

import kotlin.jvm.functions.Function1;

import app.checkout2.LoyaltyReward;

public final class PerksErrorRouter implements Function1 {
    // Selects which call invoke() makes.
    public final int kind;

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 to 6 and 8 cast to Throwable, 7 casts to List, and 9 and the default cast to
        // LoyaltyReward; 10 or any larger value reaches mapReward.
        switch (this.kind) {
            case 0:
                return PerksViewModel$applyPerkAndValidate$1.onApplyError((Throwable) obj);
            case 1:
                return PerksViewModel$applyPerkAndValidate$1.onValidateError((Throwable) obj);
            case 2:
                return PerksViewModel$executeSale$2$1$1.onError((Throwable) obj);
            case 3:
                return PerksViewModel$onClickRedeemInShop$1$1$1$1.onError((Throwable) obj);
            case 4:
                return PerksViewModel$onClickUseCoins$1$1$1$1.onError((Throwable) obj);
            case 5:
                return ValidateRewardsDelegateImp$removePromoCode$1.onError((Throwable) obj);
            case 6:
                return BasePerksViewModel.handleError((Throwable) obj);
            case 7:
                return BasePerksViewModel.handleRewardsList((List) obj);
            case 8:
                return BasePerksViewModel.handleRefreshError((Throwable) obj);
            case 9:
                return ValidateRewardsDelegateImp.filterReward((LoyaltyReward) obj);
            default:
                return ValidateRewardsDelegateImp.mapReward((LoyaltyReward) obj);
        }
    }

    public PerksErrorRouter(int i) {
        this.kind = i;
    }
}
