package app.basket.api

import android.app.Application
import app.network.ApiSettings
import app.network.RequestThrottle
import app.network.SessionTracker
import com.sun.net.httpserver.HttpServer
import com.syladex.kmpignite.data.di.createHttpClientConfigForApi
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StandIns
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * The app's API clients against the stand-in ordering server: one call per API family decodes
 * its answer, and error answers become the clients' exceptions.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiClientsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startStandIns() {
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
    fun startKoinWithTheApiClient() {
        startKoin {
            modules(module {
                single<HttpClient> { HttpClient(Android, createHttpClientConfigForApi(SessionTracker(), RequestThrottle(), { true })) }
            })
        }
    }

    @After
    fun stopKoinAfterwards() {
        stopKoin()
    }

    @Test
    fun restaurantsAndTheirMenuDecode() = runBlocking {
        val restaurants = RestaurantApiClient()
        val week = restaurants.getCalendars(1001, "20261214", "20261220").getOrThrow()
        assertEquals(7, week.calendars.first().ranges.size)
        val menu = restaurants.getMenuCategories(1001, false, null).getOrThrow()
        assertTrue(menu.menu!!.categories!!.isNotEmpty())
    }

    @Test
    fun contentEntriesDecode() = runBlocking {
        val client = ContentfulApi()
        val entries = client.fetchEntries(client.buildChannelHeaders(false), "config").getOrThrow()
        assertTrue(entries.items.isNotEmpty())
    }

    @Test
    fun aRefusedRequestBecomesARequestException() = runBlocking {
        val failure = RestaurantApiClient().getRestaurantById(999_999, false).exceptionOrNull()
        assertEquals(404, (failure as RequestException).code)
    }

    @Test
    fun aServerFailureBecomesAConnectionException() = runBlocking {
        val failing = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        failing.createContext("/") { exchange -> exchange.sendResponseHeaders(503, -1); exchange.close() }
        failing.start()
        try {
            System.setProperty(ApiSettings.BASE_URL_PROPERTY, "http://localhost:${failing.address.port}/")
            val failure = RestaurantApiClient().getRestaurantById(1001, false).exceptionOrNull()
            assertEquals(500, (failure as InternetConnectionException).code)
        } finally {
            System.setProperty(ApiSettings.BASE_URL_PROPERTY, StandIns.orderingBaseUrl())
            failing.stop(0)
        }
    }
}
