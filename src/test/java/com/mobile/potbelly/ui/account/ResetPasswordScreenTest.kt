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
import com.mobile.potbelly.ui.ResetPassword
import com.mobile.potbelly.ui.authentication.resetpassword.resetPasswordConfirmationScreenComposable
import com.mobile.potbelly.ui.authentication.resetpassword.resetPasswordScreenComposable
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
 * The reset-password route and its confirmation as the nav graph registers them, with their view
 * models from the app's Koin, against the stand-in ordering server: a malformed email shows the
 * code's email error; a valid one is sent and the confirmation shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResetPasswordScreenTest {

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
    fun aValidEmailIsSentAndTheConfirmationShows() {
        KoinStartupInitializer().create(ApplicationProvider.getApplicationContext<Application>())
        lateinit var navController: NavHostController
        val probe = ComposeProbe.show {
            navController = rememberNavController()
            NavHost(navController, startDestination = Main) {
                navigation<Main>(startDestination = Home::class) {
                    composable<Home> { Text("home") }
                    resetPasswordScreenComposable(navController, null)
                    resetPasswordConfirmationScreenComposable(navController, null)
                }
            }
        }
        navController.navigate(ResetPassword)
        probe.idle()
        probe.type("reset_password_email_field", "ada.example.com")
        assertTrue(probe.texts().toString(), probe.findByText("Enter a valid email address.").isNotEmpty())
        probe.click(probe.findByTag("recovery_email_button").first())
        assertTrue(probe.findByTag("check_your_inbox_title").isEmpty())

        probe.type("reset_password_email_field", "ada@example.com")
        assertTrue(probe.findByText("Enter a valid email address.").isEmpty())
        probe.click(probe.findByTag("recovery_email_button").first())
        awaitMain { probe.findByTag("check_your_inbox_title").takeIf { it.isNotEmpty() } }
    }
}
