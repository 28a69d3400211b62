package com.mobile.potbelly.ui.account

import android.app.Application
import android.os.Looper
import androidx.compose.material3.Text
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.navigation
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.service.api.AccountApi
import com.mobile.potbelly.startup.KoinStartupInitializer
import com.mobile.potbelly.ui.CreateAccount
import com.mobile.potbelly.ui.Home
import com.mobile.potbelly.ui.Main
import com.mobile.potbelly.ui.authentication.signup.createAccountComposable
import com.radiusnetworks.flybuy.sdk.notify.NotifyManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.ComposeProbe
import testing.StandInServers

/** Types [text] into the field tagged [tag], which takes the focus (a field validated on leaving it is left by typing in the next). */
fun ComposeProbe.type(tag: String, text: String) {
    fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
    fun field() = findByTag(tag).flatMap { all(it) }.first { it.config.getOrNull(SemanticsActions.SetText) != null }
    field().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    idle()
    roots().forEach { it.measureAndLayoutForTest() }
    field().config.getOrNull(SemanticsActions.RequestFocus)?.action?.invoke()
    idle()
}

/** Runs the main looper while background work goes on, until [block] gives a value (10 s at most). */
fun <T : Any> awaitMain(block: () -> T?): T {
    repeat(400) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25))
        block()?.let { return it }
        Thread.sleep(25)
    }
    throw AssertionError("timed out")
}

/**
 * The create-account route as the nav graph registers it, its view model from the app's Koin, against
 * the stand-in ordering server: a malformed email shows the code's email error; a filled form creates
 * the account on the stand-in, signs the user in and goes home.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreateAccountScreenTest {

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
    fun aNewEmailCreatesTheAccountAndSignsIn() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        KoinStartupInitializer().create(context)
        // A new account hands its card to the pickup SDK's notify module, which the app's start configures.
        runCatching { NotifyManager.getInstance().configure(context) }
        lateinit var navController: NavHostController
        val probe = ComposeProbe.show {
            navController = rememberNavController()
            NavHost(navController, startDestination = Main) {
                navigation<Main>(startDestination = Home::class) {
                    composable<Home> { Text("home") }
                    createAccountComposable(navController, null)
                }
            }
        }
        navController.navigate(CreateAccount())
        probe.idle()
        probe.type("{signup}_first_name", "Grace")
        probe.type("{signup}_last_name", "Hopper")
        probe.type("{signup}_email", "grace.example.com")
        probe.type("{signup}_phone_number", "3125550123")
        assertTrue(probe.texts().toString(), probe.findByText("Enter a valid email address.").isNotEmpty())

        probe.type("{signup}_email", "grace@example.com")
        probe.type("signup_passwd_passwd", "Str0ng!Password")
        probe.type("signup_confirm_passwd", "Str0ng!Password")
        assertTrue(probe.findByText("Enter a valid email address.").isEmpty())
        probe.click(probe.findByTag("create_account_button").first())

        awaitMain { probe.findByText("home").takeIf { it.isNotEmpty() && navController.previousBackStackEntry == null } }
        val accounts = KoinPlatform.getKoin().get<AccountApi>()
        runBlocking {
            assertTrue(accounts.isLoggedIn())
            assertEquals("Grace", accounts.profile().getOrThrow().firstName)
            assertTrue(accounts.authenticate("grace@example.com", "Str0ng!Password", null).isSuccess)
        }
    }
}
