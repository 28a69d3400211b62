package com.mobile.potbelly.ui.perk

class OnClickUseCoinsCalculate internal constructor(
    private val viewModel: PerksViewModel,
    private val card: String,
    private val code: String,
) {
    /**
     * Runs the price calculation while the loading indicator is shown. A failure ends here without
     * starting a sale.
     */
    suspend operator fun invoke() {
        with(viewModel) {
            wrapIndicator(mutableLoadingIndicator) {
                val response = rewardsRepo.calculatePrice(
                    cardNumber = card,
                    firstName = preferences.firstName,
                    offerCode = code
                )
                response.onSuccess {
                    _calculatePrice.value = it
                    // The price is stored first, and executeSale(true) is only reached after a
                    // successful calculation.
                    executeSale(true)
                }.onOfflineRetry("perksCalculatePrice") {
                    // Retries the whole flow, including the card lookup
                    onClickUseCoins(code)
                }.onFailure(reason = "calculate price error") { }
            }
        }
    }
}
