/*
 * Bundles the observable values and event callbacks of a perks and rewards screen into one object
 * that can be passed around as a single argument. Values the holder only reads are typed as State.
 * Values it may write back directly, such as the selected reward, the code being redeemed and
 * several bottom sheet flags, are typed as MutableState. Every other change goes through the
 * callback lambdas.
 */
package com.mobile.potbelly.compose.perk

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.mobile.potbelly.compose.perk.rewards.AvailableRewardUIModel
import com.mobile.potbelly.compose.perk.rewards.CoinRewardsItemUIModel
import com.mobile.potbelly.compose.perk.rewards.CoinRewardsListUIModel

@Immutable
data class PerksRewardsState(
    val redeemCoinsBottomSheetState: RedeemCoinsBottomSheetState,
    val availableRewardsList: State<List<AvailableRewardUIModel>>,
    val loadingAvailableRewards: State<Boolean>,
    val isPullFetchingRewards: State<Boolean>,
    val loadingSalesConfigIndicator: State<Boolean>,
    val selectedAvailableReward: MutableState<AvailableRewardUIModel?>,
    val currentTierLevelName: State<String>,
    val coinRewardsList: State<List<CoinRewardsListUIModel>>,
    val onClickSelectCoinReward: (CoinRewardsItemUIModel) -> Unit,
    val onRedeemInShopClick: () -> Unit,
    val coinRewardCodeBeingRedeemed: MutableState<String?>,
    val showLockedRewardText: MutableState<Boolean>,
    val onClickUseCoins: (String) -> Unit,
    val showDialog: State<Boolean>,
    val showBottomSheet: MutableState<Boolean>,
    val showRedeemInShopBottomSheet: State<Boolean>,
    val onShowDialog: () -> Unit,
    val onHideDialog: () -> Unit,
    val onAutoDismiss: () -> Unit,
    val onClickSelectAvailableReward: (AvailableRewardUIModel) -> Unit,
    val dismissAvailableRewardBottomSheet: () -> Unit,
    val errorFetchingPerks: State<Boolean>,
    val errorFetchingSalesConfig: State<Boolean>,
    val retryClicked: () -> Unit,
    val paytronixCard: State<String>,
    val onClickRedeemOnline: (id: String) -> Unit,
    val dismissRewardsStoreBottomSheet: () -> Unit,
    val showRewardsStoreBottomSheet: MutableState<Boolean>,
    val activePromoName: State<String?>,
    val onRewardGuidanceModalViewed: (modalType: String?, modalTitle: String?, modalContent: String?, rewardReference: String, coupon: String?) -> Unit,
    val onRewardGuidanceModalAction: (destinationText: String?, modalTitle: String?, modalContent: String?, rewardReference: String, coupon: String?) -> Unit,
)
