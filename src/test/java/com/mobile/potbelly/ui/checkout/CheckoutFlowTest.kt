package com.mobile.potbelly.ui.checkout

import com.braze.Braze
import com.braze.configuration.BrazeConfig
import com.braze.support.BrazeLogger
import java.util.concurrent.CopyOnWriteArrayList
import org.robolectric.RuntimeEnvironment
import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.checkout2.CartProduct
import app.service.api.CartApi
import app.service.api.OrderStatusApi
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.mobile.potbelly.compose.checkout.CheckoutScreen
import com.mobile.potbelly.compose.checkout.TipType
import com.mobile.potbelly.compose.resources.PotbellyUITheme
import com.mobile.potbelly.ui.BaseViewModel
import com.mobile.potbelly.ui.checkout.olopay.OloPayStateHolder
import com.google.android.gms.wallet.button.PayButton
import android.view.View
import android.view.ViewGroup
import com.mobile.potbelly.ui.cart.SharedBasketViewModel
import com.mobile.potbelly.ui.checkout.addcredit.AddCreditViewModel
import com.mobile.potbelly.ui.checkout.addgiftcard.AddGiftCardViewModel
import com.mobile.potbelly.ui.checkout.contactinfobottomsheet.ContactInfoViewModel
import com.selnonex.olopay.data.PaymentMethodParams
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import store.EncryptedDataStore
import store.GuestPreferencesStore
import testing.ComposeProbe
import testing.ViewModelKoin
import testing.StandInServers

