package com.mobile.potbelly.compose.perk

import androidx.compose.runtime.State

/**
 * onRedeemInShopClick defaults to a no-op, so in-shop redeem does nothing unless supplied.
 */
data class RedeemCoinsBottomSheetState(
    val dismissBottomSheet: () -> Unit,
    val selectedCoinRewardsItem: State<CoinRewardsItem?>,
    val numCoins: State<Int>,
    val onClickUseCoins: (item: CoinRewardsItem) -> Unit,
    val onRedeemInShopClick: () -> Unit = { }
)
