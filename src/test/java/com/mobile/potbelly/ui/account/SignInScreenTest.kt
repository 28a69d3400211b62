package com.mobile.potbelly.ui.account

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.mobile.potbelly.compose.authentication.AuthenticationScreen
import com.mobile.potbelly.ui.authentication.AuthenticationViewModel
import com.mobile.potbelly.ui.authentication.toState
import com.radiusnetworks.flybuy.sdk.notify.NotifyManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.ComposeProbe

/**
 * The sign-in screen with its view model: a malformed email shows the code's email error and is
 * not sent; a wrong password comes back as the sign-in failure; the right one signs the user in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInScreenTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun badEmailShowsItsErrorAndTheRightPasswordSignsIn() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val accounts = FakeAccountApi()
        startAccountKoin(context, accounts)
        // A sign-in hands the card to the pickup SDK's notify module, which the app's start configures.
        runCatching { NotifyManager.getInstance().configure(context) }
        val viewModel = AuthenticationViewModel(SavedStateHandle())
        lateinit var state: com.mobile.potbelly.compose.authentication.AuthenticationScreenState
        val probe = ComposeProbe.show {
            state = viewModel.toState(context)
            AuthenticationScreen(state)
        }
        assertTrue(probe.findByText("Enter a valid email address.").isEmpty())

        state.onEmailChanged("ada.example.com")
        state.onPasswdChanged("Password1!")
        state.onEmailFocusChanged(false)
        state.actionSignIn()
        probe.idle()
        assertTrue(probe.texts().toString(), probe.findByText("Enter a valid email address.").isNotEmpty())
        assertFalse(accounts.loggedIn)

        state.onEmailChanged("ada@example.com")
        state.onEmailFocusChanged(false)
        state.onPasswdChanged("wrong")
        state.actionSignIn()
        probe.idle()
        assertTrue(probe.findByText("Enter a valid email address.").isEmpty())
        assertTrue(viewModel.showGenericError.value)
        assertFalse(accounts.loggedIn)

        state.onPasswdChanged("Password1!")
        state.actionSignIn()
        probe.idle()
        assertTrue(accounts.loggedIn)
        assertEquals(listOf(Unit), viewModel.signInSuccessfully.replayCache)
    }
}
