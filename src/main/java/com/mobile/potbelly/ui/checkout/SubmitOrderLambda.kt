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
import extensions.createInstant

/**
 * The basketId parameter only feeds analytics; submission uses the view model's own basket.
 */
internal suspend fun CheckoutViewModel.submitOrder(
  restaurant: Restaurant,
  menu: MenuUIModel,
  basketId: String,
  billingAccount: Long?,
  payment: IPaymentMethod?
) {
        PotbellyAnalytics.logConfirmPaymentCheckoutEvent(cart.value, restaurant, "Place Order", selectedPaymentMethod.value, changedPayment.value, 3, menu, basketId)

        // Read once, so user type and guest fields always agree within one request.
        val isLoggedIn = userRepository.isLoggedIn()

        // The order is submitted for the view model's own basket
        val result =
          cartRepository.submit(
            this.basketId,
            SubmitSinglePaymentRequest(
              token = authTokenRepository.fetchToken(),
              orderType = if (isLoggedIn) UserType.USER else UserType.GUEST,
              guestFirstName = if (!isLoggedIn) guestFirstName else null,
              guestLastName = if (!isLoggedIn) guestLastName else null,
              guestEmail = if (!isLoggedIn) guestEmail else null,
              guestPhoneNumber = if (!isLoggedIn) guestPhone else null,
              billingMethod = selectedPaymentMethod.value?.let { selectedPayment -> paymentMapping[selectedPayment::class] } ?: BillingMethod.BILLING_ACCOUNT,
              billingAccountId = billingAccount?.createInstant(),
              billingSchemeId = if (billingAccount == null) {
                // A scheme is sent only without a saved account; Google Pay wins over gift card,
                // then credit.
                if (payment?.isGooglePay == true) {
                  googleScheme.value?.id?.stringValue
                } else if (selectedPaymentMethod.value is Payment.GiftCard) {
                  giftCardScheme.value?.id?.stringValue
                } else {
                  creditScheme.value?.id?.stringValue
                }
              } else {
                null
              },
              billingCredentials = CheckoutViewModel.giftCardEntered.value?.let {
                listOf(BillingFieldData("number", it.cardNumber), BillingFieldData("pin", it.pinNumber))
              },
              cardExpYear = payment?.expirationYear,
              cardExpMonth = payment?.expirationMonth,
              cardZipCode = payment?.postalCode,
              creditCardRegister = CheckoutViewModel.cardValidated.value?.saveCard ?: false,
              billingCredentialId = payment?.id,
              paymentType = payment?.cardType?.description,
              last4 = payment?.last4
            ),
            isCartCatering()
          )

          result.onSuccess { order ->
            // Handle successful submission
            onSubmitSuccess(order)

            // Handle cleanup for guest users
            if (CheckoutViewModel.cardValidated.value?.saveCard == true) {
              // Guest details are cleared when the card was saved, or when the user is not logged
              // in after submitting.
              clearInformationForGuest()
            } else if (!userRepository.isLoggedIn()) {
              clearInformationForGuest()
            }

            // Validated cards are reset only on success, so a failed attempt keeps them.
            CheckoutViewModel.cardValidated.value = null
            CheckoutViewModel.secondaryCardValidated.value = null
          }

          val failure = logFailure(result, "CHECKOUT")
          val offlineRetry = onFailure(failure, "submit order") { throwable -> onSubmitFailure(throwable) }
          // An offline retry resubmits with the same payment and billing account.
          onOfflineRetry(offlineRetry, "CheckoutSubmitOrder") { submitOrder(payment, billingAccount) }
    }
