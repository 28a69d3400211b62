package com.mobile.potbelly.ui.order.details

import android.app.Application
import android.os.Looper
import androidx.compose.material3.Text
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.checkout2.CartProduct
import app.network.ApiSettings
import app.service.api.CartApi
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.ui.MenuCategories
import com.mobile.potbelly.ui.OrderDetails
import com.mobile.potbelly.ui.OrderRoute
import com.mobile.potbelly.ui.cart.SharedBasketViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
import store.EncryptedDataStore
import stubs.server.StandIns
import testing.AndroidHttp
import testing.ComposeProbe
import testing.ViewModelKoin

/**
 * The older order details screen through its route, view model and the stand-in ordering server:
 * it shows the basket's handoff, time wanted and restaurant, and a handoff chosen on it is saved to
 * the stand-in basket before the menu opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderDetailsScreenFlowTest {

    companion object {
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
            StandIns.stop()
        }
    }

    @Before
    fun startKoinAsTheAppDoes() {
        ViewModelKoin.start()
        // As the app module declares it.
        loadKoinModules(module { viewModel { OrderDetailsViewModel(get()) } })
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
    fun theBasketsHandoffTimeAndRestaurantShowAndDriveThruReachesTheBasket() {
        val koin = KoinPlatform.getKoin()
        val carts = koin.get<CartApi>()
        // A pickup basket at the restaurant that offers drive-thru.
        val cart = runBlocking {
            val cart = carts.createCart(BigDecimal.fromInt(1002), false).getOrThrow()
            val sandwich = CartProduct(
                null, BigDecimal.fromInt(2201), null, null, 1, null, null, "", "", "", emptyList(), null, false,
            )
            carts.addProduct(cart.id, sandwich, false, false, null).getOrThrow()
            carts.retrieve(cart.id).getOrThrow()
        }
        koin.get<EncryptedDataStore>().basketId = cart.id
        koin.get<SharedBasketViewModel>().updateCart(cart)

        // The route as the nav graph registers it, opened from the order tab with its time section.
        lateinit var navController: NavHostController
        val probe = ComposeProbe.show {
            navController = rememberNavController()
            NavHost(navController, startDestination = OrderRoute) {
                composable<OrderRoute> { }
                composable<MenuCategories> { Text("menu opened") }
                oldOrderDetailsScreenComposable(navController, null)
            }
        }
        navController.navigate(OrderDetails(showTimingSection = true))
        val context = probe.activity
        // The pickup summary names the basket's restaurant.
        val texts = awaitMain { probe.texts().takeIf { "The App Kitchen - Madison Street" in it } }
        assertTrue(texts.toString(), context.getString(R.string.catering_pickup) in texts)
        assertTrue(texts.toString(), context.getString(R.string.delivery) in texts)
        assertTrue(texts.toString(), context.getString(R.string.order_get_asap_button) in texts)
        assertTrue(texts.toString(), context.getString(R.string.time_frame_text) in texts)

        probe.click(context.getString(R.string.drive_thru_pick_up_button))
        probe.click(context.getString(R.string.continue_to_menu))

        awaitMain { probe.texts().takeIf { "menu opened" in it } }
        assertEquals("drivethru", runBlocking { carts.retrieve(cart.id).getOrThrow() }.deliveryMode?.value)
    }
}
