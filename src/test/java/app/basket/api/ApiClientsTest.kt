package app.basket.api

import android.app.Application
import android.content.Context
import app.network.ApiSettings
import app.rewards.CalculatePriceRequestDto
import app.rewards.OrderItemDto
import app.rewards.OrderItemGroupDto
import app.rewards.RecipientDto
import cart.AddProductRequestDto
import cart.CreateCartRequestDto
import cart.SubmitSinglePaymentRequestDto
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.sun.net.httpserver.HttpServer
import app.session.SessionStore
import com.syladex.kmpignite.data.di.networkModule
import com.syladex.kmpignite.data.repository.AuthTokenRepositoryImpl
import store.EncryptedDataStore
import data.model.user.AuthenticateRequestDto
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
import stubs.server.StandIns
import testing.AndroidHttp
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * The app's API clients, as the network module builds them, against the stand-in ordering
 * server: one call per API family decodes its answer, and error answers become the clients'
 * exceptions.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiClientsTest {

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
    fun startKoinWithTheNetworkModule() {
        val context: Context = RuntimeEnvironment.getApplication()
        startKoin { modules(module { single<Context> { context } }, networkModule) }
    }

    @After
    fun stopKoinAfterwards() {
        stopKoin()
    }

    private inline fun <reified T : Any> get(): T = KoinPlatform.getKoin().get()

    @Test
    fun restaurantsAndTheirMenuDecode() = runBlocking {
        val restaurants = get<RestaurantApi>()
        assertEquals("Chicago", restaurants.getRestaurantById(1001, false).getOrThrow().city)
        val week = restaurants.getCalendars(1001, "20261214", "20261220").getOrThrow()
        assertEquals(7, week.calendars.first().ranges.size)
        val menu = restaurants.getMenuCategories(1001, false, null).getOrThrow()
        assertTrue(menu.menu!!.categories!!.isNotEmpty())
    }

    @Test
    fun aBasketFilledAndSubmittedBecomesAnOrder() = runBlocking {
        val baskets = get<CartService>()
        val basket = baskets.createBasket(false, CreateCartRequestDto(BigDecimal.fromInt(1001)))
        val filled = baskets.addProducts(
            basket.id,
            AddProductRequestDto(BigDecimal.fromInt(2201), 2, "", "", "", ""),
            false,
        ).getOrThrow()
        assertEquals(3.98, filled.subtotal, 0.001)
        val placed = baskets.submitBasket(
            basket.id,
            SubmitSinglePaymentRequestDto(
                billingMethod = "cash",
                userType = "guest",
                firstName = "Grace",
                lastName = "Hopper",
                emailAddress = "grace@example.com",
            ),
            false,
        ).getOrThrow()
        val order = get<OrderService>().getOrder(placed.id, false).getOrThrow()
        assertEquals(placed.total, order.total, 0.001)
    }

    @Test
    fun aSignedInUserPricesARewardInTheirCoins() = runBlocking {
        val user = get<UserService>().signIn(AuthenticateRequestDto("ada@example.com", "Password1!")).getOrThrow()
        assertEquals("ada@example.com", user.emailAddress)
        val request = CalculatePriceRequestDto(
            user.paytronixAccessToken, "merchant", "REWARDS_FROM_POINTS", user.paytronixCard,
            listOf(OrderItemGroupDto(1, RecipientDto("Ada"), listOf(OrderItemDto(1, "COOKIE", 1)))),
        )
        val price = get<RewardsRepository>().calculatePrice(request).getOrThrow()
        assertEquals("success", price.result)
        assertEquals(50.0, price.order!!.totalPrice, 0.001)
    }

    @Test
    fun contentEntriesDecode() = runBlocking {
        val content = get<ContentfulSource>()
        val entries = content.fetchEntries(content.buildChannelHeaders(false), "config").getOrThrow()
        assertTrue(entries.items.isNotEmpty())
    }

    @Test
    fun addressAutocompleteFindsTheTypedStreet() = runBlocking {
        val found = AddressSearchApi().searchAddresses("233 wacker").getOrThrow()
        assertEquals(listOf("S Wacker Dr"), found.addresses.map { it.street })
        assertEquals("60606", found.addresses.single().postalCode)
    }

    @Test
    fun aRefusedRequestBecomesARequestException() = runBlocking {
        val failure = get<RestaurantApi>().getRestaurantById(999_999, false).exceptionOrNull()
        assertEquals(404, (failure as RequestException).code)
    }

    @Test
    fun aServerFailureBecomesAConnectionException() = runBlocking {
        val failing = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        failing.createContext("/") { exchange -> exchange.sendResponseHeaders(503, -1); exchange.close() }
        failing.start()
        try {
            System.setProperty(ApiSettings.BASE_URL_PROPERTY, "http://localhost:${failing.address.port}/")
            val failure = get<RestaurantApi>().getRestaurantById(1001, false).exceptionOrNull()
            assertEquals(500, (failure as InternetConnectionException).code)
        } finally {
            System.setProperty(ApiSettings.BASE_URL_PROPERTY, StandIns.orderingBaseUrl())
            failing.stop(0)
        }
    }

    @Test
    fun signedOutTokensClearAndCoinsPerSpendReadBackFromTheSessionStore() = runBlocking {
        KoinPlatform.getKoin().loadModules(listOf(module { single<EncryptedDataStore> { SessionStore() } }))
        val storage = AuthTokenRepositoryImpl()
        storage.storeToken("token")
        storage.storeCoinsPerSpend("10 coins per dollar")
        storage.invalidateAuthToken()
        assertEquals("", storage.fetchToken())
        assertEquals("10 coins per dollar", get<EncryptedDataStore>().coinsPerSpend)
    }
}
