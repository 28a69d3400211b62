/*
 * Gives the coin-redemption bottom sheet a nullable selected reward, a coin count and callbacks;
 * redeeming in shop does nothing unless a handler is passed.
 */
package com.mobile.potbelly.compose.perk

import androidx.compose.runtime.State
import com.mobile.potbelly.compose.perk.rewards.CoinRewardsItemUIModel

data class RedeemCoinsBottomSheetState(
    val dismissBottomSheet: () -> Unit,
    val selectedCoinRewardsItem: State<CoinRewardsItemUIModel?>,
    val numCoins: State<Int>,
    val onClickUseCoins: (item: CoinRewardsItemUIModel) -> Unit,
    val onRedeemInShopClick: () -> Unit = { }
)
