package com.mobile.potbelly.compose.perk.rewards

import kotlinx.coroutines.CoroutineScope
import app.ui4.i8_2

// Coroutine block that runs the bottom sheet state's suspending call.
fun PerksRewardsRedeemInShopEffect(
    redeemInShopBottomSheetState: i8_2,
): suspend CoroutineScope.() -> Unit = { redeemInShopBottomSheetState.c() }
