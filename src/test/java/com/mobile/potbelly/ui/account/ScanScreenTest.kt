package com.mobile.potbelly.ui.account

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.mobile.potbelly.compose.scan.ScanScreen
import com.mobile.potbelly.ui.scan.ScanViewModel
import com.mobile.potbelly.ui.scan.toState
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.ComposeProbe

/** The scan screen: a guest is offered to join; a signed-in user sees the card's phone number. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScanScreenTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun guestIsOfferedToJoinAndASignedInUserSeesTheirCard() {
        val accounts = FakeAccountApi()
        startAccountKoin(ApplicationProvider.getApplicationContext(), accounts)
        val viewModel = ScanViewModel()

        val probe = ComposeProbe.show { ScanScreen(state = viewModel.toState()) }
        assertTrue(probe.findByTag("scan_guest_screen").isNotEmpty())

        accounts.loggedIn = true
        viewModel.updateOnResume()
        probe.idle()
        assertTrue(probe.findByTag("scan_guest_screen").isEmpty())
        assertTrue(probe.texts().toString(), probe.findByText("(312)555-0100", substring = true).isNotEmpty())
    }
}
