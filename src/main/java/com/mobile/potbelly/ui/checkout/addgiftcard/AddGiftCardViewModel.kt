/*
 * Runs a checkout screen where the user enters a gift card number and PIN, checks that each holds
 * only digits, and asks the cart service for the card's balance. The shared cart's id drives a
 * lookup of payment methods, and the gift-card billing scheme's id from that lookup goes into the
 * balance request. A successful nonzero balance is emitted as a GiftCardEvent. A refused card, a
 * zero balance or a failure sets an inline error instead. Text updates do not revalidate, so the
 * validate methods must run for the confirm state to reflect the current text.
 */
package com.mobile.potbelly.ui.checkout.addgiftcard

import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.SavedStateHandle
import app.service.api.CartApi
import com.mobile.potbelly.R
import com.mobile.potbelly.compose.checkout.Payment
import com.mobile.potbelly.ui.BaseViewModel
import com.mobile.potbelly.ui.checkout.GiftCardEvent
import com.mobile.potbelly.ui.menu.BaseHandoffViewModel
import com.mobile.potbelly.utils.analytics.PotbellyAnalytics
import com.mobile.potbelly.utils.analytics.dy.PotbellyDYAnalytics
import com.mobile.potbelly.utils.error.hasInternetConnectionError
import app.checkout2.BillingSchemeType
import org.koin.core.component.inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class AddGiftCardViewModel constructor(
    val savedStateHandle: SavedStateHandle
) : BaseHandoffViewModel() {

    private val cartRepository by inject<CartApi>()

    private val cart = sharedBasketViewModel.sharedCart
    /**
     * Each cart change re-fetches payment methods for the cart's id, and a missing cart or failed
     * fetch gives an empty list.
     */
    private val billingSchemes = cart.map { it?.id }
        .map {
            it?.let {
                cartRepository.availablePaymentMethods(it, isCartCatering()).getOrNull()
            } ?: emptyList()
        }.groundState(emptyList())

    /**
     * Takes the first gift-card scheme, or null if there is none; then the balance request sends 0
     * as the scheme id.
     */
    private val giftCardScheme = billingSchemes.map { list ->
        list.firstOrNull { it.type == BillingSchemeType.GIFT_CARD }
    }.groundState(null)

    val cardNumber = MutableStateFlow("")
    val pinNumber = MutableStateFlow("")

    /**
     * These start true, so untouched fields are not flagged, and they change only through
     * validateCardNumber and validatePinNumber.
     */
    val cardValid = MutableStateFlow(true)
    val pinValid = MutableStateFlow(true)

    /**
     * Both fields must be non-empty and last validated as digits-only, so card "1234" with PIN ""
     * gives false.
     */
    val bottomCtaEnabled = combine(
        cardValid,
        pinValid,
        cardNumber,
        pinNumber
    ) { cardValid, pinValid, cardNumber, pinNumber ->
        cardValid && pinValid && cardNumber.isNotEmpty() && pinNumber.isNotEmpty()
    }.groundState(false)

    val isLoading = MutableStateFlow(false)

    private val _inlineError = MutableStateFlow<String?>(null)
    val inlineError = _inlineError.asStateFlow()

    val giftCardEntered = BaseViewModel.event<GiftCardEvent>()

    private fun getGiftCardBalance(cardNumber: String, pinNumber: String) {
        // Clears any earlier message before the new request starts.
        _inlineError.value = null
        launchIO {
            isLoading.wrapIndicator {
                cartRepository.giftCardBalance(
                    getBasketId(),
                    giftCardScheme.value?.id?.longValue() ?: 0L,
                    cardNumber,
                    pinNumber,
                    isCartCatering()
                )
                    .onSuccess { balance ->
                        if (!balance.success) {
                            _inlineError.value = ""
                        } else if (balance.balance == 0.0) {
                            // The zero case is tested only after success, and it shows a localized
                            // message rather than an empty one.
                            _inlineError.value = ContextCompat.getString(baseContext, R.string.gift_card_balance_zero)
                        } else {
                            balance.toString()
                            tryEmit(
                                giftCardEntered,
                                GiftCardEvent(
                                    cardNumber,
                                    pinNumber,
                                    balance.balance,
                                    balance.supportsTip
                                )
                            )
                        }
                    }
                    .logFailure("CHECKOUT")
                    .onFailure("gift card balance") { error ->
                        if (!error.hasInternetConnectionError()) {
                            _inlineError.value = ""
                        }
                    }
                    .onOfflineRetry("AddGiftCardGetGiftCardBalance") { getGiftCardBalance(cardNumber, pinNumber) }
            }
        }
    }

    fun onAddGiftCard() {
        // Both analytics calls run in their own coroutines whether or not the balance request is
        // sent.
        launchIO {
            PotbellyAnalytics.logAddPaymentMethodEvent(
                cart.value,
                sharedBasketViewModel.restaurant.value,
                "Add gift card",
                Payment.GiftCard("", 0.0, false)
            )
        }
        launchIO {
            PotbellyAnalytics.logScreenTrackEvent(
                userRepo.isLoggedIn(),
                "Add Gift Card",
                PotbellyDYAnalytics.prepareDYPage("Add Gift Card"),
                isCartCatering()
            )
        }

        // Reads the combined state at call time, so validation should already have run for the
        // current text.
        if (bottomCtaEnabled.value)
            getGiftCardBalance(cardNumber.value, pinNumber.value)
    }

    fun updateCardNumber(number: String) {
        // Writing the text leaves cardValid at its last value until validateCardNumber runs again.
        this.cardNumber.value = number
    }

    fun updatePinNumber(number: String) {
        this.pinNumber.value = number
    }

    fun validateCardNumber() {
        // TextUtils.isDigitsOnly returns true for an empty string, so an empty field stays valid
        // here and is blocked by bottomCtaEnabled's non-empty check instead.
        cardValid.value = TextUtils.isDigitsOnly(cardNumber.value)
    }

    fun validatePinNumber() {
        pinValid.value = TextUtils.isDigitsOnly(pinNumber.value)
    }

}
