package com.mobile.potbelly.ui.account

import android.app.Application
import android.content.Intent
import androidx.compose.material3.Text
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.navigation
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.network.ApiSettings
import com.mobile.potbelly.startup.KoinStartupInitializer
import com.mobile.potbelly.ui.Home
import com.mobile.potbelly.ui.Main
import app.service.api.AccountApi
import com.mobile.potbelly.ui.HamburgerSignIn
import com.mobile.potbelly.ui.Profile
import com.mobile.potbelly.ui.hamburgersignin.hamburgerSignInComposable
import com.mobile.potbelly.ui.profile.hamburgerProfileComposable
import com.mobile.potbelly.ui.profile.myaccount.profileMyAccountComposable
import com.radiusnetworks.flybuy.sdk.notify.NotifyManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.koin.mp.KoinPlatform
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StandIns
import testing.ComposeProbe
import testing.StandInServers

/**
 * The profile job through the routes the nav graph registers, their view models from the app's Koin,
 * against the stand-in ordering server: the hamburger profile's link opens my account with the
 * signed-in user's profile; an updated first name and a changed password reach the stand-in; sign-out
 * signs the user out. The hamburger profile lists the content server's links, Delete Account among
 * them, and opens it in the external browser; the guest menu leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileMyAccountScreenTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startStandIns() = StandInServers.start()

        @AfterClass
        @JvmStatic
        fun stopStandIns() = StandInServers.stop()
    }

    @After
    fun stopKoinAfterwards() {
        stopKoin()
    }

    @Test
    fun myAccountShowsAndUpdatesTheProfileAndSignOutSignsOut() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        KoinStartupInitializer().create(context)
        // Sign-out clears the card the pickup SDK's notify module holds; the app's start configures it.
        runCatching { NotifyManager.getInstance().configure(context) }
        val accounts = KoinPlatform.getKoin().get<AccountApi>()
        runBlocking { accounts.authenticate("ada@example.com", "Password1!", null).getOrThrow() }
        lateinit var navController: NavHostController
        val probe = ComposeProbe.show {
            navController = rememberNavController()
            NavHost(navController, startDestination = Main) {
                navigation<Main>(startDestination = Home::class) {
                    composable<Home> { Text("home") }
                    composable<HamburgerSignIn> { Text("sign in") }
                    hamburgerProfileComposable(navController, null)
                    profileMyAccountComposable(navController, null)
                }
            }
        }
        navController.navigate(Profile)
        probe.idle()
        probe.click("My account")
        awaitMain { probe.findByText("Ada").takeIf { it.isNotEmpty() } }
        assertTrue(probe.texts().toString(), "Lovelace" in probe.texts() && probe.texts().any { "12/10" in it })

        probe.type("my_account_first_name", "Augusta")
        probe.click(awaitMain { probe.findByTag("save_updates_button").firstOrNull() })
        val updated = awaitMain { runBlocking { accounts.profile().getOrNull() }?.takeIf { it.firstName == "Augusta" } }
        assertEquals("1990-12-10", updated.birthday)

        probe.click(probe.findByTag("change_password_button").first())
        probe.type("change_passwd_passwd", "N3w!Password99")
        probe.type("change_passwd_confirm_passwd", "N3w!Password99")
        probe.click(probe.findByTag("apply_button").first())
        awaitMain { probe.findByTag("apply_button").takeIf { it.isEmpty() } }
        runBlocking {
            assertFalse(accounts.authenticate("ada@example.com", "Password1!", null).isSuccess)
            assertTrue(accounts.authenticate("ada@example.com", "N3w!Password99", null).isSuccess)
        }

        navController.navigate(Profile)
        awaitMain { probe.findByText("SIGN OUT").firstOrNull() }
        probe.click("SIGN OUT")
        probe.click("Sign out")
        awaitMain { probe.findByText("sign in").takeIf { it.isNotEmpty() } }
        assertFalse(runBlocking { accounts.isLoggedIn() })
    }

    @Test
    fun theProfileOpensDeleteAccountInTheBrowserAndTheGuestMenuLeavesItOut() {
        // Fresh stand-ins: the other test changes the user's password.
        StandIns.restart()
        System.setProperty(ApiSettings.BASE_URL_PROPERTY, StandIns.orderingBaseUrl())
        val context = ApplicationProvider.getApplicationContext<Application>()
        KoinStartupInitializer().create(context)
        val accounts = KoinPlatform.getKoin().get<AccountApi>()
        runBlocking { accounts.authenticate("ada@example.com", "Password1!", null).getOrThrow() }
        lateinit var navController: NavHostController
        val probe = ComposeProbe.show {
            navController = rememberNavController()
            NavHost(navController, startDestination = Main) {
                navigation<Main>(startDestination = Home::class) {
                    composable<Home> { Text("home") }
                    hamburgerSignInComposable(navController, null)
                    hamburgerProfileComposable(navController, null)
                }
            }
        }
        navController.navigate(Profile)
        probe.click(awaitMain { probe.findByTag("delete_account_button").firstOrNull() })
        val opened = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://privacy.example/request", opened.dataString)

        runBlocking { accounts.logoutUser().getOrThrow() }
        navController.navigate(HamburgerSignIn)
        awaitMain { probe.findByTag("gift_cards_button").firstOrNull() }
        assertTrue(probe.findByText("Delete Account").isEmpty())
    }
}
