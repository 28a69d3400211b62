/*
 * Drives the payment-method picker. It loads the billing schemes offered for the shared cart,
 * picks out the Google Pay, gift card and credit card schemes, and exposes enabled flags and a
 * sorted card list for the screen. Click handlers turn user actions into one-shot events. In init,
 * Google Pay readiness is copied from OloPayStateHolder, so the Google Pay option stays disabled
 * until that flow reports true.
 */
package com.mobile.potbelly.ui.checkout.paymentoptions

import androidx.lifecycle.SavedStateHandle
import com.mobile.potbelly.compose.checkout.Payment
import com.mobile.potbelly.ui.checkout.olopay.OloPayStateHolder
import com.mobile.potbelly.ui.menu.BaseHandoffViewModel
import com.mobile.potbelly.utils.analytics.PotbellyAnalytics
import com.mobile.potbelly.utils.analytics.dy.PotbellyDYAnalytics
import app.checkout2.BillingSchemeType as SchemeType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import org.koin.core.component.inject
import app.service.api.CartApi

class PaymentOptionsViewModel(state: SavedStateHandle) : BaseHandoffViewModel() {

    internal val cartRepository: CartApi by inject()

    val isSecondary = MutableStateFlow(false)

    private val cart = sharedBasketViewModel.sharedCart

    /**
     * Re-queries on each cart emission. A null cart or a failed request yields an empty list,
     * which turns every option below off and empties cardAccounts.
     */
    private val billingSchemes = groundState(cart.map { it?.id }.map { cartId ->
        cartId?.let {
            cartRepository.availablePaymentMethods(it, isCartCatering()).getOrNull()
        } ?: emptyList()
    }, emptyList())

    private val googleScheme = groundState(billingSchemes.map {
        // Google Pay is matched by both name and EXTERNAL type, so other external schemes are
        // ignored.
        it.find { scheme -> scheme.name == "Google Pay" && scheme.type == SchemeType.EXTERNAL }
    }, null)

    private val giftCardScheme = groundState(billingSchemes.map {
        it.find { scheme -> scheme.type == SchemeType.GIFT_CARD }
    }, null)

    private val creditScheme = groundState(billingSchemes.map {
        it.find { scheme -> scheme.type == SchemeType.CREDIT_CARD }
    }, null)

    private val _googlePayReady = MutableStateFlow(false)
    val googlePayReady = _googlePayReady.asStateFlow()

    val googlePayEnabled = groundState(combine(googleScheme, googlePayReady) { scheme, ready ->
        scheme != null && ready
    }, false)
    val creditCardEnabled = groundState(creditScheme.map {
        it != null
    }, false)
    /**
     * Gift cards are hidden while isSecondary is true, even when the scheme exists.
     */
    val giftCardEnabled = groundState(combine(giftCardScheme, isSecondary) { scheme, secondary ->
        scheme != null && !secondary
    }, false)

    val cardAccounts = groundState(creditScheme.map {
        // Descending order on a Boolean puts default accounts first, and the stable sort keeps the
        // rest in their returned order.
        it?.accounts?.sortedByDescending { it.isDefault } ?: emptyList()
    }, emptyList())

    val accountSelected = event<Payment>()

    val addCreditCard = event<Unit>()
    fun onAddCreditDebitCardClicked() = trigger(addCreditCard)

    val addGiftCard = event<Unit>()
    fun onAddGiftCardClicked() = trigger(addGiftCard)

    /**
     * Google Pay and saved accounts share the accountSelected event, so one collector handles
     * both.
     */
    fun onGooglePayClicked() = tryEmit(accountSelected, Payment.GooglePay)

    fun onAccountSelected(account: Payment) = tryEmit(accountSelected, account)

    init {
        launchIO {
            OloPayStateHolder.googlePayReady.collect {
                _googlePayReady.value = it
            }
        }
        // Logs the screen view once for each ViewModel instance.
        launchIO {
            val isLoggedIn = userRepo.isLoggedIn()
            PotbellyAnalytics.logScreenTrackEvent(
                isLoggedIn,
                "Choose Payment Method",
                PotbellyDYAnalytics.prepareDYPage("Choose Payment Method"),
                isCartCatering()
            )
        }
    }
}
