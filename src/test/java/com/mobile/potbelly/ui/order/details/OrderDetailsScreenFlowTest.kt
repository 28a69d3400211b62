package com.mobile.potbelly.ui.order.details

import android.app.Application
import android.os.Looper
import androidx.compose.material3.Text
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.checkout2.CartProduct
import app.network.ApiSettings
import app.service.api.CartApi
import app.service.api.LocationApi
import com.google.android.gms.maps.model.LatLng
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.ui.MenuCategories
import com.mobile.potbelly.ui.OrderDetails
import com.mobile.potbelly.ui.OrderRoute
import com.mobile.potbelly.ui.cart.SharedBasketViewModel
import com.syladex.kmpignite.data.repository.IgniteLocalityRepositoryImpl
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
 * the stand-in basket before the menu opens; a delivery address comes from the address-search
 * stand-in and is checked against the restaurants' delivery areas.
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
            System.setProperty(ApiSettings.LOCALITY_AUTOCOMPLETE_URL_PROPERTY, StandIns.localityAutocompleteUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopStandIns() {
            System.clearProperty(ApiSettings.BASE_URL_PROPERTY)
            System.clearProperty(ApiSettings.LOCALITY_AUTOCOMPLETE_URL_PROPERTY)
            StandIns.stop()
        }
    }

    @Before
    fun startKoinAsTheAppDoes() {
        ViewModelKoin.start()
        // As the app module declares it.
        loadKoinModules(module {
            viewModel { OrderDetailsViewModel(get()) }
            single<LocationApi> { IgniteLocalityRepositoryImpl() }
        })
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

    /** A pickup basket with one sandwich at the restaurant that delivers to 60606, 60607 and 60661. */
    private fun startAPickupBasket(): String {
        val koin = KoinPlatform.getKoin()
        val carts = koin.get<CartApi>()
        val cart = runBlocking {
            val cart = carts.createCart(BigDecimal.fromInt(1001), false).getOrThrow()
            val sandwich = CartProduct(
                null, BigDecimal.fromInt(2201), null, null, 1, null, null, "", "", "", emptyList(), null, false,
            )
            carts.addProduct(cart.id, sandwich, false, false, null).getOrThrow()
            carts.retrieve(cart.id).getOrThrow()
        }
        koin.get<EncryptedDataStore>().basketId = cart.id
        koin.get<SharedBasketViewModel>().updateCart(cart)
        return cart.id
    }

    /**
     * As [awaitMain], laying the probe's windows out first as a frame would: the lazy list of
     * suggestions places its items only then.
     */
    private fun <T : Any> awaitLaidOut(probe: ComposeProbe, block: () -> T?): T =
        awaitMain { probe.roots().forEach { it.measureAndLayoutForTest() }; block() }

    /** Delivery, an address typed and its suggestion chosen, then continue. */
    private fun deliverTo(probe: ComposeProbe, typed: String, suggested: String) {
        val context = probe.activity
        probe.click(context.getString(R.string.delivery))
        val field = awaitMain { probe.findByTag("location_search_text_field").firstOrNull() }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(typed))
        val suggestion = awaitLaidOut(probe) { probe.findByText(suggested, substring = true).firstOrNull() }
        probe.click(suggestion)
        awaitMain { probe.findByText(context.getString(R.string.continue_to_menu)).firstOrNull() }
        probe.click(context.getString(R.string.continue_to_menu))
    }

    @Test
    fun aDeliveryAddressFromTheSuggestionsReachesTheBasketOnlyInsideADeliveryArea() {
        val basketId = startAPickupBasket()
        val carts = KoinPlatform.getKoin().get<CartApi>()
        lateinit var navController: NavHostController
        val probe = ComposeProbe.show {
            navController = rememberNavController()
            NavHost(navController, startDestination = OrderRoute) {
                composable<OrderRoute> { }
                composable<MenuCategories> { Text("menu opened") }
                oldOrderDetailsScreenComposable(navController, null)
            }
        }
        val context = probe.activity

        // Outside every delivery area: the code's no-delivery message, and the basket stays pickup.
        navController.navigate(OrderDetails())
        deliverTo(probe, "2100 N Lincoln", "2100 N Lincoln Ave, Chicago, IL 60614")
        awaitMain { probe.findByText(context.getString(R.string.no_delivery_services_available_title)).firstOrNull() }
        assertEquals("pickup", runBlocking { carts.retrieve(basketId).getOrThrow() }.deliveryMode?.value)

        // Inside the restaurant's area: the basket becomes a delivery to that address.
        navController.popBackStack()
        navController.navigate(OrderDetails())
        deliverTo(probe, "233 S Wacker", "233 S Wacker Dr, Chicago, IL 60606")
        awaitMain { probe.texts().takeIf { "menu opened" in it } }
        val basket = runBlocking { carts.retrieve(basketId).getOrThrow() }
        assertEquals("dispatch", basket.deliveryMode?.value)
        assertEquals("60606", basket.deliveryAddress?.zipCode)
    }

    @Test
    fun withNoRestaurantYetTheNearbyListOffersTheStandInsRestaurantsAndSelectShopMakesOneTheOrders() {
        lateinit var navController: NavHostController
        val probe = ComposeProbe.show {
            navController = rememberNavController()
            NavHost(navController, startDestination = OrderRoute) {
                composable<OrderRoute> { }
                oldOrderDetailsScreenComposable(navController, null)
            }
        }
        val context = probe.activity
        navController.navigate(OrderDetails())
        // A place in the Loop, handed back as the location search hands its choice back.
        navController.currentBackStackEntry!!.savedStateHandle["latLong"] = LatLng(41.8800, -87.6370)

        // The nearby call's restaurants, nearest first, each with its distance and whether it is open.
        val listed = awaitLaidOut(probe) { probe.texts().takeIf { "The App Kitchen - Evanston" in it } }
        val wacker = listed.indexOf("The App Kitchen - Wacker Drive")
        assertTrue(listed.toString(), wacker in 0 until listed.indexOf("The App Kitchen - Madison Street"))
        val hours = listed[wacker + 2]
        assertTrue(hours, hours.startsWith("0.09 mi | "))
        assertTrue(hours, context.getString(R.string.open) in hours || context.getString(R.string.closed) in hours)

        probe.click(probe.findByTag("restaurant_0_select_shop_button").first())
        val chosen = awaitMain {
            probe.texts().takeIf { context.getString(R.string.order_get_asap_button) in it }
        }
        assertTrue(chosen.toString(), "The App Kitchen - Wacker Drive" in chosen)
        assertTrue(chosen.toString(), context.getString(R.string.time_frame_text) in chosen)
        assertTrue(chosen.toString(), "The App Kitchen - Madison Street" !in chosen)
    }
}
