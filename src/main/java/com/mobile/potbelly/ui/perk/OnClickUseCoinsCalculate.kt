/*
 * Prices a perk code for a card and the saved first name while the view model's loading indicator
 * wraps the call. On success it stores the result in _calculatePrice and then calls
 * executeSale(true). An offline result restarts the flow from onClickUseCoins(code).
 */
package com.mobile.potbelly.ui.perk

class OnClickUseCoinsCalculate internal constructor(
    private val viewModel: PerksViewModel,
    private val card: String,
    private val code: String,
) {
    suspend operator fun invoke() {
        with(viewModel) {
            mutableLoadingIndicator.wrapIndicator {
                val response = rewardsRepo.calculatePrice(
                    paytronixId = card,
                    firstName = preferences.firstName,
                    perksCode = code
                )
                response.onSuccess {
                    _calculatePrice.value = it
                    executeSale(true)
                }.onOfflineRetry("perksCalculatePrice") {
                    // Retries the whole flow, including the card lookup
                    onClickUseCoins(code)
                }.onFailure(tag = "calculate price error") { }
            }
        }
    }
}
