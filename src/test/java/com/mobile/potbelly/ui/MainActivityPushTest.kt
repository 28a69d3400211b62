/*
 * Follows a tap on a pickup SDK geofence notification into the app. The test posts the
 * notification and takes the Intent its content PendingIntent holds. It starts StartupActivity
 * with that Intent and waits for the activity it starts next, which must be MainActivity. That
 * Intent is then launched through ShellStart. Finally the notification's data is read back from
 * the notificationMetadata of the SharedBasketViewModel that Koin provides.
 */
package com.mobile.potbelly.ui

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.mobile.potbelly.ui.cart.SharedBasketViewModel
import com.radiusnetworks.flybuy.sdk.notify.NotificationInfo
import com.radiusnetworks.flybuy.sdk.notify.util.showGeofenceNotification
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import testing.AppStart
import testing.ShellStart

/** Push: a tap on the pickup SDK's notification goes through StartupActivity to MainActivity. */
@RunWith(RobolectricTestRunner::class)
class MainActivityPushTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun pointTheAppAtTheStandIns() = ShellStart.pointTheAppAtTheStandIns()
    }

    /**
     * Owns the launched MainActivity; close() after each test shuts it down.
     */
    private val shell = ShellStart()
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun startAsAndroidWould() {
        // Build.TAGS reads "release-keys" for the test, set before the app's providers start.
        ShadowBuild.setTags("release-keys")
        AppStart.providers()
    }

    @After
    fun close() = shell.close()

    @Test
    fun aPickupNotificationTapReachesMainActivity() {
        // Without this grant the notification could not be posted, and single() below would fail.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val notifications = app.getSystemService(NotificationManager::class.java)!!
        // The title, body and campaign name here are the values checked in the metadata at the
        // end.
        val data = mapOf("message_title" to "Your order is ready", "message_body" to "Come to the pickup shelf", "campaign_name" to "order-ready")
        notifications.showGeofenceNotification(app, "5", NotificationInfo("Your order is ready", "Come to the pickup shelf", data))
        // single() requires exactly one posted notification. The shadow exposes the Intent its
        // content PendingIntent would send on a tap.
        val tap = shadowOf(shadowOf(notifications).allNotifications.single().contentIntent).savedIntent

        // setup() drives StartupActivity through create, start and resume with the tap's Intent.
        val startup = Robolectric.buildActivity(StartupActivity::class.java, tap).setup().get()
        val next = nextStartedActivity(startup)
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        shell.launch(next!!)

        val metadata = GlobalContext.get().get<SharedBasketViewModel>().notificationMetadata.value
        // The source marks the metadata as coming from the pickup SDK's notification.
        assertEquals("flybuy.notify", metadata?.source)
        assertEquals("Your order is ready", metadata?.title)
        assertEquals("Come to the pickup shelf", metadata?.body)
        assertEquals("order-ready", metadata?.campaignName)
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
