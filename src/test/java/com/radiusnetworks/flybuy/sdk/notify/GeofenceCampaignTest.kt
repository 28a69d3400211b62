package com.radiusnetworks.flybuy.sdk.notify

import android.Manifest
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.google.android.gms.location.Geofence
import com.mobile.potbelly.ui.StartupActivity
import com.radiusnetworks.flybuy.sdk.notify.geofence.GeofenceBroadcastReceiver
import com.radiusnetworks.flybuy.sdk.notify.room.database.Migration3To4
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import stubs.server.StandIns
import testing.AppStart
import testing.ComposeProbe
import testing.ShellStart
import testing.ShellStart.Companion.settle

/**
 * Notify campaigns, from the start: on a device downtown, online, with location and
 * notifications allowed, the app's start syncs the pickup stand-in's campaigns near it and hands
 * their geofences to the location services; entering one shows its campaign's notification, whose
 * tap brings the app up through StartupActivity and opens the campaign's link; the notify module's
 * scheduled upload takes both events to the pickup back end.
 */
@RunWith(RobolectricTestRunner::class)
class GeofenceCampaignTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startStandIns() = ShellStart.pointTheAppAtTheStandIns()
    }

    private val shell = ShellStart()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startAsAndroidWould() {
        ShadowBuild.setTags("release-keys")
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            Manifest.permission.POST_NOTIFICATIONS,
        )
        // The device's fix: downtown, between the Wacker Drive and Madison Street sites.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply {
                latitude = 41.8806
                longitude = -87.6395
                time = System.currentTimeMillis()
            }
        )
        // What Android gives and Robolectric lacks: the app's process is named after its package
        // (WorkManager runs work only in that one), and a connected network is validated.
        app.applicationInfo.processName = app.packageName
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = connectivity.getNetworkCapabilities(connectivity.activeNetwork)!!
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        AppStart.providers()
    }

    @After
    fun close() = shell.close()

    /** Runs the main looper (its clock a second a step) while background work goes on, until [done] or 30 s. */
    private fun runUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(50)
        }
    }

    /** StartupActivity on [intent], then the MainActivity it starts in a cleared task. */
    private fun launch(intent: Intent): ComposeProbe {
        val startup = Robolectric.buildActivity(StartupActivity::class.java, intent).setup().get()
        var main: Intent? = null
        runUntil { shadowOf(startup).nextStartedActivity?.also { main = it } != null }
        shell.controller?.pause()?.stop()?.destroy()
        return shell.launch(main!!)
    }

    @Test
    fun enteringACampaignsGeofenceShowsItsNotificationWhoseEventsReachThePickupBackEnd() {
        val home = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

        // The geofence events' PendingIntent that the notify module hands to the location services.
        val geofenceEvents = Intent(app, GeofenceBroadcastReceiver::class.java).setAction("com.radiusnetworks.flybuy.sdk.notify.ACTION_CAMPAIGN_EVENT")
        fun registered(): PendingIntent? = PendingIntent.getBroadcast(
            app, 5141338, geofenceEvents, PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_MUTABLE,
        )
        settle(home) { registered() != null }
        val handedOver = registered() ?: throw AssertionError("no campaign geofence was handed to the location services")
        // The geofence's request id, campaign:site:notification, of what the SDK stored for campaign 11 at site 2.
        val notificationId = SQLiteDatabase.openDatabase(app.getDatabasePath("notify_db").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT orderedIndex FROM notifications WHERE campaignId = ? AND siteId = ?", arrayOf("11", "2"))
                .use { if (it.moveToFirst()) it.getInt(0) else throw AssertionError("campaign 11 at site 2 was not stored") }
        }

        // The location services' broadcast on entering that notification's geofence.
        val parcel = Parcel.obtain()
        (Geofence.Builder()
            .setRequestId("11:2:$notificationId")
            .setCircularRegion(41.8820, -87.6400, 500f)
            .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER)
            .setExpirationDuration(Geofence.NEVER_EXPIRE)
            .build() as Parcelable).writeToParcel(parcel, 0)
        val entered = Intent()
            .putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_ENTER)
            .putExtra("com.google.android.location.intent.extra.geofence_list", arrayListOf(parcel.marshall()))
        parcel.recycle()
        handedOver.send(app, 0, entered)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        settle(home) { notifications.allNotifications.isNotEmpty() }
        val shown = notifications.allNotifications.single()
        assertEquals("Lunch is close by", shadowOf(shown).contentTitle)

        // Its tap starts the launcher activity, which hands the notification's extras to MainActivity.
        shown.contentIntent.send()
        launch(shadowOf(app).nextStartedActivity)
        // The SDK opens the campaign's link; MainActivity (one task) gets it, and the navigation
        // restarts the task for a link that comes with a new task, so MainActivity starts with it.
        val link = shadowOf(app).nextStartedActivity
        assertEquals("shopapp://menu", link?.dataString)
        shell.controller!!.newIntent(link).pause().stop().destroy()
        val menu = shell.launch(shadowOf(app).nextStartedActivity)
        settle(menu) { menu.findByTag("menu_not_available").isNotEmpty() }
        assertTrue(menu.texts().toString(), menu.findByTag("menu_not_available").isNotEmpty())

        // The notify module's upload runs once its delay has passed; campaign 11 (the SDK names an
        // event's campaign in its version) at site 2, named by the campaign's metadata.
        fun uploaded(name: String) = StandIns.pickupCampaignEvents().any {
            it["name"].asString == name && it["version"]?.asString == "11" && it["params"].asJsonObject.let { p ->
                p["site_id"]?.asString == "2" && p["content_metadata_campaign"]?.asString == "lunch"
            }
        }
        runUntil { uploaded("notification_triggered") && uploaded("notification_clicked") }
        val received = StandIns.pickupCampaignEvents()
        assertTrue(received.toString(), uploaded("notification_triggered"))
        assertTrue(received.toString(), uploaded("notification_clicked"))
    }

    @Test
    fun upgradingAVersion3StoreKeepsEachTriggerTimeWithItsCampaign() {
        // The version 3 tables that the step to version 4 reads; trigger_events' row ids (1, 2)
        // are not its campaign ids (11, 12).
        val db = FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(app).name(null).callback(object : SupportSQLiteOpenHelper.Callback(3) {
                override fun onCreate(db: SupportSQLiteDatabase) {
                    db.execSQL("CREATE TABLE `campaigns` (`id` INTEGER NOT NULL, `interestAreaId` INTEGER, `targetingType` TEXT NOT NULL, PRIMARY KEY(`id`))")
                    db.execSQL("CREATE TABLE `areas_of_interest` (`id` INTEGER NOT NULL, `beaconMajor` INTEGER, PRIMARY KEY(`id`))")
                    db.execSQL("CREATE TABLE `sites` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                    db.execSQL("CREATE TABLE `trigger_events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `campaignId` INTEGER NOT NULL, `lastTriggeredAt` TEXT NOT NULL)")
                    db.execSQL("INSERT INTO `trigger_events` (`campaignId`, `lastTriggeredAt`) VALUES (11, '2024-05-01T12:00:00Z'), (12, '2024-05-02T12:00:00Z')")
                }
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
            }).build()
        ).writableDatabase
        Migration3To4().migrate(db)
        val triggered = db.query("SELECT campaignId, lastTriggeredAt FROM trigger_events ORDER BY campaignId").use {
            generateSequence { if (it.moveToNext()) "${it.getLong(0)} ${it.getString(1)}" else null }.toList()
        }
        db.close()
        assertEquals(listOf("11 2024-05-01T12:00:00Z", "12 2024-05-02T12:00:00Z"), triggered)
    }
}
