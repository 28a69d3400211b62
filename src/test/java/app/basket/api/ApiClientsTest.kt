package app.basket.api

import app.network.ApiSettings
import app.service.api.StorageApi
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import store.EncryptedDataStore
import stubs.server.StandIns
import testing.AppProcess
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * The app's API clients and session storage, as the app's own Koin holds them after its start:
 * error answers become the clients' exceptions, and invalidating the sign-in (the debug helper's
 * forced expiry) clears the token while the session store keeps the rest.
 */
class ApiClientsTest : AppProcess() {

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
        val storage = get<StorageApi>()
        storage.storeToken("token")
        storage.storeCoinsPerSpend("10 coins per dollar")
        storage.invalidateAuthToken()
        assertEquals("", storage.fetchToken())
        assertEquals("10 coins per dollar", get<EncryptedDataStore>().coinsPerSpend)
    }
}
