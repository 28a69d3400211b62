/*
 * Reads the card and coinRewardCodeBeingRedeemed, then calls redeemInShopBlock through launchIO
 * only when the code is neither null nor empty.
 */
package com.mobile.potbelly.ui.perk

import com.mobile.potbelly.compose.utils.text.ifNotEmpty

internal suspend fun PerksViewModel.launchRedeemInShop() {
    authTokenRepo.fetchPaytronixCard().orEmpty().ifNotEmpty { paytronixCard ->
        val code = coinRewardCodeBeingRedeemed.value
        if (!code.isNullOrEmpty()) {
            launchIO { redeemInShopBlock(paytronixCard, code) }
        }
    }
}
