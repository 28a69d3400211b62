/*
 * Submits the basket as a single-payment order: logs an analytics event, builds the request from
 * login state, selected payment, shared card state and schemes, and sends it with the catering
 * flag. Success passes the order to onSubmitSuccess and resets shared validated-card state;
 * failure is logged, reported to onSubmitFailure, and may be retried offline.
 */
package com.mobile.potbelly.ui.checkout

import app.catalog.Restaurant
import app.checkout2.BillingFieldData
import app.checkout2.BillingMethod
import app.checkout2.SubmitSinglePaymentRequest
import app.checkout2.UserType
import com.mobile.potbelly.compose.checkout.Payment
import com.mobile.potbelly.compose.menu.model.MenuUIModel
import com.mobile.potbelly.utils.analytics.PotbellyAnalytics
import com.selnonex.olopay.data.IPaymentMethod
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/**
 * restaurant, menu and basketId only feed the analytics event; the request itself uses
 * getBasketId().
 */
internal suspend fun CheckoutViewModel.submitOrderRequest(
  restaurant: Restaurant?,
  menu: MenuUIModel?,
  basketId: String?,
  billingAccount: Long?,
  payment: IPaymentMethod?
) {
        // Logged before submitting, so the event is recorded even when submission fails.
        PotbellyAnalytics.logConfirmPaymentCheckoutEvent(cart.value, restaurant, "Place Order", selectedPaymentMethod.value, changedPayment.value, 3, menu, basketId)

        val isLoggedIn = userRepository.isLoggedIn()

        // The order is submitted for the view model's own basket
        val result =
          cartRepository.submit(
            getBasketId(),
            SubmitSinglePaymentRequest(
              authToken = authTokenRepository.fetchToken(),
              userType = if (isLoggedIn) UserType.USER else UserType.GUEST,
              firstName = if (!isLoggedIn) getGuestFirstName() else null,
              lastName = if (!isLoggedIn) getGuestLastName() else null,
              emailAddress = if (!isLoggedIn) getGuestEmail() else null,
              contactNumber = if (!isLoggedIn) getGuestPhone() else null,
              billingMethod = selectedPaymentMethod.value?.let { selectedPayment -> paymentMapping[selectedPayment::class] } ?: BillingMethod.BILLING_ACCOUNT,
              billingAccountId = billingAccount?.let { RestaurantId.fromLong(it) },
              billingSchemeId = if (billingAccount == null) {
                // A scheme id is sent only without a billing account: Google Pay wins over a gift
                // card selection, otherwise the credit scheme is used.
                if (payment?.isGooglePay == true) {
                  googleScheme.value?.id?.toStringExpanded()
                } else if (selectedPaymentMethod.value is Payment.GiftCard) {
                  giftCardScheme.value?.id?.toStringExpanded()
                } else {
                  creditScheme.value?.id?.toStringExpanded()
                }
              } else {
                null
              },
              billingFields = CheckoutViewModel.giftCardEntered.value?.let {
                listOf(BillingFieldData("number", it.cardNumber), BillingFieldData("pin", it.pinNumber))
              },
              expiryYear = payment?.expirationYear,
              expiryMonth = payment?.expirationMonth,
              zip = payment?.postalCode,
              saveOnFile = CheckoutViewModel.cardValidated.value?.saveCard ?: false,
              token = payment?.id,
              cardType = payment?.cardType?.description,
              cardLastFour = payment?.last4
            ),
            isCartCatering()
          )

          // Login state is read again here; guest data is cleared when the card was saved, even
          // for signed-in users, or when the user is signed out.
          result.onSuccess { order ->
            // Handle successful submission
            onSubmitSuccess(order)

            // Handle cleanup for guest users
            if (CheckoutViewModel.cardValidated.value?.saveCard == true) {
              clearInformationForGuest()
            } else if (!userRepository.isLoggedIn()) {
              clearInformationForGuest()
            }

            // Reset so a later submission cannot reuse this order's validated cards or save-card
            // choice.
            CheckoutViewModel.cardValidated.value = null
            CheckoutViewModel.secondaryCardValidated.value = null
          }

          val failure = result.logFailure("CHECKOUT")
          val offlineRetry = failure.onFailure("submit order") { throwable -> onSubmitFailure(throwable) }
          // The offline retry goes through submitOrder with the same payment and billing account.
          offlineRetry.onOfflineRetry("CheckoutSubmitOrder") { submitOrder(payment, billingAccount) }
    }
