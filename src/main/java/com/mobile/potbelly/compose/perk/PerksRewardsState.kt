package com.mobile.potbelly.compose.perk

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import s1.w2_2
import s1.z0_2

@Immutable
data class PerksRewardsState(
    val redeemCoinsBottomSheetState: RedeemCoinsBottomSheetState,
    val availableRewardsList: w2_2<ImmutableSet<Reward.AvailableReward>>,
    val loadingAvailableRewards: w2_2<ImmutableSet<String>>,
    val isPullFetchingRewards: w2_2<Boolean>,
    val loadingSalesConfigIndicator: w2_2<Boolean>,
    val selectedAvailableReward: z0_2<Reward.AvailableReward?>,
    val currentTierLevelName: w2_2<String>,
    val coinRewardsList: w2_2<ImmutableList<CoinReward>>,
    val onClickSelectCoinReward: (CoinReward) -> Unit,
    val onRedeemInShopClick: () -> Unit,
    val coinRewardCodeBeingRedeemed: z0_2<String?>,
    val showLockedRewardText: z0_2<Boolean>,
    val onClickUseCoins: (CoinReward?) -> Unit,
    val showDialog: w2_2<Boolean>,
    val showBottomSheet: z0_2<Boolean>,
    val showRedeemInShopBottomSheet: w2_2<Boolean>,
    val onShowDialog: () -> Unit,
    val onHideDialog: () -> Unit,
    val onAutoDismiss: () -> Unit,
    val onClickSelectAvailableReward: (Reward.AvailableReward) -> Unit,
    val dismissAvailableRewardBottomSheet: () -> Unit,
    val errorFetchingPerks: w2_2<Boolean>,
    val errorFetchingSalesConfig: w2_2<Boolean>,
    val retryClicked: () -> Unit,
    val paytronixCard: w2_2<PaytronixCard?>,
    val onClickRedeemOnline: (id: String) -> Unit,
    val dismissRewardsStoreBottomSheet: () -> Unit,
    val showRewardsStoreBottomSheet: z0_2<Boolean>,
    val activePromoName: w2_2<String?>,
    val onRewardGuidanceModalViewed: (rewardType: RewardGuidanceTypes?, Any?) -> Unit,
    val onRewardGuidanceModalAction: (rewardType: RewardGuidanceTypes?, Any?) -> Unit,
)
