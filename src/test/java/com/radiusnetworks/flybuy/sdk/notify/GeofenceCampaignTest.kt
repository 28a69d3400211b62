package com.radiusnetworks.flybuy.sdk.notify

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import androidx.work.Configuration
import androidx.work.WorkManager
import com.google.android.gms.location.Geofence
import com.mobile.potbelly.ui.StartupActivity
import com.radiusnetworks.flybuy.api.FlyBuyApi
import com.radiusnetworks.flybuy.sdk.ConfigOptions
import com.radiusnetworks.flybuy.sdk.FlyBuyCore
import com.radiusnetworks.flybuy.sdk.notify.data.events.AnalyticsEventSender
import com.radiusnetworks.flybuy.sdk.notify.data.notification.AppContextHolder
import com.radiusnetworks.flybuy.sdk.notify.data.notification.SyncResponseHandler
import com.radiusnetworks.flybuy.sdk.notify.geofence.GeofenceBroadcastReceiver
import com.radiusnetworks.flybuy.sdk.notify.geofence.buildRequestId
import com.radiusnetworks.flybuy.sdk.notify.room.database.NotifyDatabase
import java.time.Duration
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowLooper
import stubs.server.StandIns
import testing.AppStart
import testing.ShellStart
import testing.ShellStart.Companion.settle

/**
 * The notify campaigns synced from the pickup stand-in are stored in the SDK's Room database;
 * the location services' geofence event for a campaign's site then reaches the SDK's geofence
 * receiver, which shows that campaign's notification; the event it records goes up to the back end
 * with the notify analytics upload, which then drops it from the device. Its tap brings the app up
 * through StartupActivity, opens the campaign's link, and its click goes up with the upload.
 */
@RunWith(RobolectricTestRunner::class)
class GeofenceCampaignTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startStandIns() = ShellStart.pointTheAppAtTheStandIns()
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
    fun enteringACampaignsGeofenceShowsItsNotification() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        try {
            WorkManager.initialize(app, Configuration.Builder().build())
        } catch (alreadyInitialized: IllegalStateException) {
        }
        FlyBuyCore.configure(app, ConfigOptions.Builder("app1.token").setBaseUrl(StandIns.pickupBaseUrl()).build())
        val notify = NotifyManager.getInstance()
        notify.configure(app)
        ShadowLooper.idleMainLooper()

        // What a sync near the downtown sites stores.
        SyncResponseHandler(AppContextHolder(app))(FlyBuyApi.getPrimary().getNotifyNotifications(41.88, -87.638, 2_000f))
        val stored = notify.notifyOperation.getNotifications()
        assertEquals(listOf(11, 11), stored.map { it.campaignId })
        val atSite2 = stored.single { it.siteId == 2 }

        // The location services' broadcast for entering that notification's geofence.
        val geofence = Geofence.Builder()
            .setRequestId(buildRequestId(atSite2))
            .setCircularRegion(41.8786, -87.6403, 500f)
            .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER)
            .setExpirationDuration(Geofence.NEVER_EXPIRE)
            .build()
        val parcel = Parcel.obtain()
        (geofence as Parcelable).writeToParcel(parcel, 0)
        val geofenceBytes = parcel.marshall().also { parcel.recycle() }
        val event = Intent(app, GeofenceBroadcastReceiver::class.java)
            .setAction(NotifyManager.ACTION_GEOFENCE_CAMPAIGN_EVENT)
            .putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_ENTER)
            .putExtra("com.google.android.location.intent.extra.geofence_list", arrayListOf(geofenceBytes))
        GeofenceBroadcastReceiver().onReceive(app, event)

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("Lunch is close by", shadowOf(shown).contentTitle)
        val tapped = shadowOf(shown.contentIntent).savedIntent
        assertEquals(11, tapped.getIntExtra(NotifyManager.INTENT_EXTRA_CAMPAIGN_ID, -1))
        assertEquals("2", tapped.getStringExtra(NotifyManager.INTENT_EXTRA_SITE_ID))

        // The tap starts the launcher activity, which hands the notification's extras to MainActivity.
        val startup = Robolectric.buildActivity(StartupActivity::class.java, tapped).setup().get()
        val main = (1..200).firstNotNullOfOrNull {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)).also { Thread.sleep(50) }
            shadowOf(startup).nextStartedActivity
        }
        shell.launch(main!!)
        // The SDK opens the campaign's link; MainActivity (one task) gets it, and the navigation
        // restarts the task for a link that comes with a new task, so MainActivity starts with it.
        val link = shadowOf(app).nextStartedActivity
        assertEquals("shopapp://menu", link?.dataString)
        shell.controller!!.newIntent(link).pause().stop().destroy()
        val probe = shell.launch(shadowOf(app).nextStartedActivity)
        settle(probe) { probe.findByTag("menu_not_available").isNotEmpty() }
        assertTrue(probe.texts().toString(), probe.findByTag("menu_not_available").isNotEmpty())

        val db = NotifyDatabase.getInstance(app).openHelper.readableDatabase
        fun storedEvents() = db.query("SELECT COUNT(*) FROM events").use { it.moveToFirst(); it.getInt(0) }
        val deadline = System.currentTimeMillis() + 10_000
        while (storedEvents() < 2 && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(2, storedEvents())
        val uploadError = runBlocking(Dispatchers.IO) {
            withTimeout(20_000) {
                suspendCancellableCoroutine { done ->
                    launch { AnalyticsEventSender(notify.notifyEventOperation.remoteEventsRepository) { done.resume(it) }.send(this) }
                }
            }
        }
        assertNull(uploadError?.userError(), uploadError)
        assertEquals(0, storedEvents())
        val received = StandIns.pickupCampaignEvents()
        // Campaign 11's click at site 2, named by the campaign's metadata.
        assertTrue(received.toString(), received.any {
            it["name"].asString == "notification_clicked" && it["params"].asJsonObject.let { p ->
                p["site_id"]?.asString == "2" && p["content_metadata_campaign"]?.asString == "lunch"
            }
        })
    }
}
