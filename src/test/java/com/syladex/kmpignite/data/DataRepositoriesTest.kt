package com.syladex.kmpignite.data

import android.app.Application
import android.content.Context
import app.basket.api.RequestException
import app.checkout2.BillingMethod
import app.model.ItemConfig
import app.checkout2.CartProduct
import app.checkout2.SubmitSinglePaymentRequest
import app.checkout2.UserType
import app.service.api.AccountApi
import app.service.api.CartApi
import app.service.api.ConfigApi
import app.service.api.OptionsApi
import app.service.api.OrderStatusApi
import app.service.api.RestaurantApi
import app.service.api.SaleApi
import app.service.api.StorageApi
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.syladex.kmpignite.data.di.dataModule
import com.syladex.kmpignite.data.di.networkModule
import kotlinx.coroutines.runBlocking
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
import org.robolectric.annotation.Config
import store.EncryptedDataStore
import store.GuestPreferencesStore
import testing.StandInServers

/**
 * The repositories as the data and network modules bind them, against the stand-in ordering
 * server: one call per API family decodes its answer into the domain types the screens read.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataRepositoriesTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startStandIns() = StandInServers.start()

        @AfterClass
        @JvmStatic
        fun stopStandIns() = StandInServers.stop()
    }

    @Before
    fun startKoinWithTheDataModules() {
        val context: Context = RuntimeEnvironment.getApplication()
        startKoin { modules(module { single<Context> { context } }, networkModule, dataModule) }
    }

    @After
    fun stopKoinAfterwards() {
        stopKoin()
    }

    private inline fun <reified T : Any> get(): T = KoinPlatform.getKoin().get()

    @Test
    fun everyDataBindingResolves() {
        listOf(
            get<CartApi>(), get<ConfigApi>(), get<OrderStatusApi>(), get<OptionsApi>(), get<RestaurantApi>(),
            get<StorageApi>(), get<EncryptedDataStore>(), get<GuestPreferencesStore>(), get<AccountApi>(), get<SaleApi>(),
        )
    }

    @Test
    fun aRestaurantAndItsMenuDecode() = runBlocking {
        val restaurants = get<RestaurantApi>()
        assertEquals("Chicago", restaurants.restaurantByRestaurantId(1001u, false).getOrThrow().city)
        val menu = restaurants.menu(1001u, false, null).getOrThrow().menu!!
        assertTrue(menu.categories.isNotEmpty())
    }

    @Test
    fun aBasketFilledAndSubmittedShowsAsTheOrder() = runBlocking {
        val carts = get<CartApi>()
        val cart = carts.createCart(BigDecimal.fromInt(1001), false).getOrThrow()
        val product = CartProduct(
            null, BigDecimal.fromInt(2201), null, null, 2, null, null, "", "", "", emptyList(), null, false,
        )
        carts.addProduct(cart.id, product, false, false, null).getOrThrow()
        val filled = carts.retrieve(cart.id).getOrThrow()
        assertEquals(3.98, filled.subtotal, 0.001)
        assertEquals(2, filled.products.single().quantity)
        val payment = SubmitSinglePaymentRequest(
            null, UserType.GUEST, "Grace", "Hopper", "grace@example.com", "3125550100",
            BillingMethod.CREDIT_CARD_TOKEN, null, null, null, 2030, 12, "60606", false, "tok_visa", "Visa", "4242",
        )
        val placed = carts.submit(cart.id, payment, false).getOrThrow()
        val order = get<OrderStatusApi>().checkStatusByOrderId(placed.id, false).getOrThrow()
        assertEquals(placed.total, order.total, 0.001)
        assertEquals(1001, order.vendorId.intValue())
    }

    @Test
    fun aSignedInUserSeesTheRewardsStore() = runBlocking {
        val accounts = get<AccountApi>()
        val token = accounts.authenticate("ada@example.com", "Password1!", null).getOrThrow()
        assertEquals("ada@example.com", token.emailAddress)
        assertTrue(accounts.isLoggedIn())
        val store = accounts.getSaleConfig(token.paytronixCard, 10).getOrThrow()
        assertTrue(store.program.itemConfigs.filterIsInstance<ItemConfig>().any { it.code == "COOKIE" })
    }

    @Test
    fun theAppConfigGivesTheMinimumVersion() = runBlocking {
        val config = get<ConfigApi>().getAppConfigDefault().getOrThrow()
        assertEquals("8.0.0", config.items.single().fields.minimumVersion)
    }

    @Test
    fun aWrongPasswordBecomesARequestException() = runBlocking {
        val failure = get<AccountApi>().authenticate("ada@example.com", "wrong", null).exceptionOrNull()
        assertEquals(401, (failure as RequestException).code)
    }
}
