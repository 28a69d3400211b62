package com.mobile.potbelly.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.radiusnetworks.flybuy.sdk.ConfigOptions
import java.io.File
import java.nio.file.Files
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import stubs.server.StandIns
import testing.AppStart
import testing.ComposeProbe

/** The start: Application, initializers, StartupActivity, against the stand-in servers. */
@RunWith(RobolectricTestRunner::class)
class StartupActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun pointTheAppAtTheStandIns() {
            StandIns.start()
            System.setProperty("app.api.baseUrl", StandIns.orderingBaseUrl())
            System.setProperty(ConfigOptions.BASE_URL_PROPERTY, StandIns.pickupBaseUrl())
        }

        /**
         * Re-runs the whole setup, so both base URL properties are set again from the restarted
         * servers.
         */
        private fun restartStandIns() {
            StandIns.stop()
            pointTheAppAtTheStandIns()
        }
    }

    @Before
    fun startAsAndroidWould() {
        // With release-keys, the startup goes on to MainActivity;
        // aRootedDeviceOpensTheSecurityScreen sets test-keys instead.
        ShadowBuild.setTags("release-keys")
        AppStart.providers()
    }

    @After
    fun freshStartNextTime() {
        // Robolectric makes a new Application (and runs the initializers) for every test.
        stopKoin()
        System.clearProperty("standin.data.dir")
        restartStandIns()
    }

    @Test
    fun theStandInsConfigLeadsFromTheSplashToMainActivity() {
        val activity = Robolectric.buildActivity(StartupActivity::class.java).setup().get()

        // Well before the 15 s startup timeout, which would also open MainActivity.
        val next = waitForStartedActivity(activity, seconds = 10)

        assertEquals("com.mobile.potbelly.ui.MainActivity", next?.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aMinimumVersionAboveTheAppsShowsTheForceUpdateScreen() {
        serveConfigWithMinimumVersion("9.0.0")
        val activity = Robolectric.buildActivity(StartupActivity::class.java).setup().get()
        val message = "A new version of the app is available. Please update to keep ordering."

        var texts = emptyList<String>()
        val until = System.currentTimeMillis() + 15_000
        // Each pass runs one second of looper time, asserts that no activity was started, and then
        // reads the Compose texts again, for 15 s at most.
        while (message !in texts && System.currentTimeMillis() < until) {
            assertNull(waitForStartedActivity(activity, seconds = 1))
            texts = ComposeProbe(activity).texts()
        }

        assertTrue(texts.toString(), message in texts)
        // Two more seconds with nothing started show that the force-update screen stays rather
        // than moving on.
        assertNull(waitForStartedActivity(activity, seconds = 2))
    }

    @Test
    fun aConfigNamingNoMinimumVersionLeadsFromTheSplashToMainActivity() {
        serveConfigWithMinimumVersion(null)
        val activity = Robolectric.buildActivity(StartupActivity::class.java).setup().get()

        // Well before the 15 s startup timeout, which would also open MainActivity.
        val next = waitForStartedActivity(activity, seconds = 10)

        assertEquals("com.mobile.potbelly.ui.MainActivity", next?.component?.className)
    }

    @Test
    fun aRootedDeviceOpensTheSecurityScreen() {
        ShadowBuild.setTags("test-keys")

        val activity = Robolectric.buildActivity(StartupActivity::class.java).setup().get()

        // Read without waiting, because the security screen is started during setup().
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(SecurityActivity::class.java.name, next?.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aSplashDestroyedWithoutFinishingOpensNoMainActivity() {
        val controller = Robolectric.buildActivity(StartupActivity::class.java).setup()

        // As Android destroys it when the screen turns or it is reclaimed in the background.
        controller.pause().stop().destroy()

        // Two seconds of looper time pass, so the splash's timer would have fired had it survived
        // the destroy.
        assertNull(waitForStartedActivity(controller.get(), seconds = 2))
    }

    /** Copies the stand-ins' data with the app config's minimum version raised (null: none named), and restarts them on it. */
    private fun serveConfigWithMinimumVersion(version: String?) {
        val data = Files.createTempDirectory("standin-data").toFile()
        File("stubs/server/data").copyRecursively(data)
        val content = File(data, "content.json")
        // "9.0.0" becomes "\"9.0.0\"", and null becomes the bare JSON null; only entries written
        // exactly as "8.0.0", with one space after the colon, are replaced.
        val value = version?.let { "\"$it\"" } ?: "null"
        content.writeText(
            content.readText()
                .replace("\"androidMinimumVersion\": \"8.0.0\"", "\"androidMinimumVersion\": $value")
                .replace("\"minimumVersion\": \"8.0.0\"", "\"minimumVersion\": $value"),
        )
        System.setProperty("standin.data.dir", data.path)
        restartStandIns()
    }

    /** Runs the main looper (the splash's timer) while the config loads on background threads. */
    private fun waitForStartedActivity(activity: Activity, seconds: Long): Intent? {
        val until = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < until) {
            // idleFor advances the main looper's clock by 50 ms, and the sleep gives the
            // background threads real time; a 10 s wait therefore allows at most about 100 passes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }
}
