/*
 * Places one order paid by two methods in a single basket submission. The action reads login
 * state, basket id and catering flag from the view model and has it build the request body from
 * both tips and the secondary payment. It then submits through the cart repository. Success
 * reports the order and clears the shared validated-card state, while failures are logged,
 * reported, and resubmitted on offline retry.
 */
package com.mobile.potbelly.ui.checkout

import com.selnonex.olopay.data.IPaymentMethod

class SubmitSplitOrderAction(
    private val viewModel: CheckoutViewModel,
    private val giftCardTip: Double,
    private val secondaryTip: Double,
    private val billingAccount: Long?,
    private val payment: IPaymentMethod?
) {
    suspend operator fun invoke() {
        val isLoggedIn = viewModel.userRepository.isLoggedIn()
        val currentBasketId = viewModel.getBasketId()
        val isCartCatering = viewModel.isCartCatering()
        val requestBody = viewModel.preparePaymentInformationForAPICall(
            isLoggedIn, giftCardTip, secondaryTip, billingAccount, payment
        )

        val result = viewModel.cartRepository.submitWithMultiplePayments(currentBasketId, requestBody, isCartCatering)
            .onSuccess { order ->
                viewModel.onSubmitSuccess(order)
                val cardValidatedEvent = CheckoutViewModel.secondaryCardValidated.value
                // Guest details are cleared when the secondary card was marked to be saved, and
                // otherwise only when the user is signed out, so a signed-in user who didn't save
                // the card keeps them.
                if (cardValidatedEvent != null && cardValidatedEvent.saveCard) {
                    viewModel.clearInformationForGuest()
                } else if (!viewModel.userRepository.isLoggedIn()) {
                    viewModel.clearInformationForGuest()
                }
                // Both validated-card values live on the view model's companion and are shared
                // across instances, so they are reset here to keep them out of the next checkout.
                CheckoutViewModel.cardValidated.value = null
                CheckoutViewModel.secondaryCardValidated.value = null
            }
        // logFailure, onFailure and onOfflineRetry are result extensions declared by the view model
        with(viewModel) {
            result.logFailure("CHECKOUT")
                .onFailure("submit split order") { e ->
                    handleSplitOrderFailure(viewModel, e)
                }
                .onOfflineRetry("CheckoutSubmitSplitOrder") {
                    // The retry goes back through the view model's submitSplitOrder with the same
                    // payment and account id instead of invoking this action again.
                    resubmitSplitOrder(
                        viewModel,
                        this@SubmitSplitOrderAction.payment,
                        this@SubmitSplitOrderAction.billingAccount
                    )
                }
        }
    }

    companion object {
        /** Reports a failure to submit an order with multiple payments */
        private fun handleSplitOrderFailure(viewModel: CheckoutViewModel, throwable: Throwable) {
            viewModel.onSubmitFailure(throwable)
        } 
        private fun resubmitSplitOrder(
            viewModel: CheckoutViewModel,
            payment: IPaymentMethod?,
            billingAccount: Long?
        ) {
            viewModel.submitSplitOrder(payment, billingAccount)
        }
    }
}

/** Places the order split between the entered gift card and [payment] or [billingAccount]. */
internal suspend fun CheckoutViewModel.submitSplitOrderRequest(
    secondaryTip: Double,
    giftCardTip: Double,
    billingAccount: Long?,
    payment: IPaymentMethod?,
) = SubmitSplitOrderAction(this, giftCardTip, secondaryTip, billingAccount, payment)()
