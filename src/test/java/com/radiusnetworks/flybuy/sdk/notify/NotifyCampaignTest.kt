package com.radiusnetworks.flybuy.sdk.notify

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import com.radiusnetworks.flybuy.api.FlyBuyApi
import com.radiusnetworks.flybuy.api.network.common.ApiSuccessResponse
import com.radiusnetworks.flybuy.sdk.ConfigOptions
import com.radiusnetworks.flybuy.sdk.FlyBuyCore
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Notification
import com.radiusnetworks.flybuy.sdk.notify.util.showCampaignNotification
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StandIns

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotifyCampaignTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startStandIns() = StandIns.start()
    }

    @Test
    fun campaignsNearTheDeviceLoadAndTheirNotificationFires() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        FlyBuyCore.configure(app, ConfigOptions.Builder("app1.token").setBaseUrl(StandIns.pickupBaseUrl()).build())

        // Near the two downtown sites; the suburban site's campaign is out of range.
        val response = FlyBuyApi.getPrimary().getNotifyNotifications(41.88, -87.638, 2_000f)
        val body = (response as ApiSuccessResponse).body
        assertEquals(listOf(11), body.included!!.campaigns!!.map { it.id })
        assertEquals(setOf(1, 2), body.included!!.sites!!.map { it.id }.toSet())
        val notifications = body.data!!.mapIndexed { index, it -> Notification(index, it) }
        assertEquals(listOf(1, 2), notifications.map { it.siteId })

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val metadata = manager.showCampaignNotification(app, notifications.first(), null, null)

        val shown = shadowOf(manager).allNotifications
        assertEquals(1, shown.size)
        assertEquals("Lunch is close by", shadowOf(shown.single()).contentTitle)
        assertEquals(mapOf<Any?, Any?>("campaign" to "lunch"), metadata)
        assertTrue(shadowOf(shown.single().contentIntent).savedIntent.getIntExtra("extra_notify_campaign_id", -1) == 11)
    }
}
