package com.mobile.potbelly.ui.home

import android.app.Application
import android.os.Looper
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.network.ApiSettings
import app.service.api.AccountApi
import com.mobile.potbelly.domain.utils.url.OpenExternalBrowserInterface
import com.mobile.potbelly.ui.Home
import com.mobile.potbelly.utils.braze.BrazeContentCardManager
import com.mobile.potbelly.utils.url.OpenExternalBrowserInterfaceImpl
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
import stubs.server.StandIns
import testing.AndroidHttp
import testing.ComposeProbe
import testing.ViewModelKoin

/**
 * The home route as the nav graph registers it, with its view model from Koin, against the
 * stand-in ordering server: a guest sees the guest home; once signed in, the signed-in home shows
 * the coins the server holds for the user. Both show the promotion of the server's dashboard config.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeScreenTest {

    companion object {
        /** The header of the stand-in's home promotion (content.json). */
        private const val PROMOTION = "Earn coins, get a free cookie"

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
        loadKoinModules(module {
            single<OpenExternalBrowserInterface> { OpenExternalBrowserInterfaceImpl() }
            single { BrazeContentCardManager() }
            viewModel { HomeViewModel() }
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

    private fun showHome() = ComposeProbe.show {
        val navController = rememberNavController()
        NavHost(navController, startDestination = Home) {
            homeScreenComposable(navController, null)
        }
    }

    /** Measures and lays out the screen, so that lazy content (the promotions carousel) is composed. */
    private fun ComposeProbe.laidOut() = apply { roots().forEach { it.measureAndLayoutForTest() } }

    /** Clears the screen's view models, so that their work stops with the test. */
    private fun ComposeProbe.close() {
        activity.viewModelStore.clear()
        idle()
    }

    @Test
    fun aGuestSeesTheGuestHomeAndASignedInUserHerCoins() {
        val guest = showHome()
        awaitMain { guest.findByTag("guest_home_container").takeIf { it.isNotEmpty() } }
        assertTrue(guest.texts().toString(), "ORDER AS GUEST" in guest.texts())
        assertTrue(guest.findByTag("authenticated_home_container").isEmpty())
        awaitMain { guest.laidOut().texts().firstOrNull { it == PROMOTION } }
        guest.close()

        runBlocking {
            KoinPlatform.getKoin().get<AccountApi>().authenticate("ada@example.com", "Password1!", null).getOrThrow()
        }
        val signedIn = showHome()
        val coins = awaitMain {
            signedIn.texts().firstOrNull { it.startsWith("You have") && "120" in it }
        }
        assertTrue(coins, signedIn.findByTag("authenticated_home_container").isNotEmpty())
        awaitMain { signedIn.laidOut().texts().firstOrNull { it == PROMOTION } }
        signedIn.close()
    }
}
