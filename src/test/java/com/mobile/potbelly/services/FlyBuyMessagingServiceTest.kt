/*
 * Runs the app's FlyBuyMessagingService under Robolectric and checks what it passes on: the new
 * push token, a pickup message and a Braze message. The token is checked in Braze and in the
 * pickup back end, which is read over HTTP from StandIns. The pickup message must arrive at
 * FlyBuyCore's notification handlers, and the Braze message must come out as a posted system
 * notification. The companion points the base URLs at StandIns once, before any test. Each test
 * starts the providers through AppStart and stops Koin afterwards, so each test begins with fresh
 * providers. Delivery happens asynchronously, so waitUntil polls while idling the main looper.
 */
package com.mobile.potbelly.services

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.braze.Braze
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonParser
import com.radiusnetworks.flybuy.sdk.ConfigOptions
import com.radiusnetworks.flybuy.sdk.FlyBuyCore
import java.net.URI
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StandIns
import testing.AppStart

/** Push messages and tokens reach Braze and the pickup SDK through the app's messaging service. */
@RunWith(RobolectricTestRunner::class)
class FlyBuyMessagingServiceTest {

    companion object {
        /**
         * Used both as the prefix of the pickup app token and as the app_authorization_id of the
         * pickup message.
         */
        private const val PICKUP_APP = "app-1"

        @JvmStatic
        @BeforeClass
        fun pointTheAppAtTheStandIns() {
            // StandIns must be running before its URLs are read on the next lines.
            StandIns.start()
            // Set once per class, so these properties are in place before each test's
            // AppStart.providers() runs.
            System.setProperty("app.api.baseUrl", StandIns.orderingBaseUrl())
            System.setProperty(ConfigOptions.BASE_URL_PROPERTY, StandIns.pickupBaseUrl())
            System.setProperty("pickup.app.token", "$PICKUP_APP.secret")
        }
    }

    /**
     * A getter, so each use fetches the current test's application context.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun startAsAndroidWould() {
        AppStart.providers()
    }

    @After
    fun freshStartNextTime() {
        // Stops Koin so that the next test's AppStart.providers() can start it again.
        stopKoin()
    }

    @Test
    fun aNewTokenAndMessagesReachBrazeAndThePickupSdk() {
        // Grants POST_NOTIFICATIONS to the app so that the Braze notification asserted on below
        // can be posted.
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        // create() runs the service's onCreate before its callbacks are called by hand.
        val service = Robolectric.buildService(FlyBuyMessagingService::class.java).create().get()

        service.onNewToken("push-token-1")
        // The token reaches Braze and the pickup back end asynchronously, so the test waits for
        // both. The asserts after it report the actual values if the wait ran out.
        waitUntil { pickupPushToken() == "push-token-1" && Braze.getInstance(app).registeredPushToken == "push-token-1" }
        assertEquals("push-token-1", pickupPushToken())
        assertEquals("push-token-1", Braze.getInstance(app).registeredPushToken)

        val pickupMessages = mutableListOf<Any?>()
        // Registered before the message is sent, so the handler sees it.
        FlyBuyCore.getInstance().notifications.addNotificationHandler { pickupMessages += it }
        service.onMessageReceived(message("app_authorization_id" to PICKUP_APP, "order_id" to "17"))
        // A single-element list shows the pickup message reached the handler exactly once, with
        // its data as a map.
        assertEquals(listOf(mapOf("app_authorization_id" to PICKUP_APP, "order_id" to "17")), pickupMessages)

        // A Braze-style data message: "_ab" is set, the title is under "t" and the text under "a".
        service.onMessageReceived(message("_ab" to "true", "t" to "Lunch is served", "a" to "Order ahead today"))
        val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The notification is posted asynchronously, so the test polls until one exists.
        waitUntil { shadowOf(notifications).allNotifications.isNotEmpty() }
        assertTrue(shadowOf(notifications).allNotifications.any {
            it.extras.getCharSequence("android.title")?.toString() == "Lunch is served"
        })
    }

    /**
     * Puts each pair into a Bundle as a string extra, the form the service receives remote data
     * in.
     */
    private fun message(vararg data: Pair<String, String>) =
        RemoteMessage(Bundle().apply { data.forEach { (k, v) -> putString(k, v) } })

    /** The push token the pickup back end holds for this app instance. */
    private fun pickupPushToken(): String? {
        // The path has no leading slash, so pickupBaseUrl() is expected to end with "/".
        val body = URI(StandIns.pickupBaseUrl() + "m/v1/app/instance").toURL().readText()
        val token = JsonParser.parseString(body).asJsonObject.getAsJsonObject("data").get("push_token")
        // A missing push_token and a JSON null both give null, so waitUntil keeps polling until a
        // token is stored.
        return if (token == null || token.isJsonNull) null else token.asString
    }

    private fun waitUntil(done: () -> Boolean) {
        // Gives up silently after 10 seconds; the asserts that follow then fail with the real
        // values.
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            // idleFor runs the tasks posted to the main looper within 50 ms of simulated time. The
            // sleep gives background threads real time to make progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
    }
}
