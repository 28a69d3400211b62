package com.mobile.potbelly.ui.order

import android.app.Application
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.service.api.CartApi
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.mobile.potbelly.domain.utils.device.DeviceUtils
import com.mobile.potbelly.ui.Toaster
import com.mobile.potbelly.ui.cart.CartViewModel
import com.mobile.potbelly.ui.ProductCustomization
import com.mobile.potbelly.ui.customize.UpsellCartScreenViewModel
import com.mobile.potbelly.ui.customize.toState
import com.mobile.potbelly.compose.menu.product.customize.UpsellCartScreen
import com.mobile.potbelly.compose.cart.CartDrawerScreen
import com.mobile.potbelly.compose.menu.categories.MenuCategoriesScreen
import com.mobile.potbelly.ui.menu.categories.toState
import com.mobile.potbelly.ui.cart.toState as toCartState
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import kotlinx.coroutines.flow.first
import testing.ComposeProbe
import com.mobile.potbelly.ui.cart.SharedBasketViewModel
import com.mobile.potbelly.ui.menu.categories.MenuCategoriesViewModel
import com.mobile.potbelly.ui.menu.product.ProductCustomizationViewModel
import com.mobile.potbelly.ui.order.location.store.StoreDetailsViewModel
import com.mobile.potbelly.ui.order.location.tooltip.LocationTooltipDelegate
import com.mobile.potbelly.ui.order.location.tooltip.LocationTooltipImpl
import com.mobile.potbelly.utils.ToasterImpl
import com.mobile.potbelly.utils.device.DeviceUtilsImpl
import com.syladex.kmpignite.data.di.dataModule
import com.syladex.kmpignite.data.di.networkModule
import dispatchers.DefaultDispatcherProvider
import dispatchers.DispatcherProvider
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import logging.LogcatLogger
import logging.Logger
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper
import testing.StandInServers

