package testing

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.mobile.potbelly.ui.MainActivity
import com.radiusnetworks.flybuy.sdk.ConfigOptions
import java.time.Duration
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.StandIns

/**
 * Test helper for the app shell: points the app at the stand-in servers, starts MainActivity with
 * an intent as Android would (after the content providers, see [AppStart]) and reads its bottom bar.
 * Compose's main-thread dispatcher outlives a test's looper: [close] runs what closing the app
 * posted to the looper, or the dispatcher would wait for it for good and the next start in the
 * test class would not compose.
 */
class ShellStart {
    var controller: ActivityController<MainActivity>? = null
    val activity: MainActivity get() = controller!!.get()

    fun launch(intent: Intent): ComposeProbe {
        val app = ApplicationProvider.getApplicationContext<Application>()
        controller = Robolectric.buildActivity(MainActivity::class.java, intent.setClass(app, MainActivity::class.java)).setup()
        val probe = ComposeProbe(activity)
        settle(probe) { probe.texts().isNotEmpty() }
        return probe
    }

    fun close() {
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        stopKoin()
    }

    companion object {
        fun pointTheAppAtTheStandIns() {
            AndroidHttp.install()
            StandIns.start()
            System.setProperty("app.api.baseUrl", StandIns.orderingBaseUrl())
            System.setProperty("app.api.localityAutocompleteUrl", StandIns.localityAutocompleteUrl())
            System.setProperty(ConfigOptions.BASE_URL_PROPERTY, StandIns.pickupBaseUrl())
            System.setProperty("pickup.app.token", "app-1.stand-in")
        }

        /** Runs the main looper while background work goes on, until [done] or 10 s. */
        fun settle(probe: ComposeProbe, done: () -> Boolean) {
            val until = System.currentTimeMillis() + 10_000
            while (System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                probe.idle()
                if (done()) return
                Thread.sleep(50)
            }
        }

        /** Whether the bottom bar's tab labelled [label] is the selected one. */
        fun isSelected(probe: ComposeProbe, label: String): Boolean {
            var node: SemanticsNode? = probe.findByText(label).firstOrNull() ?: return false
            while (node != null) {
                node.config.getOrNull(SemanticsProperties.Selected)?.let { return it }
                node = node.parent
            }
            return false
        }
    }
}
