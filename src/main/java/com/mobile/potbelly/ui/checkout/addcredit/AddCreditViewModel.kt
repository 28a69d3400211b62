/*
 * Creates an OloPay payment method from card details entered during checkout and hands it on. The
 * card form sets paymentMethodParams, which drives cardValid. The bottom button sends those params
 * to OloPay and publishes the result, together with the save-card choice, through cardValidated.
 * At startup the view model reads the login state to pre-tick save-card for signed-in users and
 * logs the screen view. Failures go to inlineError and analytics instead of propagating.
 */
package com.mobile.potbelly.ui.checkout.addcredit

import app.service.api.AccountApi
import com.mobile.potbelly.compose.checkout.Payment
import com.mobile.potbelly.ui.BaseViewModel
import com.mobile.potbelly.ui.CardScanEvent
import com.mobile.potbelly.ui.checkout.CardValidatedEvent
import com.mobile.potbelly.utils.analytics.PotbellyAnalytics
import com.mobile.potbelly.utils.analytics.dy.AmplitudeFeatureFlag
import com.mobile.potbelly.utils.analytics.dy.PotbellyDYAnalytics
import com.selnonex.olopay.api.OloPayAPI
import com.selnonex.olopay.data.IPaymentMethodParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import org.koin.core.component.inject

class AddCreditViewModel : BaseViewModel() {

    private val userRepository: AccountApi by inject()
    /**
     * Public and mutable so the card form can push its params in; null means there is no usable
     * card yet, and cardValid is simply whether this is non-null.
     */
    val paymentMethodParams = MutableStateFlow<IPaymentMethodParams?>(null)

    private val _isLoggedIn = MutableStateFlow(false)
    val isLoggedIn = _isLoggedIn.asStateFlow()

    private val _inlineError = MutableStateFlow<String?>(null)
    val inlineError = _inlineError.asStateFlow()

    private val _saveCardChecked = MutableStateFlow(false)
    val saveCardChecked = _saveCardChecked.asStateFlow()

    val cardValid: Flow<Boolean> = paymentMethodParams.map { it != null }
    private val _cardNumber = MutableStateFlow<String?>(null)
    /**
     * Only the scan callback in onScanCardClicked writes this.
     */
    val cardNumber = _cardNumber.asStateFlow()
    private val _showScanButton = MutableStateFlow(false)
    val showScanButton = _showScanButton.asStateFlow()
    val cardValidated = event<CardValidatedEvent>()

    init {
        _showScanButton.value = AmplitudeFeatureFlag.isCardScanButtonEnabled()
        launchIO {
            _isLoggedIn.value = userRepository.isLoggedIn()
            // Only signed-in users start with save-card ticked; guests keep the false default.
            if (isLoggedIn.value) {
                _saveCardChecked.value = true
            }
        }
        launchIO {
            PotbellyAnalytics.logScreenTrackEvent(
                userRepository.isLoggedIn(),
                "Add Payment Method",
                PotbellyDYAnalytics.prepareDYPage("Add Payment Method"),
                isCartCatering()
            )
        }
    }


    fun onBottomCtaClicked() {
        // Clears any earlier failure so a new attempt starts without a stale error.
        _inlineError.value = null
        launchIO {
            try {
                // Expects paymentMethodParams to be set; if it is null, the !! throws inside the
                // try and execution goes to the catch branch.
                val paymentMethod = OloPayAPI().createPaymentMethod(baseContext, paymentMethodParams.value!!)
                // The save-card flag is read after the OloPay call returns, so the value sent is
                // the one current at that moment.
                tryEmit(cardValidated, CardValidatedEvent(paymentMethod, saveCardChecked.value))
                log.d("created payment method = $paymentMethod")
                val cart = sharedBasketViewModel.sharedCart.value
                val restaurant = sharedBasketViewModel.restaurant.value
                PotbellyAnalytics.logAddPaymentMethodEvent(cart, restaurant, "Use card", Payment.CreditDebitCard("", 1, 1))
            } catch (e: Exception) {
                _inlineError.value = ""
                PotbellyAnalytics.logErrorEvent("credit card", e.message ?: "", e.message ?: e.localizedMessage)
                log.d("error payment method = ${e.message}", e)
            }
        }
    }

    fun onScanCardClicked() {
        // The scanned card number is handed back through the event's callback
        tryEmit(cardScanEvent, CardScanEvent { _cardNumber.value = it })
    }

    fun updateSaveCardChecked(checked: Boolean) {
        _saveCardChecked.value = checked
    }
}
