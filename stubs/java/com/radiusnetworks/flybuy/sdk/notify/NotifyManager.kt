// Stand-in for the pickup SDK's notify manager (its source in the tree stays out of the build: the
// notify DAOs are empty and the campaign repository, geofence and beacon classes behind it do not
// compile). Geofences and beacons are not available on this host; what it does is sync the notify
// campaigns near the device's last known location from the pickup back end when the settings,
// the location permission or a push message change, keep them, clear them once an order is open,
// and keep the custom template values the campaign notifications fill in.
package com.radiusnetworks.flybuy.sdk.notify

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.location.LocationManager
import androidx.lifecycle.Observer
import com.radiusnetworks.flybuy.api.FlyBuyApi
import com.radiusnetworks.flybuy.sdk.FlyBuyCore
import com.radiusnetworks.flybuy.sdk.SdkGlobals
import com.radiusnetworks.flybuy.sdk.data.app.SdkConfig
import com.radiusnetworks.flybuy.sdk.data.notify.NotifyConfig
import com.radiusnetworks.flybuy.sdk.data.push.FlybuyPushData
import com.radiusnetworks.flybuy.sdk.data.room.domain.Order
import com.radiusnetworks.flybuy.sdk.exceptions.FlyBuyRuntimeException
import com.radiusnetworks.flybuy.sdk.logging.loge
import com.radiusnetworks.flybuy.sdk.manager.bodyOrThrow
import com.radiusnetworks.flybuy.sdk.manager.runForCallback
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Notification
import com.radiusnetworks.flybuy.sdk.notify.util.canRequestNotify
import com.radiusnetworks.flybuy.sdk.notify.util.setCustomTemplateContent
import com.radiusnetworks.flybuy.sdk.notify.util.setLastNotifySyncTime
import com.radiusnetworks.flybuy.sdk.notify.util.setLastRequestTime
import com.radiusnetworks.flybuy.sdk.util.SingletonHolder
import com.radiusnetworks.flybuy.sdk.util.hasFineLocationPermission
import java.time.Clock

class NotifyManager private constructor(arg: Unit) {
    companion object : SingletonHolder<NotifyManager, Unit>(::NotifyManager) {
        const val NOTIFICATION_CHANNEL_NOTIFY = "notification_channel_flybuy_notify"
    }

    private lateinit var applicationContext: Context
    private var initialized = false
    private var config: NotifyConfig? = null

    /** The campaign notifications of the last sync. */
    @Volatile
    internal var notifications: List<Notification> = emptyList()
        private set

    private val configObserver = Observer<Pair<SdkConfig, FlybuyPushData?>> { (sdkConfig, pushData) ->
        sdkConfig.notifyConfig?.let { config = it }
        sync(pushData?.messageType == "background_sync" && pushData.forceSyncNotifyCampaigns == true)
    }

    private val openOrdersObserver = Observer<List<Order?>> { openOrders ->
        if (openOrders.isNotEmpty()) notifications = emptyList()
    }

    fun configure(context: Context) {
        synchronized(this) {
            if (initialized) throw FlyBuyRuntimeException("NotifyManager.configure called more than once.")
            applicationContext = context.applicationContext
            (applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .createNotificationChannel(
                    NotificationChannel(
                        NOTIFICATION_CHANNEL_NOTIFY,
                        applicationContext.getString(R.string.notif_flybuy_notify_channel_name),
                        NotificationManager.IMPORTANCE_HIGH
                    ).apply { setShowBadge(false) }
                )
            FlyBuyCore.config.addConfigChangeListener(configObserver)
            val core = FlyBuyCore.getInstance(SdkGlobals.configOptions.appAuthId)
            core.orders.addOpenOrdersChangeListener(openOrdersObserver)
            core.notifications.addNotificationHandler { sync() }
            initialized = true
        }
    }

    fun onPermissionChanged() {
        sync()
    }

    fun updateCustomTemplateContent(content: Map<String, String>) {
        applicationContext.setCustomTemplateContent(content)
    }

    /** Fetches the campaigns near the last known location, unless throttled and not forced. */
    @SuppressLint("MissingPermission")
    private fun sync(force: Boolean = false) {
        val notifyConfig = config ?: return
        val context = applicationContext
        if (!force && !context.canRequestNotify(Clock.systemDefaultZone())) return
        if (!context.hasFineLocationPermission()) return
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val location = locationManager.getProviders(true)
            .mapNotNull { locationManager.getLastKnownLocation(it) }
            .maxByOrNull { it.time } ?: return
        runForCallback<List<Notification>>({ synced, error ->
            if (error != null) loge(true, "Notify sync failed: ${error.userError()}")
            synced?.let {
                notifications = it
                context.setLastNotifySyncTime(System.currentTimeMillis())
            }
        }) {
            context.setLastRequestTime(System.currentTimeMillis())
            val response = FlyBuyApi.get(SdkGlobals.configOptions.appAuthId).getNotifyNotifications(
                location.latitude, location.longitude, notifyConfig.defaultSiteSearchRadiusMeters
            ).bodyOrThrow()
            response?.data.orEmpty().mapIndexed { index, it -> Notification(index, it) }
        }
    }
}
