package com.mobile.potbelly.ui.home

import android.app.Application
import android.os.Looper
import app.service.api.AccountApi
import com.mobile.potbelly.domain.utils.url.OpenExternalBrowserInterface
import com.mobile.potbelly.utils.braze.BrazeContentCardManager
import com.mobile.potbelly.utils.url.OpenExternalBrowserInterfaceImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.ViewModelKoin
import testing.StandInServers

/**
 * Home's view model as the data and network modules bind its services, against the stand-in
 * ordering server: a guest is not signed in and has no coins; after signing in, the user's coins
 * are the ones the server holds for them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeViewModelTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startStandIns() = StandInServers.start()

        @AfterClass
        @JvmStatic
        fun stopStandIns() = StandInServers.stop()
    }

    @Before
    fun startKoin() {
        ViewModelKoin.start()
        loadKoinModules(module {
            single<OpenExternalBrowserInterface> { OpenExternalBrowserInterfaceImpl() }
            single { BrazeContentCardManager() }
        })
    }

    @After
    fun stopKoinAfterwards() {
        stopKoin()
    }

    /** Runs the main looper until [done] holds (the view model's work runs on other threads too). */
    private fun awaitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aGuestHasNoCoinsAndASignedInUserTheirs() {
        val guest = HomeViewModel()
        guest.fetchCoinsBalance()
        val settled = System.currentTimeMillis() + 500
        awaitUntil { System.currentTimeMillis() > settled }
        assertFalse(guest.isAuthenticated.value)
        assertEquals(0, guest.coinsBalance.value)

        runBlocking {
            KoinPlatform.getKoin().get<AccountApi>().authenticate("ada@example.com", "Password1!", null).getOrThrow()
        }
        val signedIn = HomeViewModel()
        signedIn.fetchCoinsBalance()
        awaitUntil { signedIn.isAuthenticated.value && signedIn.coinsBalance.value != 0 }

        assertTrue(signedIn.isAuthenticated.value)
        assertEquals(120, signedIn.coinsBalance.value)
    }
}
