/*
 * Fetches the cart for the stored basket id. It passes the cart to the shared basket view model,
 * then updates the applied rewards, the promo code and the offer divider flag. Failures are
 * logged, and offline results re-run the fetch through the view model.
 */
package com.mobile.potbelly.ui.perk

class RetrieveUpdatedCartInfo internal constructor(private val viewModel: PerksViewModel) {
    suspend operator fun invoke() {
        with(viewModel) {
            val cartResponse =
                cartRepository.retrieve(basketId = preferences.basketId)
            cartResponse.onSuccess { cart ->
                with(cart) {

                    /* updates shared viewmodel*/
                    sharedBasketViewModel.updateCart(cart)

                    /* updates local ui data models*/
                    updateAppliedRewards(appliedRewards)
                    updateCartAppliedPromoCode(coupon)
                    // Shows only when no perk is applied and at least one reward or a coupon
                    // exists. For example, one non-perk reward and no coupon gives true.
                    updateShowOfferDivisor(
                        show = !isPerksApplied(
                            offersApplied = appliedRewards
                        ) && (appliedRewards.isNotEmpty() || coupon != null)
                    )
                }
            }.onFailure(tag = "retrieve cart") { error ->
                logCartRetrieveError(error)
            }.onOfflineRetry("CartRetrieveCartInformation") {
                retryRetrieveCart()
            }
        }
    }

    private fun retryRetrieveCart(): Unit = viewModel.retrieveUpdatedCartInfo()
    /**
     * Logs an empty string when the error has no message.
     */
    private fun logCartRetrieveError(error: Throwable): Unit =
        viewModel.log.e(error.message.orEmpty())
}
