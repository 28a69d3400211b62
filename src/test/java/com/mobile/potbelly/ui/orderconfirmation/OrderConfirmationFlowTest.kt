package com.mobile.potbelly.ui.orderconfirmation

import android.app.Application
import android.os.Looper
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.checkout2.BillingMethod
import app.checkout2.CartProduct
import app.checkout2.SubmitSinglePaymentRequest
import app.checkout2.UserType
import app.service.api.CartApi
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.ui.OrderConfirmation
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.ComposeProbe
import testing.ViewModelKoin
import testing.StandInServers

/**
 * The confirmation of an order placed on the stand-in ordering server, through its route: the
 * screen shows the order's items and total, and its restaurant.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderConfirmationFlowTest {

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
        // As the app module declares it.
        loadKoinModules(module { viewModel { OrderConfirmationViewModel(get()) } })
    }

    @After
    fun stopKoinAfterwards() {
        stopKoin()
    }

    private fun <T : Any> awaitMain(block: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            block()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun aPlacedOrderShowsItsItemsTotalAndRestaurant() {
        val carts = KoinPlatform.getKoin().get<CartApi>()
        val placed = runBlocking {
            val cart = carts.createCart(BigDecimal.fromInt(1001), false).getOrThrow()
            val sandwich = CartProduct(
                null, BigDecimal.fromInt(2201), null, null, 2, null, null, "", "", "", emptyList(), null, false,
            )
            carts.addProduct(cart.id, sandwich, false, false, null).getOrThrow()
            val payment = SubmitSinglePaymentRequest(
                null, UserType.GUEST, "Grace", "Hopper", "grace@example.com", "3125550100",
                BillingMethod.CREDIT_CARD_TOKEN, null, null, null, 2030, 12, "60606", false, "tok_visa", "Visa", "4242",
            )
            carts.submit(cart.id, payment, false).getOrThrow()
        }

        // The route as the nav graph registers it, opened on the placed order.
        val probe = ComposeProbe.show {
            val navController = rememberNavController()
            NavHost(navController, startDestination = OrderConfirmation(placed.id, placed.oloId, false)) {
                orderConfirmationComposable(navController, null)
            }
        }
        val context = probe.activity
        val itemsLine = context.resources.getQuantityString(R.plurals.order_confirmation_items_count, 2, 2)
        val texts = awaitMain { probe.texts().takeIf { itemsLine in it && "Chicago" in it.joinToString() } }
        assertTrue(texts.toString(), texts.any { it.contains(String.format("%.2f", placed.total)) })
    }
}
