/*
 * Drives the checkout screen for a shared basket. It turns the basket into totals, tip state and
 * the payment schemes the store accepts, and it picks a primary payment and an optional secondary
 * one. Static flows in the companion carry card, gift card and payment picks from other screens
 * into these selections. A submit goes through Google Pay, a saved billing account or a validated
 * card, either as a single order or as a split with a gift card. On success it logs the purchase,
 * resets the basket, sets up pickup tracking and then emits the confirmation; on failure it picks
 * a recovery path from the error type.
 */
package com.mobile.potbelly.ui.checkout

import app.billing.OrderTimePreference
import androidx.lifecycle.SavedStateHandle
import app.checkout2.BillingFieldData
import app.checkout2.BillingMethod
import app.checkout2.Cart2
import app.checkout2.DeliveryMode
import app.checkout2.MultiplePaymentsBillingAccount
import app.checkout2.SubmitMultiplePaymentsRequest
import app.checkout2.UserType
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.checkout.Payment
import com.mobile.potbelly.compose.checkout.TipType
import com.mobile.potbelly.domain.utils.device.DeviceUtils
import com.mobile.potbelly.ui.BaseViewModel
import com.mobile.potbelly.ui.GooglePayEvent
import com.mobile.potbelly.ui.checkout.olopay.OloPayStateHolder
import com.mobile.potbelly.ui.menu.BaseHandoffViewModel
import com.mobile.potbelly.ui.order.tracking.OrderTrackingDelegate
import com.mobile.potbelly.ui.order.tracking.OrderTrackingImpl
import com.mobile.potbelly.utils.analytics.PotbellyAnalytics
import com.mobile.potbelly.utils.analytics.dy.PotbellyDYAnalytics
import com.mobile.potbelly.utils.analytics.enrichWithSourceFromCart
import com.mobile.potbelly.utils.error.canNotChangeOwnerError
import com.mobile.potbelly.utils.error.getErrorMessage
import com.mobile.potbelly.utils.error.hasInternetConnectionError
import com.mobile.potbelly.utils.error.isOrderAlreadyPlacedError
import com.mobile.potbelly.utils.error.isPaymentDeclinedError
import com.selnonex.olopay.data.IPaymentMethod
import com.selnonex.olopay.googlepay.GooglePayCheckoutStatus
import com.selnonex.olopay.googlepay.GooglePayResult
import kotlin.math.min
import kotlin.reflect.KClass
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import app.order.Order2
import org.koin.core.component.inject
import app.service.api.AccountApi
import app.service.api.CartApi
import app.service.api.StorageApi
import store.EncryptedDataStore
import store.GuestPreferencesStore
import app.types.PageType
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/**
 * Order tracking calls such as createCustomer, fetchSiteByPartnerIdentifier and
 * createOrderTrackingForSite come through delegation to OrderTrackingImpl. The basket itself comes
 * from sharedBasketViewModel, so every amount here follows that shared cart.
 */
