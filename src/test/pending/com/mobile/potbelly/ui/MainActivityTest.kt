package com.mobile.potbelly.ui

import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.mobile.potbelly.ui.cart.SharedBasketViewModel
import com.radiusnetworks.flybuy.sdk.ConfigOptions
import java.time.Duration
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.StandIns
import testing.AppStart
import testing.ComposeProbe

/** The app shell (MainActivity, its navigation graph and bottom bar), started as Android starts it. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun pointTheAppAtTheStandIns() {
            StandIns.start()
            System.setProperty("app.api.baseUrl", StandIns.orderingBaseUrl())
            System.setProperty(ConfigOptions.BASE_URL_PROPERTY, StandIns.pickupBaseUrl())
            System.setProperty("pickup.app.token", "app-1.stand-in")
        }
    }

    private var controller: ActivityController<MainActivity>? = null

    @Before
    fun startAsAndroidWould() {
        AppStart.providers()
    }

    @After
    fun freshStartNextTime() {
        controller?.pause()?.stop()?.destroy()
        stopKoin()
        // The shell's events replay their last value; a later test starts without it.
        (BaseViewModel.showNoInternetDialog as MutableSharedFlow).resetReplayCache()
    }

    @Test
    fun theShellOpensHomeAndTheBottomBarMovesBetweenTabs() {
        val probe = launch(Intent())

        assertTrue(probe.texts().toString(), probe.texts().containsAll(listOf("Home", "Perks", "Order", "Scan")))
        assertTrue(isSelected(probe, "Home"))

        probe.click("Perks")
        settle(probe) { isSelected(probe, "Perks") }
        assertTrue(isSelected(probe, "Perks"))

        controller!!.get().onBackPressedDispatcher.onBackPressed()
        settle(probe) { isSelected(probe, "Home") }
        assertTrue(isSelected(probe, "Home"))
    }

    @Test
    fun deepLinksOpenTheirScreensBeforeAndAfterNavigationExists() {
        // Arrives with the launch, before the graph exists: a marketing message's render link.
        val probe = launch(Intent(Intent.ACTION_VIEW, Uri.parse("render://content/perks")))
        settle(probe) { isSelected(probe, "Perks") }
        assertTrue(isSelected(probe, "Perks"))
        // A link is no pickup notification.
        assertNull(GlobalContext.get().get<SharedBasketViewModel>().notificationMetadata.value)

        // Arrives while the app runs.
        controller!!.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("shopapp://home")))
        settle(probe) { isSelected(probe, "Home") }
        assertTrue(isSelected(probe, "Home"))
    }

    @Test
    fun aPickupNotificationTapReachesMainActivity() {
        launch(
            Intent()
                .putExtra("message_source", "flybuy.notify")
                .putExtra("message_title", "Your order is ready")
                .putExtra("message_body", "Come to the pickup shelf")
                .putExtra("campaign_name", "order-ready"),
        )

        val metadata = GlobalContext.get().get<SharedBasketViewModel>().notificationMetadata.value
        assertEquals("Your order is ready", metadata?.title)
        assertEquals("Come to the pickup shelf", metadata?.body)
        assertEquals("order-ready", metadata?.campaignName)
    }

    @Test
    fun theNoInternetDialogOpensOnItsEventAndRetries() {
        val probe = launch(Intent())
        var retried = false

        (BaseViewModel.showNoInternetDialog as MutableSharedFlow).tryEmit(NoInternetDialogEvent({ retried = true }, "home"))
        settle(probe) { "WELL THIS IS AWKWARD" in probe.texts() }
        assertTrue(probe.texts().toString(), "WELL THIS IS AWKWARD" in probe.texts())

        probe.click("Try again")
        settle(probe) { retried && "WELL THIS IS AWKWARD" !in probe.texts() }
        assertTrue(retried)
        assertFalse("WELL THIS IS AWKWARD" in probe.texts())
    }

    private fun launch(intent: Intent): ComposeProbe {
        val app = ApplicationProvider.getApplicationContext<Application>()
        controller = Robolectric.buildActivity(MainActivity::class.java, intent.setClass(app, MainActivity::class.java)).setup()
        val probe = ComposeProbe(controller!!.get())
        settle(probe) { "Home" in probe.texts() }
        return probe
    }

    /** Runs the main looper while background work goes on, until [done] or 10 s. */
    private fun settle(probe: ComposeProbe, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            probe.idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    /** Whether the bottom bar's tab labelled [label] is the selected one. */
    private fun isSelected(probe: ComposeProbe, label: String): Boolean {
        var node: SemanticsNode? = probe.findByText(label).firstOrNull() ?: return false
        while (node != null) {
            node.config.getOrNull(SemanticsProperties.Selected)?.let { return it }
            node = node.parent
        }
        return false
    }
}
