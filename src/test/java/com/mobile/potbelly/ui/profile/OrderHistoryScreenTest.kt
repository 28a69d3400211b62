package com.mobile.potbelly.ui.profile

import android.app.Application
import android.os.Looper
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.checkout2.BillingMethod
import app.checkout2.CartProduct
import app.checkout2.SubmitSinglePaymentRequest
import app.checkout2.UserType
import app.service.api.AccountApi
import app.service.api.CartApi
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.mobile.potbelly.ui.ProfileOrderHistory
import com.mobile.potbelly.ui.profile.orderhistory.OrderHistoryViewModel
import com.mobile.potbelly.ui.profile.orderhistory.profileOrderHistoryComposable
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
 * The order history route as the nav graph registers it, with its view model from Koin, against
 * the stand-in ordering server: an order the signed-in user placed shows as a card.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderHistoryScreenTest {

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
        loadKoinModules(module { viewModel { OrderHistoryViewModel() } })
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

    @Test
    fun aSignedInUsersPlacedOrderShowsInHerHistory() {
        val koin = KoinPlatform.getKoin()
        runBlocking {
            koin.get<AccountApi>().authenticate("ada@example.com", "Password1!", null).getOrThrow()
            val carts = koin.get<CartApi>()
            val cart = carts.createCart(BigDecimal.fromInt(1001), false).getOrThrow()
            val cookie = CartProduct(
                null, BigDecimal.fromInt(2201), null, null, 1, null, null, "", "", "", emptyList(), null, false,
            )
            carts.addProduct(cart.id, cookie, false, false, null).getOrThrow()
            val payment = SubmitSinglePaymentRequest(
                null, UserType.USER, "Ada", "Lovelace", "ada@example.com", "3125550100",
                BillingMethod.CREDIT_CARD_TOKEN, null, null, null, 2030, 12, "60606", false, "tok_visa", "Visa", "4242",
            )
            carts.submit(cart.id, payment, false).getOrThrow()
        }

        val probe = ComposeProbe.show {
            val navController = rememberNavController()
            NavHost(navController, startDestination = ProfileOrderHistory) {
                profileOrderHistoryComposable(navController, null)
            }
        }
        val title = awaitMain { probe.findByTag("order_name_text_0").takeIf { it.isNotEmpty() } }
        assertTrue(probe.texts().toString(), "Chocolate Chip Cookie" in probe.texts())
        assertTrue(title.toString(), probe.findByTag("date_time_text_0").isNotEmpty())
        probe.activity.viewModelStore.clear()
        probe.idle()
    }
}
