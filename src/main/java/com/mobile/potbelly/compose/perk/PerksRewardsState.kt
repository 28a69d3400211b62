package com.mobile.potbelly.compose.perk

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import androidx.compose.runtime.State
import s1.z0_2

@Immutable
data class PerksRewardsState(
    val redeemCoinsBottomSheetState: RedeemCoinsBottomSheetState,
    val availableRewardsList: State<ImmutableSet<Reward.AvailableReward>>,
    val loadingAvailableRewards: State<ImmutableSet<String>>,
    val isPullFetchingRewards: State<Boolean>,
    val loadingSalesConfigIndicator: State<Boolean>,
    val selectedAvailableReward: z0_2<Reward.AvailableReward?>,
    val currentTierLevelName: State<String>,
    val coinRewardsList: State<ImmutableList<CoinReward>>,
    val onClickSelectCoinReward: (CoinReward) -> Unit,
    val onRedeemInShopClick: () -> Unit,
    val coinRewardCodeBeingRedeemed: z0_2<String?>,
    val showLockedRewardText: z0_2<Boolean>,
    val onClickUseCoins: (CoinReward?) -> Unit,
    val showDialog: State<Boolean>,
    val showBottomSheet: z0_2<Boolean>,
    val showRedeemInShopBottomSheet: State<Boolean>,
    val onShowDialog: () -> Unit,
    val onHideDialog: () -> Unit,
    val onAutoDismiss: () -> Unit,
    val onClickSelectAvailableReward: (Reward.AvailableReward) -> Unit,
    val dismissAvailableRewardBottomSheet: () -> Unit,
    val errorFetchingPerks: State<Boolean>,
    val errorFetchingSalesConfig: State<Boolean>,
    val retryClicked: () -> Unit,
    val paytronixCard: State<PaytronixCard?>,
    val onClickRedeemOnline: (id: String) -> Unit,
    val dismissRewardsStoreBottomSheet: () -> Unit,
    val showRewardsStoreBottomSheet: z0_2<Boolean>,
    val activePromoName: State<String?>,
    val onRewardGuidanceModalViewed: (rewardType: RewardGuidanceTypes?, Any?) -> Unit,
    val onRewardGuidanceModalAction: (rewardType: RewardGuidanceTypes?, Any?) -> Unit,
)
