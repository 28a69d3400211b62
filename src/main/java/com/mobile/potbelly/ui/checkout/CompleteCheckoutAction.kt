package com.mobile.potbelly.ui.checkout

/**
 * Validates the cart before starting the payment, with offline retry.
 */
internal class CompleteCheckoutAction(
    private val viewModel: CheckoutViewModel,
) {
    suspend operator fun invoke() {
        val result = viewModel.cartRepository.retrieve(viewModel.getBasketId())
        result
            .onSuccess {
                // Payment starts only after the cart is retrieved successfully.
                viewModel.startPaymentProcess()
            }
            .onFailure {
                viewModel.onSubmitFailure(it)
            }
        // This runs after either outcome with the same result. A retry re-enters through
        // onCompleteCheckout.
        with(viewModel) {
            result.onOfflineRetry(
                "CheckoutValidate",
            ) { viewModel.onCompleteCheckout() }
        }
    }
}

/** Checks the basket and, when it holds, starts the payment. */
internal suspend fun CheckoutViewModel.invokeOnCompleteCheckout() = CompleteCheckoutAction(this)()