/**
 * Order setup, menu, product customisation and the bag, each through its view model as the app's
 * modules join it, against the stand-in ordering server (restaurant 1001, its menu and options).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderMenuBagJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startStandIns() = StandInServers.start()

        @AfterClass
        @JvmStatic
        fun stopStandIns() = StandInServers.stop()
    }

    @Before
    fun startKoinWithTheAppsBindings() {
        val context: Context = RuntimeEnvironment.getApplication()
        startKoin {
            modules(
                module {
                    single<Context> { context }
                    single<DispatcherProvider> { DefaultDispatcherProvider() }
                    single<Logger> { LogcatLogger() }
                    single<Toaster> { ToasterImpl() }
                    single<DeviceUtils> { DeviceUtilsImpl() }
                    single { SharedBasketViewModel() }
                    single<LocationTooltipDelegate> { LocationTooltipImpl() }
                },
                networkModule,
                dataModule,
            )
        }
    }

    @After
    fun stopKoinAfterwards() {
        stopKoin()
    }

    private inline fun <reified T : Any> get(): T = KoinPlatform.getKoin().get()

    /** Runs the main looper until [done] holds (the view models work on the IO dispatcher). */
    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** A basket at restaurant 1001 shared as the bag, as the order setup leaves it. */
    private fun startABasket() = runBlocking {
        val cart = get<CartApi>().createCart(BigDecimal.fromInt(1001), false).getOrThrow()
        get<SharedBasketViewModel>().updateCart(cart)
        cart
    }

    @Test
    fun orderSetupShowsTheChosenStoresDetails() {
        val vm = StoreDetailsViewModel(SavedStateHandle(mapOf("restaurantId" to "1001")))
        waitUntil { vm.selectedRestaurant.value != null }
        val store = vm.selectedRestaurant.value!!
        assertEquals("The App Kitchen - Wacker Drive", store.name)
        assertTrue(store.fullAddress.startsWith("233 S Wacker Dr"))
        assertEquals("(312) 555-0101", store.phoneNumber)
    }

    @Test
    fun theMenuListsTheRestaurantsCategories() {
        startABasket()
        val vm = MenuCategoriesViewModel(SavedStateHandle())
        waitUntil { vm.menuCategoriesList.value.isNotEmpty() }
        val names = vm.menuCategoriesList.value.map { it.name }
        assertTrue(names.containsAll(listOf("Sandwiches", "Soups & Salads", "Drinks")))
    }

    @Test
    fun theCategoriesScreenOpensTheChosenCategorysPager() {
        startABasket()
        val vm = MenuCategoriesViewModel(SavedStateHandle())
        waitUntil { vm.menuCategoriesList.value.isNotEmpty() }
        val probe = ComposeProbe.show { MenuCategoriesScreen(vm.toState()) }
        probe.click("Sandwiches")
        val opened: String = runBlocking { withTimeout(5_000) { vm.launchMenuPagerScreen.first() } }
        assertEquals(vm.menuCategoriesList.value.first { it.name == "Sandwiches" }.id, opened)
    }

    @Test
    fun aCustomizedProductGoesIntoTheBagWithItsOptionPrice() {
        startABasket()
        val vm = ProductCustomizationViewModel(SavedStateHandle(mapOf("menuProductId" to 2001)))
        waitUntil { vm.menuProductOptions.value.orEmpty().isNotEmpty() }
        val bread = vm.menuProductOptions.value!!.first { it.description == "Bread" }
        val glutenFree = bread.options.filterNotNull().first { it.name == "Gluten-free" }
        vm.onSingleSelectionClicked(bread, glutenFree, true)
        vm.addProductToBag()
        val shared = get<SharedBasketViewModel>()
        waitUntil { shared.sharedCart.value?.products.orEmpty().isNotEmpty() }
        val item = shared.sharedCart.value!!.products.single()
        assertEquals("Turkey Club", item.name)
        assertEquals(8.49 + 1.5, shared.sharedCart.value!!.subtotal, 0.001)
    }

    @Test
    fun theBagChangesQuantitiesAndTotals() {
        val cart = startABasket()
        runBlocking {
            val product = app.checkout2.CartProduct(
                null, BigDecimal.fromInt(2201), null, null, 2, null, null, "", "", "", emptyList(), null, false,
            )
            get<CartApi>().addProduct(cart.id, product, false, false, null).getOrThrow()
            get<SharedBasketViewModel>().updateCart(get<CartApi>().retrieve(cart.id).getOrThrow())
        }
        val vm = CartViewModel(SavedStateHandle())
        waitUntil { vm.cartItemList.value.isNotEmpty() }
        val item = vm.cartItemList.value.single()
        assertEquals(2, item.quantity)
        vm.increaseItemClicked(item)
        waitUntil { vm.cartItemList.value.single().quantity == 3 }
        assertEquals(3 * 1.99, vm.subTotalPrice.value!!.toDouble(), 0.001)
        vm.removeItemClicked(vm.cartItemList.value.single())
        waitUntil { vm.cartItemList.value.none { !it.itemRemoved } }
        assertEquals(0.0, vm.subTotalPrice.value!!.toDouble(), 0.001)
    }
    @Test
    fun theCartDrawerShowsTheBasketsItemAndItsPlusButtonAddsOne() {
        val cart = startABasket()
        runBlocking {
            val product = app.checkout2.CartProduct(
                null, BigDecimal.fromInt(2201), null, null, 1, null, null, "", "", "", emptyList(), null, false,
            )
            get<CartApi>().addProduct(cart.id, product, false, false, null).getOrThrow()
            get<SharedBasketViewModel>().updateCart(get<CartApi>().retrieve(cart.id).getOrThrow())
        }
        val vm = CartViewModel(SavedStateHandle())
        waitUntil { vm.cartItemList.value.isNotEmpty() }
        val probe = ComposeProbe.show { CartDrawerScreen(vm.toCartState()) }
        val name = vm.cartItemList.value.single().name!!
        assertTrue(probe.texts().contains(name))
        probe.click(probe.nodes().first {
            it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("$name +") == true
        })
        waitUntil { vm.cartItemList.value.single().quantity == 2 }
        waitUntil { probe.texts().count { it == "$3.98" } >= 2 }
    }

    @Test
    fun afterAddingTheUpsellScreenOffersTheSuggestedProducts() {
        val cart = startABasket()
        runBlocking {
            val sandwich = app.checkout2.CartProduct(
                null, BigDecimal.fromInt(2202), null, null, 1, null, null, "", "", "", emptyList(), null, false,
            )
            get<CartApi>().addProduct(cart.id, sandwich, false, false, null).getOrThrow()
            get<SharedBasketViewModel>().updateCart(get<CartApi>().retrieve(cart.id).getOrThrow())
        }
        val vm = UpsellCartScreenViewModel(SavedStateHandle(mapOf("itemNameAdded" to "Oatmeal Cookie")))
        waitUntil { vm.upsellMenuProducts.value.isNotEmpty() }
        val probe = ComposeProbe.show { UpsellCartScreen(vm.toState()) }
        assertTrue(probe.texts().none { it == "Oatmeal Cookie" })
        probe.click("Chocolate Chip Cookie")
        val opened: ProductCustomization = runBlocking { vm.navigateProductCustomize.first() }
        assertEquals("Chocolate Chip Cookie", opened.productName)
    }
}
