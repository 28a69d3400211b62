package com.mobile.potbelly.ui.profile

import android.app.Application
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.checkout2.BillingMethod
import app.checkout2.CartProduct
import app.checkout2.SubmitSinglePaymentRequest
import app.checkout2.UserType
import app.network.ApiSettings
import app.service.api.AccountApi
import app.service.api.CartApi
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.mobile.potbelly.compose.utils.text.toCurrencyString
import com.mobile.potbelly.ui.ProfileOrderHistory
import com.mobile.potbelly.ui.profile.orderhistory.OrderHistoryViewModel
import com.mobile.potbelly.ui.profile.orderhistory.profileOrderHistoryComposable
import com.mobile.potbelly.ui.profile.orderhistory.receipt.ReceiptViewModel
import com.mobile.potbelly.ui.profile.orderhistory.receipt.receiptScreenComposable
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
import stubs.server.StandIns
import testing.AndroidHttp
import testing.ComposeProbe
import testing.ViewModelKoin

/**
 * The receipt route as the nav graph registers it, reached from order history, against the
 * stand-in ordering server: once an order's ready time has passed it is completed, its card offers
 * the receipt, and the receipt shows the order's items and total.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReceiptScreenTest {

    companion object {
        private val localTime = System.getProperty("standin.localTime")

        @BeforeClass
        @JvmStatic
        fun startStandIns() {
            AndroidHttp.install()
            StandIns.start()
            System.setProperty(ApiSettings.BASE_URL_PROPERTY, StandIns.orderingBaseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopStandIns() {
            System.clearProperty(ApiSettings.BASE_URL_PROPERTY)
            if (localTime == null) System.clearProperty("standin.localTime")
            else System.setProperty("standin.localTime", localTime)
            StandIns.stop()
        }
    }

    @Before
    fun startKoinAsTheAppDoes() {
        ViewModelKoin.start()
        loadKoinModules(module {
            viewModel { OrderHistoryViewModel() }
            viewModel { ReceiptViewModel(get()) }
        })
    }

    @After
    fun stopKoinAfterwards() {
        stopKoin()
    }

    private fun <T : Any> awaitMain(block: () -> T?): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            block()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    private fun ComposeProbe.textOf(tag: String): String? =
        findByTag(tag).firstOrNull()?.config?.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

    @Test
    fun aCompletedOrdersReceiptShowsItsItemsAndTotal() {
        val koin = KoinPlatform.getKoin()
        val order = runBlocking {
            koin.get<AccountApi>().authenticate("ada@example.com", "Password1!", null).getOrThrow()
            val carts = koin.get<CartApi>()
            val cart = carts.createCart(BigDecimal.fromInt(1001), false).getOrThrow()
            val cookie = CartProduct(
                null, BigDecimal.fromInt(2201), null, null, 2, null, null, "", "", "", emptyList(), null, false,
            )
            carts.addProduct(cart.id, cookie, false, false, null).getOrThrow()
            val payment = SubmitSinglePaymentRequest(
                null, UserType.USER, "Ada", "Lovelace", "ada@example.com", "3125550100",
                BillingMethod.CREDIT_CARD_TOKEN, null, null, null, 2030, 12, "60606", false, "tok_visa", "Visa", "4242",
            )
            carts.submit(cart.id, payment, false).getOrThrow()
        }
        // Later the same day at the restaurant: the order's ready time has passed.
        System.setProperty("standin.localTime", "23:59")

        val probe = ComposeProbe.show {
            val navController = rememberNavController()
            NavHost(navController, startDestination = ProfileOrderHistory) {
                profileOrderHistoryComposable(navController, null)
                receiptScreenComposable(navController, null)
            }
        }
        probe.click(awaitMain { probe.findByTag("view_receipt_button_0").firstOrNull() })

        assertEquals("Chocolate Chip Cookie", awaitMain { probe.textOf("receipt_item_0_name") })
        assertEquals("2", probe.textOf("receipt_item_0_number"))
        assertEquals(order.total.toCurrencyString(), probe.textOf("receipt_total_value"))
        probe.activity.viewModelStore.clear()
        probe.idle()
    }
}
