/*
 * Starts StartupActivity with no Intent and waits for the Intent it starts next. It checks that
 * this targets MainActivity, then launches it through ShellStart. On the guest Home, the test
 * checks the bottom bar's tabs and the guest logo. It then moves to Scan and uses back to return
 * to Home. Each test sets the build tags before AppStart.providers() and closes the shell
 * afterwards.
 */
package com.mobile.potbelly.ui

import android.content.Intent
import android.os.Looper
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import testing.AppStart
import testing.ShellStart
import testing.ShellStart.Companion.isSelected
import testing.ShellStart.Companion.settle

/** The app shell: from StartupActivity to MainActivity's Home, its bars, tabs and back. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun pointTheAppAtTheStandIns() = ShellStart.pointTheAppAtTheStandIns()
    }

    private val shell = ShellStart()

    @Before
    fun startAsAndroidWould() {
        ShadowBuild.setTags("release-keys")
        AppStart.providers()
    }

    @After
    fun close() = shell.close()

    @Test
    fun theStartReachesHomeAndTheBottomBarMovesBetweenTabs() {
        // No Intent: a plain launch, as from the launcher.
        val startup = Robolectric.buildActivity(StartupActivity::class.java).setup().get()
        val next = nextStartedActivity(startup)
        assertEquals(MainActivity::class.java.name, next?.component?.className)

        val probe = shell.launch(next!!)
        // Waits for both the guest content and the Home tab's selection before asserting.
        settle(probe) { "ORDER AS GUEST" in probe.texts() && isSelected(probe, "Home") }
        assertTrue(probe.texts().toString(), probe.texts().containsAll(listOf("ORDER AS GUEST", "Home", "Perks", "Order", "Scan")))
        assertTrue(isSelected(probe, "Home"))
        // The top bar of a guest's home.
        assertTrue(probe.findByTag("guest_logo").isNotEmpty())

        probe.click("Scan")
        settle(probe) { isSelected(probe, "Scan") }
        assertTrue(isSelected(probe, "Scan"))
        // The guest Home text is gone, so Scan replaced Home's content rather than overlaying it.
        assertTrue("ORDER AS GUEST" !in probe.texts())

        // Back goes through the dispatcher, as a system back press would.
        shell.activity.onBackPressedDispatcher.onBackPressed()
        settle(probe) { isSelected(probe, "Home") }
        assertTrue(isSelected(probe, "Home"))
        assertTrue("ORDER AS GUEST" in probe.texts())
    }

    /**
     * Polls for up to 10 seconds and returns null on timeout, which makes the class-name assert
     * fail.
     */
    private fun nextStartedActivity(activity: android.app.Activity): Intent? {
        val until = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }
}