/**
 * Checkout against the stand-in ordering server: a guest adds a card (tokenised by the payment
 * SDK stand-in) and places the basket's order, which reaches the confirmation event and Braze's purchase log.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CheckoutFlowTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startStandIns() = StandInServers.start()

        @AfterClass
        @JvmStatic
        fun stopStandIns() = StandInServers.stop()
    }

    @Before
    fun startKoinAsTheAppDoes() {
        ViewModelKoin.start()
    }

    @After
    fun stopKoinAfterwards() {
        CheckoutViewModel.cardValidated.value = null
        stopKoin()
    }

    private inline fun <reified T : Any> get(): T = KoinPlatform.getKoin().get()

    /** Runs the main looper until [block] gives a value (the view models work on IO and main). */
    private fun <T : Any> awaitMain(block: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            block()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun aGuestPaysByCardAndTheOrderReachesTheConfirmation() = runBlocking {
        val carts = get<CartApi>()
        val cart = carts.createCart(BigDecimal.fromInt(1001), false).getOrThrow()
        val sandwich = CartProduct(
            null, BigDecimal.fromInt(2201), null, null, 1, null, null, "", "", "", emptyList(), null, false,
        )
        carts.addProduct(cart.id, sandwich, false, false, null).getOrThrow()
        get<EncryptedDataStore>().basketId = cart.id
        val basket = get<SharedBasketViewModel>()
        basket.updateCart(carts.retrieve(cart.id).getOrThrow())
        basket.updateGuestInformation("Grace", "Hopper", "grace@example.com", "3125550100")

        // The add-card sheet: the stand-in SDK turns the fields into a payment method.
        val addCredit = AddCreditViewModel()
        addCredit.paymentMethodParams.value = PaymentMethodParams("4242424242424242", 12, 2030, "123", "60606")
        addCredit.onBottomCtaClicked()
        val card = withTimeout(5_000) { addCredit.cardValidated.first() }
        assertEquals("4242", card.paymentMethod.last4)
        CheckoutViewModel.cardValidated.value = card

        // Braze offline, its log read back: the purchase the view model logs reaches it.
        val brazeLog = CopyOnWriteArrayList<String>()
        Braze.outboundNetworkRequestsOffline = true
        BrazeLogger.logLevel = android.util.Log.VERBOSE
        BrazeLogger.onLoggedCallback = { _, message, _ -> brazeLog += message }
        Braze.configure(RuntimeEnvironment.getApplication(), BrazeConfig.Builder().setApiKey("test-key").build())

        val checkout = CheckoutViewModel(SavedStateHandle())
        awaitMain { checkout.selectedPaymentMethod.value }
        checkout.onCompleteCheckout()
        // The confirmation event keeps its last value, so it is read once it has fired.
        val order = awaitMain { checkout.showOrderConfirmation.replayCache.firstOrNull() }
        val purchase = awaitMain { brazeLog.firstOrNull { "Attempting to log event" in it && "\"order_id\": \"${order.id}\"" in it } }
        assertTrue(purchase, "\"store_id\": \"1001\"" in purchase)

        val stored = get<OrderStatusApi>().checkStatusByOrderId(order.id, false).getOrThrow()
        assertEquals(order.total, stored.total, 0.001)
        assertNull(basket.sharedCart.value)
    }

    @Test
    fun theGooglePayButtonShowsForGooglePayAndItsClickAsksGooglePayForTheTotal() = runBlocking {
        val carts = get<CartApi>()
        val cart = carts.createCart(BigDecimal.fromInt(1001), false).getOrThrow()
        val sandwich = CartProduct(
            null, BigDecimal.fromInt(2201), null, null, 1, null, null, "", "", "", emptyList(), null, false,
        )
        carts.addProduct(cart.id, sandwich, false, false, null).getOrThrow()
        get<EncryptedDataStore>().basketId = cart.id
        get<SharedBasketViewModel>().updateCart(carts.retrieve(cart.id).getOrThrow())
        OloPayStateHolder.setGooglePayReadyState(true)

        val checkout = CheckoutViewModel(SavedStateHandle())
        checkout.onGooglePayClicked()
        val total = awaitMain { checkout.totalAmount.value.takeIf { it > 0.0 } }
        val probe = ComposeProbe.show { PotbellyUITheme { CheckoutScreen(checkout.toState {}) } }
        fun payButtons(view: View): List<PayButton> = when (view) {
            is PayButton -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { payButtons(view.getChildAt(it)) }
            else -> emptyList()
        }
        val button = awaitMain { probe.roots().flatMap { payButtons(it.view) }.firstOrNull { it.isEnabled } }

        button.performClick()
        val event = awaitMain { BaseViewModel.googlePay.replayCache.firstOrNull() }
        assertEquals(total, event.amount, 0.001)
    }

    @Test
    fun aGiftCardReadsItsBalanceAndAWrongPinShowsAnError() = runBlocking {
        val carts = get<CartApi>()
        val cart = carts.createCart(BigDecimal.fromInt(1001), false).getOrThrow()
        get<EncryptedDataStore>().basketId = cart.id
        get<SharedBasketViewModel>().updateCart(cart)

        val giftCard = AddGiftCardViewModel(SavedStateHandle())
        giftCard.updateCardNumber("6006491234567890")
        giftCard.updatePinNumber("9999")
        awaitMain { giftCard.bottomCtaEnabled.value.takeIf { it } }
        giftCard.onAddGiftCard()
        assertEquals("", awaitMain { giftCard.inlineError.value })

        giftCard.updatePinNumber("1234")
        giftCard.onAddGiftCard()
        val entered = awaitMain { giftCard.giftCardEntered.replayCache.firstOrNull() }
        assertEquals(25.0, entered.balance, 0.001)
        assertNull(giftCard.inlineError.value)
    }

    @Test
    fun aTipChoiceSetsTheBasketsTipAndTheTotalAddsItUp() = runBlocking {
        val carts = get<CartApi>()
        val cart = carts.createCart(BigDecimal.fromInt(1001), false).getOrThrow()
        val sandwich = CartProduct(
            null, BigDecimal.fromInt(2201), null, null, 5, null, null, "", "", "", emptyList(), null, false,
        )
        carts.addProduct(cart.id, sandwich, false, false, null).getOrThrow()
        get<EncryptedDataStore>().basketId = cart.id
        get<SharedBasketViewModel>().updateCart(carts.retrieve(cart.id).getOrThrow())

        val checkout = CheckoutViewModel(SavedStateHandle())
        checkout.setTipType(TipType.TWENTY_PERCENT)
        // 20% of the 9.95 subtotal, as the basket now holds it.
        val tip = awaitMain { checkout.tipAmount.value.takeIf { it > 0.0 } }
        assertEquals(1.99, tip, 0.001)
        val total = awaitMain { checkout.totalAmount.value.takeIf { it > 9.95 + tip - 0.001 } }
        assertEquals(checkout.subTotalAmount.value + checkout.taxAmount.value + tip, total, 0.001)
        // No gift card: the one payment pays it all. A gift card without tips pays up to its balance.
        assertEquals(0.0, checkout.remainingBalance.value, 0.001)
        CheckoutViewModel.giftCardEntered.value = GiftCardEvent("6006491234567890", "1234", 5.0, supportsTip = false)
        val remaining = awaitMain { checkout.remainingBalance.value.takeIf { it > 0.0 } }
        assertEquals(total - 5.0, remaining, 0.001)
        CheckoutViewModel.giftCardEntered.value = GiftCardEvent("6006491234567890", "1234", 50.0, supportsTip = false)
        assertEquals(tip, awaitMain { checkout.remainingBalance.value.takeIf { it < total - 5.0 } }, 0.001)
        CheckoutViewModel.giftCardEntered.value = null
    }

    @Test
    fun aGuestsContactDetailsReachTheBasketAndCheckoutGoesOn() {
        val contactInfo = ContactInfoViewModel(SavedStateHandle(), "Contact Info Form", "pre checkout")
        contactInfo.updateFirstName("Grace")
        contactInfo.updateLastName("Hopper")
        contactInfo.updateEmail("grace@example.com")
        contactInfo.updatePhoneNumber("3125550100")
        awaitMain { contactInfo.continueEnabled.value.takeIf { it } }
        contactInfo.onContinue()

        awaitMain { contactInfo.continueAsGuest.replayCache.firstOrNull() }
        val basket = get<SharedBasketViewModel>()
        assertEquals("grace@example.com", basket.guestEmail.value)
        assertEquals("Hopper", get<GuestPreferencesStore>().guestLastName)
    }
}
