/*
 * Runs redeemCoinBlock inside mutableLoadingIndicator.wrapIndicator with the same card and code.
 */
package com.mobile.potbelly.ui.perk

internal suspend fun PerksViewModel.redeemInShopBlock(paytronixCard: String, code: String) {
    mutableLoadingIndicator.wrapIndicator {
        redeemCoinBlock(paytronixCard, code)
    }
}