class CheckoutViewModel(state: SavedStateHandle) : BaseHandoffViewModel(),
    OrderTrackingDelegate by OrderTrackingImpl() {

    /**
     * These flows live in the companion, so they outlive any one view model and are shared with
     * the screens that write to them. That is why the success path and the guest fallbacks set
     * them back to null by hand; a stale card event would otherwise become the selection on the
     * next checkout.
     */
    companion object {
        val cardValidated: MutableStateFlow<CardValidatedEvent?> = MutableStateFlow(null)
        /**
         * With replay 1, a collector that starts later still gets the last pick. DROP_OLDEST with
         * one extra slot lets tryEmit succeed without suspending and keeps only the newest values.
         */
        val paymentSelected: MutableSharedFlow<Payment?> = MutableSharedFlow(
            replay = 1, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
        val giftCardEntered: MutableStateFlow<GiftCardEvent?> = MutableStateFlow(null)
        val secondaryCardValidated: MutableStateFlow<CardValidatedEvent?> = MutableStateFlow(null)
        val secondaryPaymentSelected: MutableSharedFlow<Payment?> = MutableSharedFlow(
            replay = 1, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
        val secondaryGiftCardEntered: MutableStateFlow<GiftCardEvent?> = MutableStateFlow(null)
    }

    internal val authTokenRepository: StorageApi by inject()
    internal val cartRepository: CartApi by inject()
    internal val userRepository: AccountApi by inject()
    private val guestPreferences: GuestPreferencesStore by inject()
    internal val encryptedDataStore: EncryptedDataStore by inject()
    internal val deviceUtils: DeviceUtils by inject()

    internal val _inlineError = MutableStateFlow<String?>(null)
    val inlineError: StateFlow<String?> = _inlineError

    internal val cart = sharedBasketViewModel.sharedCart

    /**
     * The scheme list is reloaded each time the cart id changes. A null id or a failed request
     * gives an empty list, which turns off every payment option that depends on it.
     */
    private val billingSchemes = groundState(cart.map { cart -> cart?.id }.map { basketId ->
        basketId?.let { cartRepository.availablePaymentMethods(it, isCartCatering()).getOrNull() } ?: emptyList()
    }, emptyList())
    internal val googleScheme = groundState(billingSchemes.map { it.findGoogleData() }, null)
    internal val giftCardScheme = groundState(billingSchemes.map { it.findGiftCard() }, null)
    internal val creditScheme = groundState(billingSchemes.map { it.findCreditCard() }, null)

    /**
     * Saved cards are the accounts of the credit card scheme, or an empty list when the store has
     * no such scheme.
     */
    private val cardAccounts = groundState(creditScheme.map { creditScheme ->
        creditScheme?.accounts.orEmpty()
    }, emptyList())
    /**
     * The first account flagged as default. The init block makes it the selection only while
     * nothing else is selected.
     */
    private val defaultCard = groundState(cardAccounts.map { billingAccounts ->
        billingAccounts.find { it.isDefault }
    }, null)

    private val _isLoggedIn = MutableStateFlow(false)
    val isLoggedIn: StateFlow<Boolean> = _isLoggedIn
    internal val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading
    private val _showPaymentDeclinedDialog = MutableStateFlow(false)
    val showPaymentDeclinedDialog: StateFlow<Boolean> = _showPaymentDeclinedDialog
    private val _googlePayReady = MutableStateFlow(false)
    val googlePayReady: StateFlow<Boolean> = _googlePayReady
    /**
     * Tips are only allowed for delivery or dispatch orders, or for orders scheduled ahead; with
     * no cart the value is false.
     */
    val tipAllowed = groundState(cart.map { cart ->
        if (cart == null) return@map false
        val type = cart.deliveryMode
        type === DeliveryMode.DELIVERY || type === DeliveryMode.DISPATCH || cart.isFutured
    }, false)
    internal val _tipType = MutableStateFlow(TipType.NONE)
    val tipType: StateFlow<TipType> = _tipType
    internal val _otherTipAmount = MutableStateFlow(0.0)
    val otherTipAmount: StateFlow<Double> = _otherTipAmount
    val subTotalAmount = groundState(cart.map { cart ->
        cart?.subtotal ?: 0.0
    }, 0.0)
    val taxAmount = groundState(cart.map { cart ->
        cart?.salesTax ?: 0.0
    }, 0.0)
    val tipAmount = groundState(cart.map { cart ->
        cart?.tip ?: 0.0
    }, 0.0)
    val totalAmount = groundState(cart.map { cart ->
        cart?.total ?: 0.0
    }, 0.0)
    val deliveryFee = groundState(cart.map { cart ->
        cart?.deliveryFee ?: 0.0
    }, 0.0)
    val discountAmount = groundState(cart.map { cart ->
        cart?.discount ?: 0.0
    }, 0.0)
    /**
     * Google Pay needs both the device readiness from OloPayStateHolder and a wallet scheme on the
     * store.
     */
    val googlePayEnabled = groundState(combine(googleScheme, googlePayReady) { scheme, googlePayReady ->
        googlePayReady && scheme != null
    }, false)
    val creditCardEnabled = groundState(creditScheme.map { creditScheme ->
        creditScheme != null
    }, false)
    val giftCardEnabled = groundState(giftCardScheme.map { giftCardScheme ->
        giftCardScheme != null
    }, false)
    private val _selectedPaymentMethod = MutableStateFlow<Payment?>(null)
    val selectedPaymentMethod: StateFlow<Payment?> = _selectedPaymentMethod
    internal val _secondaryPaymentMethod = MutableStateFlow<Payment?>(null)
    val secondaryPaymentMethod: StateFlow<Payment?> = _secondaryPaymentMethod
    /**
     * The value is null until a gift card is entered. Example: subtotal 10.0, tax 1.0, delivery
     * fee 2.0 and tip 1.5 give 14.5, or the card's balance where that is less. The discount is not
     * part of this sum.
     */
    val giftCardAmount = groundState(
        combine(subTotalAmount, taxAmount, deliveryFee, tipAmount, giftCardEntered, GiftCardAmountLambda()), null
    )
    /**
     * Example: total 20.0 with a gift card amount of 14.5 leaves 5.5. With no gift card the one
     * payment pays the whole total, and nothing remains.
     */
    val remainingBalance = groundState(combine(totalAmount, giftCardAmount) { total, giftCard ->
        RemainingBalanceCalculator()(total, giftCard)
    }, 0.0)
    /**
     * Split pay is offered only while a restaurant is loaded and the gift card leaves a positive
     * balance. For example, a remaining 5.5 gives true and 0.0 gives false.
     */
    val allowsSplitPay = groundState(combine(remainingBalance, sharedBasketViewModel.restaurant) { remaining, restaurant ->
        restaurant != null && remaining > 0.0
    }, false)
    /**
     * Set by every user action that picks or changes a payment. It is only read as the
     * paymentSelectionChanged flag in analytics events.
     */
    private val _changedPayment = MutableStateFlow(false)
    val changedPayment: StateFlow<Boolean> = _changedPayment

    val redirectToGuestOrderAlreadyPlaced = BaseViewModel.event<Unit>()
    val addCreditCard = BaseViewModel.event<Unit>()
    val addGiftCard = BaseViewModel.event<Unit>()
    val changePayment = BaseViewModel.event<Unit>()
    val changeSecondary = BaseViewModel.event<Unit>()
    val showOrderConfirmation = BaseViewModel.event<Order2>()
    val emptyRecentsGoHome = BaseViewModel.event<Unit>()

    init {
        // Each collector below runs in its own coroutine, so the order in which they are launched
        // gives no ordering between their updates.
        trigger(reinitializePaymentHandlers)
        launchIO { _isLoggedIn.value = userRepository.isLoggedIn() }
        // Mirrors the shared readiness flag into this view model so that googlePayEnabled can
        // combine it with the scheme.
        launchIO { OloPayStateHolder.googlePayReady.collect { _googlePayReady.value = it } }
        // SecondaryBalanceClearCollector gets this view model and sees every new remaining
        // balance.
        launchIO { remainingBalance.collect(SecondaryBalanceClearCollector(this@CheckoutViewModel)) }
        launchIO { sharedBasketViewModel.retrieveCartInformation() }
        @Suppress("LeakingThis")
        initializeTipType()
        observeCartTipChanges()
        observeDeliveryModeChanges()
        launchIO {
            // For a preset tip type the tip is subtotal times its percentage. For example,
            // subtotal 20.0 and a percentage of 0.15 give 3.0. Types without a percentage give
            // null and leave the tip alone. updateTip skips a value equal to the cart's tip, which
            // stops the cart update from starting the same request again.
            groundState(combine(subTotalAmount, _tipType) { subTotal, tipType ->
                tipType.percentage?.let { subTotal * it }
            }, null).collect { tip ->
                if (tip != null) updateTip(tip)
            }
        }
        launchIO {
            // These values are read once, when the coroutine starts, so the begin-checkout event
            // reflects the cart as it was then.
            val basketId = cart.value?.id
            val restaurant = sharedBasketViewModel.restaurant.value
            val menu = sharedBasketViewModel.menu
            PotbellyAnalytics.logBeginCheckoutEvent(cart.value, restaurant, "Continue", 2, menu, basketId)
        }
        launchIO {
            // A default card only fills an empty selection. It never replaces a payment the user
            // already chose.
            defaultCard.filterNotNull().collect { account ->
                if (_selectedPaymentMethod.value == null) {
                    _selectedPaymentMethod.value = account.toPayment()
                }
            }
        }
        // Every later event in these flows overwrites the current selection, whatever it was. A
        // validated card becomes the primary payment, the secondary flows set the second payment,
        // and an entered gift card takes the primary slot.
        launchIO {
            cardValidated.filterNotNull().collect { event ->
                _selectedPaymentMethod.value = event.paymentMethod.toPayment()
            }
        }
        launchIO {
            secondaryCardValidated.filterNotNull().collect { event ->
                _secondaryPaymentMethod.value = event.paymentMethod.toPayment()
            }
        }
        launchIO {
            paymentSelected.filterNotNull().collect { payment ->
                _selectedPaymentMethod.value = payment
            }
        }
        launchIO {
            secondaryPaymentSelected.filterNotNull().collect { payment ->
                _secondaryPaymentMethod.value = payment
            }
        }
        launchIO {
            giftCardEntered.filterNotNull().collect { event ->
                _selectedPaymentMethod.value = event.toPayment()
            }
        }
        launchIO {
            secondaryGiftCardEntered.filterNotNull().collect { event ->
                _secondaryPaymentMethod.value = event.toPayment()
            }
        }
        launchIO {
            // Any new non-null primary payment clears the inline error left by an earlier failed
            // submit.
            selectedPaymentMethod.filterNotNull().collect {
                _inlineError.value = null
            }
        }
        launchIO {
            val isUserLogged = userRepository.isLoggedIn()
            val page = PotbellyDYAnalytics.prepareDYPage(
                title = "Checkout",
                type = PageType.CART,
                cart = cart.value,
            )
            PotbellyAnalytics.logScreenTrackEvent(
                isLoggedIn = isUserLogged,
                screenName = "Checkout",
                dyPage = page,
                isCatering = isCartCatering(),
            )
        }
        // Runs inside init, so the tracking customer is set up as soon as checkout opens, before
        // any order exists.
        createFlyBuyCustomer()
    }

    /**
     * Maps each payment class to the billing method that the split request sends for it. A
     * secondary payment whose class is missing here falls back to BILLING_ACCOUNT in
     * prepareBillingAccountsForSplitPay.
     */
    val paymentMapping: Map<KClass<out Payment>, BillingMethod> = mapOf(
        Payment.GooglePay::class to BillingMethod.DIGITAL_WALLET,
        Payment.CreditDebitCard::class to BillingMethod.CREDIT_CARD_TOKEN,
        Payment.BillingAccount::class to BillingMethod.BILLING_ACCOUNT,
        Payment.GiftCard::class to BillingMethod.STORED_VALUE,
    )

    /**
     * Only acts for guests. It clears the stored guest contact fields and both card events, so the
     * next guest checkout starts empty.
     */
    internal fun clearInformationForGuest() {
        launchIO {
            if (!userRepository.isLoggedIn()) {
                sharedBasketViewModel.updateGuestInformation()
                guestPreferences.guestFirstName = ""
                guestPreferences.guestLastName = ""
                guestPreferences.guestEmail = ""
                guestPreferences.guestPhoneNumber = ""
                CheckoutViewModel.cardValidated.value = null
                CheckoutViewModel.secondaryCardValidated.value = null
            }
        }
    }

    /**
     * A logged-in user's name and phone come from the encrypted store. A guest's come from the
     * getGuest helpers, which prefer the values on the shared basket.
     */
    private fun createFlyBuyCustomer() {
        launchIO {
            if (userRepository.isLoggedIn()) {
                createCustomer(
                    encryptedDataStore.firstName,
                    encryptedDataStore.lastName,
                    encryptedDataStore.phoneNumber,
                )
            } else {
                val first = getGuestFirstName()
                val last = getGuestLastName()
                val phone = getGuestPhone()
                createCustomer(first, last, phone)
            }
        }
    }

    /**
     * Only saved billing accounts are deleted, and only when their id parses as an unsigned
     * number. For example, "123" deletes, while an empty id, "abc" or a non-account payment does
     * nothing. Any exception thrown while starting the delete is ignored.
     */
    internal fun deleteDeclinedPaymentMethod(payment: Payment?) {
        try {
            val paymentId = (payment as? Payment.BillingAccount)?.id.orEmpty()
            paymentId.toULongOrNull()?.let {
                launchIO {
                    retryDeletePaymentMethod(it, payment)
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * A subtotal of zero or less returns OTHER before the division, so there is no divide by zero.
     * Otherwise the tip's share of the subtotal is matched to the first type whose percentage is
     * within 0.005 of it. For example, tip 3.0 on subtotal 20.0 is 0.15, which matches a type with
     * percentage 0.15. A 0.0 type is skipped when any tip was paid, so 0.05 on 20.0 (0.0025) gives
     * OTHER and not a zero tip.
     */
    private fun detectTipPercentage(cartData: Cart2): TipType {
        val subTotal = cartData.subtotal
        val tip = cartData.tip
        if (subTotal <= 0.0) {
            return TipType.OTHER
        }
        val percentage = tip / subTotal
        return TipType.entries.firstOrNull { type ->
            val base = type.percentage ?: return@firstOrNull false
            if (base == 0.0 && tip > 0.0) return@firstOrNull false
            val delta = 0.005
            percentage in (base - delta)..(base + delta)
        } ?: TipType.OTHER
    }

    /**
     * The checks run in a fixed order. A type already chosen on the shared basket wins. Pickup
     * orders get NONE. Catering delivery gets TEN_PERCENT, and any other delivery or dispatch
     * order gets FIFTEEN_PERCENT. With no cart the result is NONE.
     */
    internal fun getDefaultTipType(): TipType {
        val cartData = cart.value ?: return TipType.NONE
        val delivery = cartData.deliveryMode in listOf(DeliveryMode.DELIVERY, DeliveryMode.DISPATCH)
        if (sharedBasketViewModel.tipSelected.value != null) {
            return sharedBasketViewModel.tipSelected.value ?: TipType.NONE
        } else if (!delivery) {
            return TipType.NONE
        } else if (isCartCatering()) {
            return TipType.TEN_PERCENT
        } else {
            return TipType.FIFTEEN_PERCENT
        }
    }

    /**
     * Null and empty values on the shared basket are treated the same. Either one falls back to
     * the saved guest preference, so "" on the basket reads the stored email. The three helpers
     * below follow the same rule.
     */
    internal fun getGuestEmail(): String {
        return (sharedBasketViewModel.guestEmail.value ?: "").takeIf {
            it.isNotEmpty()
        } ?: guestPreferences.guestEmail
    }

    internal fun getGuestFirstName(): String {
        return (sharedBasketViewModel.guestFirstName.value ?: "").takeIf {
            it.isNotEmpty()
        } ?: guestPreferences.guestFirstName
    }

    internal fun getGuestLastName(): String {
        return (sharedBasketViewModel.guestLastName.value ?: "").takeIf {
            it.isNotEmpty()
        } ?: guestPreferences.guestLastName
    }

    internal fun getGuestPhone(): String {
        return (sharedBasketViewModel.guestPhoneNumber.value ?: "").takeIf {
            it.isNotEmpty()
        } ?: guestPreferences.guestPhoneNumber
    }


    /**
     * Only the first non-null cart sets the starting tip type. Later cart changes go through
     * observeCartTipChanges.
     */
    private fun initializeTipType() {
        launchIO {
            cart.filterNotNull().take(1).collect { cartData ->
                _tipType.value = resolveTipType(cartData)
            }
        }
    }

    private fun logPaymentDeclinedModalAction(destination: String, destinationText: String) {
        PotbellyAnalytics.logInvalidPaymentTokenModalActionEvent(
            cart = cart.value,
            restaurant = sharedBasketViewModel.restaurant.value,
            destination = destination,
            destinationText = destinationText,
            modalType = "payment",
            modalTitle = baseContext.getString(R.string.payment_declined_title),
            modalContent = baseContext.getString(R.string.payment_declined_description),
            payment = selectedPaymentMethod.value,
            paymentSelectionChanged = changedPayment.value,
        )
    }

    private fun logPaymentDeclinedModalViewed(declinedPayment: Payment?) {
        PotbellyAnalytics.logInvalidPaymentTokenModalViewedEvent(
            cart = cart.value,
            restaurant = sharedBasketViewModel.restaurant.value,
            destination = "/checkout",
            destinationText = "Place Order",
            modalType = "payment",
            modalTitle = baseContext.getString(R.string.payment_declined_title),
            modalContent = baseContext.getString(R.string.payment_declined_description),
            payment = declinedPayment,
            paymentSelectionChanged = changedPayment.value,
        )
    }

    private fun observeCartTipChanges() {
        launchIO { cart.filterNotNull().collect(TipAmountChangeCollector(this@CheckoutViewModel)) }
    }

    private fun observeDeliveryModeChanges() {
        launchIO { cart.filterNotNull().collect(DeliveryModeChangeCollector(this@CheckoutViewModel)) }
    }

    /**
     * The invalidate call runs before any branch, so recent orders are refetched whatever the
     * error. The branches are checked in order and the first match wins. Connection errors match
     * none of them and leave no inline message.
     */
    internal fun onSubmitFailure(error: Throwable) {
        sharedBasketViewModel.invalidateRecentOrders()
        when {
            error.isOrderAlreadyPlacedError() -> {
                if (isLoggedIn.value) {
                    orderAlreadyPlacedFallback()
                } else {
                    orderAlreadyPlacedGuestFallback()
                }
            }
            error.isPaymentDeclinedError() -> {
                // When there is a secondary payment, the decline is blamed on it. Both selections
                // are cleared then, so the user picks a full payment again. Without one, only the
                // primary is deleted and cleared.
                val declinedPayment = secondaryPaymentMethod.value ?: selectedPaymentMethod.value
                if (secondaryPaymentMethod.value != null) {
                    deleteDeclinedPaymentMethod(secondaryPaymentMethod.value)
                    _secondaryPaymentMethod.value = null
                    _selectedPaymentMethod.value = null
                } else {
                    deleteDeclinedPaymentMethod(selectedPaymentMethod.value)
                    _selectedPaymentMethod.value = null
                }
                _showPaymentDeclinedDialog.value = true
                logPaymentDeclinedModalViewed(declinedPayment)
            }
            error.canNotChangeOwnerError() -> {
                orderAlreadyPlacedGuestFallback()
            }
            !error.hasInternetConnectionError() -> {
                _inlineError.value = error.getErrorMessage()
            }
        }
    }

    /**
     * The basket id and cart are read before resetBasket so the purchase event still has them.
     * Loading stays on until order tracking calls back. Only then are the shared card and gift
     * card events cleared and the confirmation emitted.
     */
    internal suspend fun onSubmitSuccess(order: Order2) {
        val basketId = encryptedDataStore.basketId
        val cartData = cart.value
        _isLoading.value = true
        sendPurchaseEvent(
            order = order,
            receivedBasketId = basketId,
            cartInfo = cartData,
        )
        sharedBasketViewModel.resetBasket()
        sharedBasketViewModel.invalidateRecentOrders()
        // A guest has no account to find the order under, so the order id and catering flag are
        // kept in guest preferences.
        if (!userRepository.isLoggedIn()) {
            guestPreferences.guestBasketId = order.id
            guestPreferences.isCatering = order.catering
        }
        sharedBasketViewModel.updateNotificationMetadata(null)
        prepareFlyBuyInformation(
            oloId = order.oloId,
            deliveryMode = order.deliveryMode,
            vendorExtRef = order.vendorExtRef,
            isASAP = order.timeMode == OrderTimePreference.ASAP,
            isCatering = order.catering,
        ) {
            _isLoading.value = false
            CheckoutViewModel.cardValidated.value = null
            CheckoutViewModel.secondaryCardValidated.value = null
            CheckoutViewModel.giftCardEntered.value = null
            CheckoutViewModel.secondaryGiftCardEntered.value = null
            CheckoutViewModel.secondaryPaymentSelected.resetReplayCache()
            tryEmit(showOrderConfirmation, order)
        }
    }

    /**
     * The order was already placed, so the basket is reset and the newest recent order is loaded
     * with a forced refresh to show as the confirmation. The basket id and cart are captured first
     * because the reset would lose them.
     */
    private fun orderAlreadyPlacedFallback() {
        val encryptedBasketId = encryptedDataStore.basketId
        val cartData = cart.value
        sharedBasketViewModel.resetBasket()
        sharedBasketViewModel.invalidateRecentOrders()
        _isLoading.value = true
        sharedBasketViewModel.fetchRecentOrders(forceRefresh = true) { recentOrder ->
            if (recentOrder != null) {
                launchIO { resetAndShowOrderConfirmation(recentOrder, encryptedBasketId, cartData) }
                launchIO { resetAndShowOrderConfirmation(recentOrder, null, null) }
            } else {
                _isLoading.value = false
                trigger(emptyRecentsGoHome)
            }
        }
    }

    /**
     * Also used when the basket owner cannot be changed. The basket and guest data are cleared,
     * then the guest order-already-placed screen is requested.
     */
    private fun orderAlreadyPlacedGuestFallback() {
        sharedBasketViewModel.resetBasket()
        clearInformationForGuest()
        CheckoutViewModel.cardValidated.value = null
        CheckoutViewModel.secondaryCardValidated.value = null
        trigger(redirectToGuestOrderAlreadyPlaced)
    }

    /**
     * Asks the screen to run Google Pay for the current total as a final, immediate purchase. The
     * result comes back through googlePayResultCallback, and only a completed result reaches
     * onCompleted.
     */
    private fun payWithGooglePay(onCompleted: (IPaymentMethod) -> Unit) =
        tryEmit(
            BaseViewModel.googlePay,
            GooglePayEvent(
                GooglePayCheckoutStatus.FinalImmediatePurchase,
                totalAmount.value,
            ) {
                googlePayResultCallback(it, onCompleted)
            }
        )

    /**
     * Builds exactly two entries, the gift card first and the second payment after it. The gift
     * card pays giftCardAmount, read as 0.0 when missing, with its number and pin sent as billing
     * fields. The second entry pays remainingBalance. For example, with total 20.0 and a gift card
     * amount of 14.5, the entries carry 14.5 and 5.5.
     */
    private fun prepareBillingAccountsForSplitPay(giftCardTip: Double, secondaryTip: Double, billingAccount: Long?, payment: IPaymentMethod?): List<MultiplePaymentsBillingAccount> {
        val giftCardEntity = MultiplePaymentsBillingAccount(
            billingMethod = BillingMethod.STORED_VALUE,
            amount = giftCardAmount.value ?: 0.0,
            tipPortion = giftCardTip,
            token = null,
            expiryYear = null,
            expiryMonth = null,
            zip = null,
            saveOnFile = false,
            billingAccountId = null,
            billingSchemeId = giftCardScheme.value?.id,
            billingFields = giftCardEntered.value?.run { listOf(
                BillingFieldData("number", cardNumber),
                BillingFieldData("pin", pinNumber),
            ) },
            cardType = null,
            cardLastFour = null,
        )
        // A saved account is sent by id, and its scheme id is left null. Otherwise the scheme is
        // Google Pay's when the token came from the wallet, the gift card scheme when the second
        // payment is a gift card, and the credit scheme for any other case.
        val secondaryEntity = MultiplePaymentsBillingAccount(
            billingMethod = secondaryPaymentMethod.value?.let { paymentMapping[it::class] } ?: BillingMethod.BILLING_ACCOUNT,
            amount = remainingBalance.value,
            tipPortion = secondaryTip,
            token = payment?.id,
            expiryYear = payment?.expirationYear,
            expiryMonth = payment?.expirationMonth,
            zip = payment?.postalCode,
            saveOnFile = secondaryCardValidated.value?.saveCard ?: false,
            billingAccountId = billingAccount?.let { RestaurantId.fromLong(it) },
            billingSchemeId = if (billingAccount != null) null else {
                if (payment?.isGooglePay == true) googleScheme.value?.id
                else if (secondaryPaymentMethod.value is Payment.GiftCard) giftCardScheme.value?.id
                else creditScheme.value?.id
            },
            billingFields = secondaryGiftCardEntered.value?.run { listOf(
                BillingFieldData("number", cardNumber),
                BillingFieldData("pin", pinNumber),
            ) },
            cardType = payment?.cardType?.description,
            cardLastFour = payment?.last4,
        )

        return listOf(giftCardEntity, secondaryEntity)
    }

    /**
     * The name and phone are picked the same way as in createFlyBuyCustomer, and the onFinish
     * passed in is handed on to setupOrderTracking.
     */
    internal suspend fun prepareFlyBuyInformation(
        oloId: String?,
        deliveryMode: String?,
        vendorExtRef: String?,
        isASAP: Boolean,
        isCatering: Boolean,
        onFinish: () -> Unit,
    ) {
        val isLoggedIn = userRepository.isLoggedIn()
        val first = if (isLoggedIn) encryptedDataStore.firstName else getGuestFirstName()
        val last = if (isLoggedIn) encryptedDataStore.lastName else getGuestLastName()
        val phone = if (isLoggedIn) encryptedDataStore.phoneNumber else getGuestPhone()
        setupOrderTracking(oloId, deliveryMode, vendorExtRef, first, last, phone, isASAP, isCatering, onFinish)
    }

    /**
     * Guest contact fields are filled only for guests and are null for signed-in users. When
     * neither a payment token nor a billing account id is given, the billing account list is
     * empty.
     */
    internal fun preparePaymentInformationForAPICall(
        isLoggedUser: Boolean,
        giftCardTip: Double,
        secondaryTip: Double,
        billingAccount: Long?,
        payment: IPaymentMethod?,
    ): SubmitMultiplePaymentsRequest {
        return SubmitMultiplePaymentsRequest(
            userType = if (isLoggedUser) UserType.USER else UserType.GUEST,
            firstName = if (!isLoggedUser) getGuestFirstName() else null,
            lastName = if (!isLoggedUser) getGuestLastName() else null,
            emailAddress = if (!isLoggedUser) getGuestEmail() else null,
            contactNumber = if (!isLoggedUser) getGuestPhone() else null,
            billingAccounts = (payment ?: billingAccount)?.let { prepareBillingAccountsForSplitPay(
                giftCardTip = giftCardTip,
                secondaryTip = secondaryTip,
                billingAccount = billingAccount,
                payment = payment,
            ) } ?: emptyList(),
        )
    }

    /**
     * A tip already on the cart is kept only if no type was chosen on the shared basket. When such
     * a tip fits no preset, its amount seeds the other-tip field. For example, tip 2.37 on
     * subtotal 20.0 gives OTHER with 2.37.
     */
    internal fun resolveTipType(currentCart: Cart2): TipType {
        return if (sharedBasketViewModel.tipSelected.value == null && currentCart.tip > 0.0) {
            detectTipPercentage(currentCart).also {
                if (it == TipType.OTHER) {
                    _otherTipAmount.value = currentCart.tip
                }
            }
        } else {
            getDefaultTipType()
        }
    }

    /**
     * The basket id comes from the cart when it is non-empty. Otherwise the id captured before the
     * basket was reset is used.
     */
    internal suspend fun sendPurchaseEvent(order: Order2, receivedBasketId: String?, cartInfo: Cart2?) {
        PotbellyAnalytics.logPurchaseEvent(
            restaurant = sharedBasketViewModel.restaurant.value,
            destinationText = "Place Order",
            payment = selectedPaymentMethod.value,
            paymentSelectionChanged = changedPayment.value,
            order = order.enrichWithSourceFromCart(cartInfo),
            menu = sharedBasketViewModel.menu,
            coupon = cartInfo?.coupon,
            rewards = cartInfo?.appliedRewards.orEmpty(),
            userEmail = if (isLoggedIn.value) encryptedDataStore.userEmail else sharedBasketViewModel.guestEmail.value ?: "",
            basketId = cartInfo?.id?.takeIf { it.isNotEmpty() } ?: receivedBasketId,
            notificationMetadata = sharedBasketViewModel.notificationMetadata.value,
            isCatering = isCartCatering(),
        )
    }

    /**
     * Delivery, dispatch and catering orders skip tracking and finish at once. Pickup orders look
     * up the site by vendorExtRef: a failed lookup just finishes, and a found site creates
     * tracking. That tracking sends the arrival update only for ASAP orders.
     */
    private fun setupOrderTracking(oloId: String?, deliveryMode: String?, vendorExtRef: String?, firstName: String, lastName: String, phone: String, isASAP: Boolean, isCatering: Boolean, onFinish: () -> Unit) {
        if (DeliveryMode.fromValue(deliveryMode.orEmpty()) == DeliveryMode.DELIVERY || DeliveryMode.fromValue(deliveryMode.orEmpty()) == DeliveryMode.DISPATCH || isCatering) {
            onFinish()
        } else {
            fetchSiteByPartnerIdentifier(vendorExtRef, { onFinish() }) {
                launchIO {
                    createOrderTrackingForSite(
                        vendorExtRef = vendorExtRef,
                        pickupType = deliveryMode,
                        orderId = oloId,
                        firstName = firstName,
                        lastName = lastName,
                        phone = phone,
                        sendImHereUpdate = isASAP,
                        onFinish = onFinish,
                    )
                }
            }
        }
    }

    /**
     * Runs when the primary payment is a gift card, and the second payment decides the path. With
     * none, the order goes out as a single order with no token or account. A card without a
     * validated event, or an account id that is not a number, does nothing.
     */
    private fun startGiftCardPayment() {
        val selected = secondaryPaymentMethod.value
        when (selected) {
            null -> submitOrder()
            is Payment.GooglePay -> payWithGooglePay { paymentMethod -> submitSplitOrder(paymentMethod, null) }
            is Payment.CreditDebitCard -> {
                secondaryCardValidated.value?.paymentMethod?.let { payment -> submitSplitOrder(payment, null) }
            }
            is Payment.BillingAccount -> {
                selected.id.toLongOrNull()?.let { submitSplitOrder(null, it) }
            }
            else -> submitSplitOrder(payment = null, billingAccount = null)
        }
    }

    /**
     * A zero total with no selection is still submitted as a split with no token or account. A
     * card with no validated event, an account id that is not a number, or no selection at all
     * does nothing.
     */
    internal fun startPaymentProcess() {
        if (totalAmount.value <= 0.0 && selectedPaymentMethod.value == null) {
            submitSplitOrder(payment = null, billingAccount = null)
        } else {
            val selected = selectedPaymentMethod.value
            when (selected) {
                Payment.GooglePay -> payWithGooglePay { paymentMethod -> submitOrder(paymentMethod, null) }
                is Payment.CreditDebitCard -> {
                    cardValidated.value?.paymentMethod?.let { payment -> submitOrder(payment, null) }
                }
                is Payment.BillingAccount -> {
                    selected.id.toLongOrNull()?.let { submitOrder(null, it) }
                }
                is Payment.GiftCard -> startGiftCardPayment()
                else -> {}
            }
        }
    }

    internal fun submitOrder(payment: IPaymentMethod? = null, billingAccount: Long? = null) {
        _inlineError.value = null
        launchIO {
            val menu = sharedBasketViewModel.menu
            val basketId = cart.value?.id
            val restaurant = sharedBasketViewModel.restaurant.value
            isLoading.wrapIndicator {
                submitOrderRequest(
                    restaurant = restaurant,
                    menu = menu,
                    basketId = basketId,
                    billingAccount = billingAccount,
                    payment = payment,
                )
            }
        }
    }

    internal fun submitSplitOrder(payment: IPaymentMethod? = null, billingAccount: Long? = null) {
        _inlineError.value = null
        launchIO {
            // The tip is split between the two payments. For example, tip 3.0 with remaining 5.5
            // gives 3.0 to the gift card and 0.0 to the second payment. Tip 3.0 with remaining 2.0
            // gives 2.0 and 1.0. The floor at zero keeps the second share from going negative.
            val giftCardTip = min(tipAmount.value, remainingBalance.value)
            val secondaryTip = (tipAmount.value - giftCardTip).let { if (it < 0) 0.0 else it }
            isLoading.wrapIndicator {
                submitSplitOrderRequest(
                    secondaryTip = secondaryTip,
                    giftCardTip = giftCardTip,
                    billingAccount = billingAccount,
                    payment = payment,
                )
            }
        }
    }

    /**
     * Returns early with no cart or when the cart already holds this tip. This early return is
     * what stops the percentage collector in init from sending the same update again.
     */
    internal fun updateTip(tip: Double) {
        if (cart.value == null) return
        if (tip == cart.value?.tip) return
        _inlineError.value = null
        launchIO {
            isLoading.wrapIndicator {
                updateTipRequest(tip)
            }
        }
    }

    fun onAddCreditCardClicked() {
        _changedPayment.value = true
        trigger(addCreditCard)
    }

    fun onAddGiftCardClicked() {
        _changedPayment.value = true
        trigger(addGiftCard)
    }

    /**
     * The tip percentage is a whole number rounded down. For example, tip 3.0 on subtotal 20.0
     * gives 15, and 2.99 gives 14. Passing false skips the analytics event but still marks the
     * payment as changed and opens the picker.
     */
    fun onChangePaymentClicked(sendEvent: Boolean = true) {
        _changedPayment.value = true
        if (sendEvent) {
            val cartData = cart.value
            if (cartData != null) {
                val tipPercentage = (tipAmount.value / cartData.subtotal * 100).toInt()
                PotbellyAnalytics.logCheckoutChangePaymentEvent(
                    cart = cartData,
                    restaurant = sharedBasketViewModel.restaurant.value,
                    menu = sharedBasketViewModel.menu,
                    destinationText = "Change",
                    payment = selectedPaymentMethod.value,
                    paymentSelectionChanged = changedPayment.value,
                    tipPct = tipPercentage,
                    step = 3,
                )
            }
        }
        trigger(changePayment)
    }

    fun onChangeSecondaryClicked() {
        _changedPayment.value = true
        trigger(changeSecondary)
    }

    /**
     * The dialog action is logged before the dialog flag is cleared. No change-payment analytics
     * event is sent, because this click is already logged as a dialog action.
     */
    fun onChooseDifferentMethodClick() {
        logPaymentDeclinedModalAction(
            destination = "/change_payment_method",
            destinationText = "choose a different method",
        )
        _showPaymentDeclinedDialog.value = false
        onChangePaymentClicked(false)
    }

    fun onCompleteCheckout() {
        launchIO {
            isLoading.wrapIndicator {
                invokeOnCompleteCheckout()
            }
        }
    }

    fun onGooglePayClicked() {
        _changedPayment.value = true
        _selectedPaymentMethod.value = Payment.GooglePay
    }

    fun onOtherTipSaved() {
        updateTip(otherTipAmount.value)
    }

    /**
     * Closes the declined dialog and opens the add-card screen, with the action logged first.
     */
    fun onReEnterCardClicked() {
        logPaymentDeclinedModalAction(
            destination = "/add_payment_method",
            destinationText = "re-enter card",
        )
        _showPaymentDeclinedDialog.value = false
        onAddCreditCardClicked()
    }

    /**
     * Removing the gift card moves any secondary card event into the primary slot, keeping its
     * saveCard choice. The cardValidated collector in init then makes that card the primary
     * payment.
     */
    fun onRemoveGiftCardClicked() {
        CheckoutViewModel.secondaryCardValidated.value?.run {
            CheckoutViewModel.cardValidated.value = CardValidatedEvent(
                paymentMethod = this.paymentMethod,
                saveCard = this.saveCard,
            )
        }
        CheckoutViewModel.secondaryCardValidated.value = null
    }

    fun setOtherTipAmount(amount: Double) {
        _otherTipAmount.value = amount
    }

    /**
     * The choice is also stored on the shared basket, so getDefaultTipType returns it later.
     * Setting _tipType starts the percentage collector in init, which may update the tip.
     */
    fun setTipType(tipType: TipType) {
        sharedBasketViewModel.updateTipInformation(tipType)
        _tipType.value = tipType
    }

    /**
     * A canceled sheet is ignored. A failure is shown and logged only when its error has a
     * message, and a completed result passes the payment method to the caller's submit.
     */
    fun googlePayResultCallback(result: GooglePayResult, onCompleted: (IPaymentMethod) -> Unit) {
        when (result) {
            is GooglePayResult.Canceled -> {}
            is GooglePayResult.Failed -> {
                result.error.message?.let {
                    showToast(it)
                    PotbellyAnalytics.logErrorEvent("google pay",
                        it,
                        (result.error.message ?: result.error.localizedMessage)!!)
                }
            }
            is GooglePayResult.Completed -> onCompleted(result.paymentMethod)
        }
    }
}
