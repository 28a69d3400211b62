/*
 * Dispatches a single-argument call to one of thirty callbacks across the redeem-offers,
 * product-selection, rewards, reward-scan, customization, status and coins-history screens, with
 * the id fixed at construction choosing the target. The argument is cast to the type that target
 * expects. Ids 0–2, 8–13, 21–23, 26, 27 and the default take e0_2; ids 4, 24, 25 and 28 take r_2.
 * Id 3 takes Integer, ids 6, 14–16, 18 and 20 take String, and the rest take a rewards UI model. A
 * mismatched type throws ClassCastException.
 */
package com.mobile.potbelly.compose.perk.offers;

import com.mobile.potbelly.compose.perk.rewards.AvailableRewardUIModel;
import com.mobile.potbelly.compose.perk.rewards.CoinRewardsItemUIModel;
import com.mobile.potbelly.compose.perk.rewards.ComposableSingletons$PerksProductSelectionBottomSheetKt;
import com.mobile.potbelly.compose.perk.rewards.ComposableSingletons$SingleSelectRewardProductCardKt;
import com.mobile.potbelly.compose.perk.rewards.PerksProductSelectionBottomSheetKt;
import com.mobile.potbelly.compose.perk.rewards.PerksRewardsScreenKt;
import com.mobile.potbelly.compose.perk.rewards.RewardScanBottomSheetKt;
import com.mobile.potbelly.compose.perk.rewards.SingleSelectRewardProductCardKt;
import com.mobile.potbelly.compose.perk.rewards.product.options.RewardProductCustomizationBottomSheetKt;
import com.mobile.potbelly.compose.perk.status.PerksStatusScreenKt;
import com.mobile.potbelly.compose.profile.history.CoinsHistoryScreenKt;

import k4.r_2;

import kotlin.jvm.functions.Function1;

import p3.e0_2;

/** Shared one-argument lambda for the perks screens; {@code id} selects the target. */
public final class PerksScreenRouter implements Function1 {
    /**
     * Values of 29 and up, and negative values, fall to the default branch and reach the
     * coins-history callback.
     */
    public final int id;

    public PerksScreenRouter(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                // Ids 0 and 1 target two separate redeem-offers callbacks that take the same
                // argument type.
                return RedeemOffersBottomSheetKt.applyOfferSemantics$lambda$3((e0_2) obj);
            case 1:
                return RedeemOffersBottomSheetKt.applyAltOfferSemantics$lambda$5((e0_2) obj);
            case 2:
                return ComposableSingletons$PerksProductSelectionBottomSheetKt.applySemantics((e0_2) obj);
            case 3:
                return ComposableSingletons$SingleSelectRewardProductCardKt.SingleSelectRewardProductEmptyBlock((Integer) obj);
            case 4:
                return PerksProductSelectionBottomSheetKt.perksProductSelectionBottomSheet$lambda$0((r_2) obj);
            case 5:
                // Ids 5 through 20 all go to rewards screen callbacks, but the argument type
                // varies between them, so changing an id also means changing what the caller
                // passes.
                return PerksRewardsScreenKt.perksRewardsScreen$lambda$4((CoinRewardsItemUIModel) obj);
            case 6:
                return PerksRewardsScreenKt.perksRewardsScreen$lambda$5((String) obj);
            case 7:
                return PerksRewardsScreenKt.perksRewardsScreen$lambda$6((AvailableRewardUIModel) obj);
            case 8:
                return PerksRewardsScreenKt.perksRewardsScreen$lambda$7((e0_2) obj);
            case 9:
                return PerksRewardsScreenKt.perksRewardsScreen$lambda$8((e0_2) obj);
            case 10:
                return PerksRewardsScreenKt.perksRewardsScreen$lambda$9((e0_2) obj);
            case 11:
                return PerksRewardsScreenKt.perksRewardsScreen$lambda$10((e0_2) obj);
            case 12:
                return PerksRewardsScreenKt.perksRewardsScreen$lambda$11((e0_2) obj);
            case 13:
                return PerksRewardsScreenKt.perksRewardsScreen$lambda$12((e0_2) obj);
            case 14:
                return PerksRewardsScreenKt.perksRewardsScreen$lambda$13((String) obj);
            case 15:
                return PerksRewardsScreenKt.perksRewardsScreen$lambda$14((String) obj);
            case 16:
                return PerksRewardsScreenKt.perksRewardsScreen$lambda$15((String) obj);
            case 17:
                return PerksRewardsScreenKt.perksRewardsScreen$lambda$16((CoinRewardsItemUIModel) obj);
            case 18:
                return PerksRewardsScreenKt.perksRewardsScreen$lambda$17((String) obj);
            case 19:
                return PerksRewardsScreenKt.perksRewardsScreen$lambda$18((AvailableRewardUIModel) obj);
            case 20:
                return PerksRewardsScreenKt.perksRewardsScreen$lambda$19((String) obj);
            case 21:
                // Ids 21 to 23 go to the reward scan sheet, all taking e0_2.
                return RewardScanBottomSheetKt.rewardScanBottomSheet$lambda$0((e0_2) obj);
            case 22:
                return RewardScanBottomSheetKt.rewardScanBottomSheet$lambda$1((e0_2) obj);
            case 23:
                return RewardScanBottomSheetKt.rewardScanBottomSheet$lambda$2((e0_2) obj);
            case 24:
                return SingleSelectRewardProductCardKt.singleSelectRewardProductCard$lambda$0((r_2) obj);
            case 25:
                return RewardProductCustomizationBottomSheetKt.invokeDecoupledConstraints((r_2) obj);
            case 26:
                // Ids 26 to 28 go to the status screen; two take e0_2 and one takes r_2.
                return PerksStatusScreenKt.perksStatusCardSemantics((e0_2) obj);
            case 27:
                return PerksStatusScreenKt.progressBarSemantics((e0_2) obj);
            case 28:
                return PerksStatusScreenKt.applyProgressBarConstraints((r_2) obj);
            default:
                return CoinsHistoryScreenKt.infoSemantics((e0_2) obj);
        }
    }
}
