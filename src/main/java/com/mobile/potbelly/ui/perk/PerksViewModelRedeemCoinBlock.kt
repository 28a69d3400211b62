/*
 * Prices a coin reward for the card and the user's first name, stores the answer in
 * _calculatePrice, then calls executeSale(false).
 */
package com.mobile.potbelly.ui.perk

internal suspend fun PerksViewModel.redeemCoinBlock(paytronixCard: String, code: String) {

        val firstName = preferences.firstName
        val calculatePriceRetry =
            rewardsRepo.calculatePrice(paytronixCard, firstName, code).onSuccess { rewardAnswer ->
                _calculatePrice.value = rewardAnswer
                executeSale(false)
            }.onOfflineRetry("perksCalculatePrice") { onClickRedeemInShop() }
        calculatePriceRetry.onFailure("calculate price error") {
        }
}
