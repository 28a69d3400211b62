package com.mobile.potbelly.ui.account

import android.app.Application
import androidx.compose.material3.Text
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.navigation
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import com.mobile.potbelly.startup.KoinStartupInitializer
import com.mobile.potbelly.ui.Home
import com.mobile.potbelly.ui.Main
import app.service.api.AccountApi
import com.mobile.potbelly.ui.HamburgerSignIn
import com.mobile.potbelly.ui.authentication.authenticationComposable
import com.mobile.potbelly.ui.authentication.signup.createAccountComposable
import com.mobile.potbelly.ui.hamburgersignin.hamburgerSignInComposable
import com.radiusnetworks.flybuy.sdk.notify.NotifyManager
import kotlinx.coroutines.runBlocking
import org.koin.mp.KoinPlatform
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.ComposeProbe
import testing.StandInServers

/**
 * The hamburger sign-in through the routes the nav graph registers, their view models from the app's
 * Koin, against the stand-in ordering server: join now opens create account; sign in opens the
 * sign-in screen, where the stand-in's user signs in and goes home.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HamburgerSignInScreenTest {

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
    fun joinNowOpensCreateAccountAndSignInSignsTheUserIn() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        KoinStartupInitializer().create(context)
        // A sign-in hands the card to the pickup SDK's notify module, which the app's start configures.
        runCatching { NotifyManager.getInstance().configure(context) }
        lateinit var navController: NavHostController
        val probe = ComposeProbe.show {
            navController = rememberNavController()
            NavHost(navController, startDestination = Main) {
                navigation<Main>(startDestination = Home::class) {
                    composable<Home> { Text("home") }
                    hamburgerSignInComposable(navController, null)
                    authenticationComposable(navController, null)
                    createAccountComposable(navController, null)
                }
            }
        }
        navController.navigate(HamburgerSignIn)
        probe.idle()
        probe.click(awaitMain { probe.findByTag("join_now_button").firstOrNull() })
        awaitMain { probe.findByTag("create_account_button").firstOrNull() }

        navController.navigate(HamburgerSignIn)
        probe.click(awaitMain { probe.findByTag("join_now_button").firstOrNull()?.let { probe.findByTag("sign_in_button").first() } })
        awaitMain { probe.findByTag("sign_in_email").firstOrNull() }
        probe.type("sign_in_email", "ada@example.com")
        probe.type("sign_in_passwd", "Password1!")
        probe.click(probe.findByTag("sign_in_button").first())
        awaitMain { probe.findByText("home").takeIf { it.isNotEmpty() } }
        assertTrue(runBlocking { KoinPlatform.getKoin().get<AccountApi>().isLoggedIn() })
    }
}
