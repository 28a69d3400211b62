package com.radiusnetworks.flybuy.sdk.notify

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.location.Location
import androidx.annotation.Keep
import androidx.lifecycle.Observer
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.gson.Gson
import com.radiusnetworks.flybuy.sdk.FlyBuyCore
import com.radiusnetworks.flybuy.sdk.FlyBuyLinks
import com.radiusnetworks.flybuy.sdk.SdkGlobals
import com.radiusnetworks.flybuy.sdk.data.app.SdkConfig
import com.radiusnetworks.flybuy.sdk.data.common.SdkError
import com.radiusnetworks.flybuy.sdk.data.common.executeApi
import com.radiusnetworks.flybuy.sdk.data.location.CircularRegion
import com.radiusnetworks.flybuy.sdk.data.notify.NotifyConfig
import com.radiusnetworks.flybuy.sdk.data.push.FlybuyPushData
import com.radiusnetworks.flybuy.sdk.data.room.domain.Order
import com.radiusnetworks.flybuy.sdk.data.room.domain.Site
import com.radiusnetworks.flybuy.sdk.exceptions.FlyBuyRuntimeException
import com.radiusnetworks.flybuy.sdk.logging.logd
import com.radiusnetworks.flybuy.sdk.logging.logv
import com.radiusnetworks.flybuy.sdk.notify.beacon.BeaconNotifier
import com.radiusnetworks.flybuy.sdk.notify.data.error.NotifyError
import com.radiusnetworks.flybuy.sdk.notify.data.error.NotifyErrorType
import com.radiusnetworks.flybuy.sdk.notify.data.events.EventLocalSource
import com.radiusnetworks.flybuy.sdk.notify.data.events.EventRemoteSource
import com.radiusnetworks.flybuy.sdk.notify.data.notification.AppContextHolder
import com.radiusnetworks.flybuy.sdk.notify.data.notification.CampaignRepository
import com.radiusnetworks.flybuy.sdk.notify.data.notification.IdentityResponseMapper
import com.radiusnetworks.flybuy.sdk.notify.data.notification.NotifyNotificationsRequest
import com.radiusnetworks.flybuy.sdk.notify.data.notification.SyncCallbackAdapter
import com.radiusnetworks.flybuy.sdk.notify.data.notification.SyncResponseHandler
import com.radiusnetworks.flybuy.sdk.notify.geofence.ClearGeofencesAction
import com.radiusnetworks.flybuy.sdk.notify.geofence.CreateGeofencesAction
import com.radiusnetworks.flybuy.sdk.notify.geofence.GeofenceClearCallback
import com.radiusnetworks.flybuy.sdk.notify.geofence.buildRequestId
import com.radiusnetworks.flybuy.sdk.notify.geofence.removeGeofences
import com.radiusnetworks.flybuy.sdk.notify.geofence.restoreGeofences
import com.radiusnetworks.flybuy.sdk.notify.model.NotifyUntriggeredNotificationData
import com.radiusnetworks.flybuy.sdk.notify.operation.EventTracker
import com.radiusnetworks.flybuy.sdk.notify.operation.NotificationOperations
import com.radiusnetworks.flybuy.sdk.notify.room.database.NotifyDatabase
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Notification
import com.radiusnetworks.flybuy.sdk.notify.util.canRequestNotify
import com.radiusnetworks.flybuy.sdk.notify.util.setCustomTemplateContent
import com.radiusnetworks.flybuy.sdk.notify.util.setLastNotifySyncTime
import com.radiusnetworks.flybuy.sdk.notify.util.showCampaignNotification
import com.radiusnetworks.flybuy.sdk.util.SingletonHolder
import com.radiusnetworks.flybuy.sdk.util.hasFineAndBackgroundLocationPermissions
import com.radiusnetworks.flybuy.sdk.util.hasFineLocationPermission
import com.radiusnetworks.flybuy.sdk.util.hasPostNotificationsPermissions
import com.radiusnetworks.flybuy.sdk.util.openDeepLink
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.Clock
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * This class handles the interactions with the FlyBuy FlyBuyNotify services. It acts
 * as the main bridge between services like [BeaconNotifier] and the underlying Geofence system.
 *
 *
 * Use this class to fulfill the below functions
 *  - Sync
 *  - Clear
 *  - Create
 *  - Create for Region
 *  - Handling messages from the server
 */
@Keep
class NotifyManager private constructor(arg: Unit) {

    @Keep
    companion object : SingletonHolder<NotifyManager, Unit>(::NotifyManager) {
        const val INTENT_EXTRA_NOTIFICATION_INFO = "EXTRA_NOTIFICATION_INFO"
        const val INTENT_EXTRA_CAMPAIGN_ID = "extra_notify_campaign_id"
        const val INTENT_EXTRA_SITE_ID = "extra_notify_site_id"
        const val INTENT_EXTRA_DEEP_LINK_URL = "extra_notify_deep_link_url"
        const val INTENT_EXTRA_METADATA = "extra_notify_metadata"
        const val NOTIFICATION_ID_FLYBUY_NOTIFY = 5141337
        const val INTENT_EXTRA_NOTIFICATION_ID = "extra_notify_notification_id"
        const val INTENT_MESSAGE_SOURCE_FLYBUY_NOTIFY = "flybuy.notify"
        const val INTENT_MESSAGE_SOURCE_FLYBUY_NOTIFY_CAMPAIGN =
            "flybuy.notify.campaign"
        const val NOTIFY_CAMPAIGN_GROUP_KEY =
            "com.radiusnetworks.flybuy.sdk.notify.CAMPAIGN_NOTIFICATION_GROUP"
        const val NOTIFY_CAMPAIGN_NOTIFICATION_GROUP_TAG =
            "flybuy_notify_campaign_group"
        /**
         * The tag and id together identify the group summary cancelled in handleNotification.
         */
        const val NOTIFY_CAMPAIGN_NOTIFICATION_GROUP_ID = 0
        /**
         * Distinct request codes keep the geofence and campaign PendingIntents from being matched
         * as the same intent.
         */
        const val PENDING_INTENT_GEOFENCE_REQUEST_CODE = 0
        const val PENDING_INTENT_CAMPAIGN_GEOFENCE_REQUEST_CODE = 5141338
        const val ACTION_GEOFENCE_V1_EVENT =
            "com.radiusnetworks.flybuy.sdk.notify.ACTION_GEOFENCE_EVENT"
        const val ACTION_GEOFENCE_CAMPAIGN_EVENT =
            "com.radiusnetworks.flybuy.sdk.notify.ACTION_CAMPAIGN_EVENT"
        const val INTENT_MESSAGE_SOURCE = "message_source"
        const val INTENT_EXTRA_BEACON_MAJOR = "extra_notify_beacon_major"
        const val INTENT_EXTRA_BEACON_MINOR = "extra_notify_beacon_minor"
        const val NOTIFICATION_CHANNEL_NOTIFY =
            "notification_channel_flybuy_notify"
        private const val NOTIFICATION_CHANNEL_GEOFENCE =
            "notification_channel_flybuy_geofence"

    }

    /**
     * This guards getRemoteData.
     */
    private val mutexSync = Mutex()

    // FlyBuy NotifyManager configurations
    internal var maxSites = 5

    internal var config: NotifyConfig? = null


    /**
     * Handles a FlyBuy Notify campaign intent: the event is tracked, the deep link is opened
     * when present and the metadata of the notification is returned as a map.
     * This enables developers to access the data payload from the notification.
     * @param intent The intent to be handled.
     */
    @Keep
    fun handleNotification(intent: Intent): Map<String, String>? {
        // Any exception is logged, reported and rethrown to the caller.
        return catchAndThrow {
            if (intent.getStringExtra(INTENT_MESSAGE_SOURCE)
                == INTENT_MESSAGE_SOURCE_FLYBUY_NOTIFY_CAMPAIGN
            ) {
                // Remove the group summary when at most one campaign notification is left
                if (applicationContext.hasPostNotificationsPermissions()) {
                    val manager =
                        applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    val campaignNotifications = manager.activeNotifications.filter {
                        it.notification.group == NOTIFY_CAMPAIGN_GROUP_KEY
                    }
                    if (campaignNotifications.size <= 1) {
                        manager.cancel(
                            NOTIFY_CAMPAIGN_NOTIFICATION_GROUP_TAG,
                            NOTIFY_CAMPAIGN_NOTIFICATION_GROUP_ID
                        )
                    }
                }
                // A missing campaign id is tracked as -1.
                val campaignId =
                    intent.getIntExtra(
                        INTENT_EXTRA_CAMPAIGN_ID,
                        -1
                    )
                val siteId: String? =
                    if (intent.hasExtra(INTENT_EXTRA_SITE_ID)) intent.getStringExtra(
                        INTENT_EXTRA_SITE_ID
                    ) else null
                // Absent extras give null. A present extra of another type gives -1.
                val beaconMajor =
                    if (intent.hasExtra(INTENT_EXTRA_BEACON_MAJOR)) intent.getIntExtra(
                        INTENT_EXTRA_BEACON_MAJOR, -1
                    ) else null
                val beaconMinor =
                    if (intent.hasExtra(INTENT_EXTRA_BEACON_MINOR)) intent.getIntExtra(
                        INTENT_EXTRA_BEACON_MINOR, -1
                    ) else null
                val deepLinkUrl = if (intent.hasExtra(INTENT_EXTRA_DEEP_LINK_URL)) intent.getStringExtra(INTENT_EXTRA_DEEP_LINK_URL) else null
                val metadata: Map<String, String>? =
                    if (intent.hasExtra(
                            INTENT_EXTRA_METADATA
                        )
                    ) {
                        try {
                            // A metadata string that cannot be parsed yields null, so the click is
                            // still tracked without metadata.
                            val parsed: Any? = Gson().fromJson(
                                intent.getStringExtra(
                                    INTENT_EXTRA_METADATA
                                ),
                                MetadataMapTypeToken().type
                            )
                            // The result is null when the parsed value is not a map.
                            parsed as? Map<String, String>
                        } catch (e: Exception) {
                            null
                        }
                    } else null
                var computedSiteId = siteId
                // The site id is resolved from the beacon minor only when the intent carries no
                // site id.
                if (computedSiteId == null && beaconMinor != null) {
                    computedSiteId = notifyOperation.findSiteByBeaconMinor(beaconMinor)?.siteId?.toString()
                }
                notifyEventOperation.trackClicked(
                    campaignId, computedSiteId, beaconMajor, beaconMinor, metadata
                )
                if (deepLinkUrl != null) {
                    // The deep link is opened after the click has been tracked.
                    val link = FlyBuyLinks.parse(deepLinkUrl)
                    this.applicationContext.openDeepLink(link.url)
                }
                metadata
            } else {
                // Intents from other sources return null without tracking or opening links.
                return@catchAndThrow null
            }
        }
    }


    /**
     * This flag is to notify the SDK that this notify manager has been initialized, to avoid
     * multiple initialization.
     */
    private var initialized = false

    // FlyBuy Notify dependencies
    internal lateinit var notifyOperation: NotificationOperations

    internal lateinit var notifyEventOperation: EventTracker

    // Android dependencies
    internal lateinit var applicationContext: Context

    private var fusedLocationClient: FusedLocationProviderClient? = null

    /**
     * This is kept across syncs and replaced only by a successful last-location lookup.
     */
    internal var lastKnownLocation: Location? = null

    // Applies the updated configuration to the manager and syncs the data.
    // A forced sync fetches all data from the server, as requested by a background sync message.
    @SuppressLint("MissingPermission")
    private val configObserver = Observer<Pair<SdkConfig, FlybuyPushData?>> { p ->
        val pushData = p.second
        p.first.apply {
            // Negative values are ignored and the previous limit is kept, 5 until a config sets
            // one.
            notifyMaxSites?.toInt()?.let {
                if (it >= 0) {
                    maxSites = it
                }
            }
            // A config without notifyConfig keeps the previously stored one.
            notifyConfig?.also { notifyConfig: NotifyConfig ->
                config = notifyConfig
            }
        }
        // Only a push that is both a background_sync message and flags forceSyncNotifyCampaigns
        // bypasses the throttle. Plain config changes sync with throttling.
        val forceSync =
            pushData?.messageType == "background_sync"
                    && pushData?.forceSyncNotifyCampaigns == true
        sync(forceSync)
    }

    // Clears the notifications when there is at least one open order
    private val openOrdersObserver = Observer<List<Order?>> { openOrders ->
        if (openOrders.isNotEmpty()) {
            notifyOperation.clearNotifications()
        }
    }


    /**
     * Every notification event triggers a throttled sync. The event payload is ignored.
     */
    private val notificationHandler: (Any?) -> Unit = { _ ->
        sync()
    }

    //region : Lifecycle :.
    /**
     * Configure the [NotifyManager]. This must be called before any NotifyManager functions can
     * be used.
     *
     * @param context The [Context] used for configuration
     */
    fun configure(context: Context) {
        catchAndThrow {
            // Concurrent calls are serialized, so the second caller sees initialized and throws.
            synchronized(this) {
                // Prevent multiple calls to this method.
                if (initialized) throw FlyBuyRuntimeException("NotifyManager.configure called more than once.")
                // The application context is stored so that a shorter-lived context is not held by
                // this singleton.
                applicationContext = context.applicationContext

                //region : Instantiate dependencies :.
                val database = NotifyDatabase.getInstance(applicationContext)
                notifyOperation = NotificationOperations(
                    clock = Clock.systemDefaultZone(),
                    localNotifyRepository = CampaignRepository(
                        db = database
                    ),
                    remoteNotifyRepository = AppContextHolder(applicationContext)
                )

                notifyEventOperation = EventTracker(
                    localEventsRepository = EventLocalSource(
                        db = database
                    ),
                    remoteEventsRepository = EventRemoteSource(applicationContext)
                )
                //endregion : Instantiate dependencies :.

                //region : Setup Notification Channels :.
                // Deleting the geofence channel if it exists as a single channel is used for everything
                (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                    .apply {
                        deleteNotificationChannel(NOTIFICATION_CHANNEL_GEOFENCE)
                        val name = context.getString(R.string.notif_flybuy_notify_channel_name)
                        val campaignChannel = NotificationChannel(
                            NOTIFICATION_CHANNEL_NOTIFY,
                            name,
                            NotificationManager.IMPORTANCE_HIGH
                        )
                        campaignChannel.setShowBadge(false)
                        createNotificationChannel(
                            campaignChannel
                        )
                    }
                //endregion : Setup Notification Channels :.

                //region : Register Observers  :.
                FlyBuyCore.config.addConfigChangeListener(configObserver)
                FlyBuyCore.getInstance(SdkGlobals.configOptions.appAuthId).orders.addOpenOrdersChangeListener(openOrdersObserver)
                FlyBuyCore.getInstance(SdkGlobals.configOptions.appAuthId).notifications.addNotificationHandler(notificationHandler)
            //endregion : Register Observers  :.

                //region : Initialize local resources :.
                fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)

                //endregion : Initialize local resources :.

                notifyEventOperation.enqueueAnalyticsWorker()

                // This is set only after every step above completed. If a step throws, the manager
                // stays unconfigured and configure may be called again.
                initialized = true
                logv(false, "NotifyManager configured")
            }
        }
    }

    fun onPermissionChanged() {
        catchAndThrow {
            // Beacon notifications are recreated before the throttled sync so a permission change
            // takes effect immediately.
            BeaconNotifier.scheduleScanWork(applicationContext)
            sync()
        }
    }
    //endregion : Lifecycle :.

    //region : Public Methods :.

    /**
     * This function returns all untriggered and still un-ended notifications that have a site as a list.
     */
    fun getUntriggeredGeofenceNotifications(): List<NotifyUntriggeredNotificationData> =
        notifyOperation.findActiveNotifications().mapNotNull { notification ->
            notifyOperation.findCampaign(notification.campaignId)?.let { campaign ->
                notification.siteId?.let { siteId ->
                    notifyOperation.findSite(siteId)?.let { site ->
                        NotifyUntriggeredNotificationData(
                            site.latitude.toDouble(),
                            site.longitude.toDouble(),
                            campaign.siteId ?: 0
                        )
                    }
                }
            }
        }

    /**
     * Determines if the given Intent is for a FlyBuy Notify message
     *
     * @param intent The Intent to be checked
     */
    @Keep
    fun isFlybuyNotifyIntent(intent: Intent): Boolean {
        // Campaign intents carry a different source value and return false here.
        return intent.getStringExtra(INTENT_MESSAGE_SOURCE) == INTENT_MESSAGE_SOURCE_FLYBUY_NOTIFY
    }

    /**
     * Syncs the campaigns by fetching the data from the network.
     *
     * @param force is used to sync the data even if throttled. default value is false
     * @param callback is executed with the result of the sync operation
     */
    @SuppressLint("MissingPermission")
    fun sync(force: Boolean = false, callback: ((SdkError?) -> Unit)? = null) {
        // Each call starts a new IO coroutine that no lifecycle cancels. The callback runs on that
        // IO thread.
        CoroutineScope(Dispatchers.IO).launch {
            // With no NotifyConfig received yet, nothing is synced and the callback receives null.
            val error = config?.let { getLocationAndSync(force, it) }
            callback?.invoke(error)
        }
    }

    /**
     * Clear any existing notifications and any associated geofences with this library.
     * A NotifyError will be returned if any errors occur.
     *
     * @param callback is executed with the result of the clear operation
     */
    @Keep
    fun clear(callback: (SdkError?) -> Unit) {
        val checkLocationPermission = ClearGeofencesAction(
            callback,
            this
        )
        // A missing permission is passed to the action as an error rather than returned here, so
        // the action is always invoked and delivers the result.
        val permissionError = if (!applicationContext.hasFineAndBackgroundLocationPermissions()) {
            NotifyError(NotifyErrorType.NO_LOCATION_PERMISSION)
        } else {
            null
        }
        checkLocationPermission(permissionError)
    }

    fun updateCustomTemplateContent(content: Map<String, String>) {
        applicationContext.setCustomTemplateContent(content)
    }


    /**
     * Clear and reset any notifications that were previously created with your given list of sites.
     * A NotifyError will be returned if any errors occur.
     *
     * @param sites to be used to create notifications
     * @param notificationInfo that contains the info needed for the notifications that is being shown
     * @param callback is executed with the result of the create operation
     */
    @SuppressLint("MissingPermission")
    @Keep
    fun createForSites(
        sites: List<Site>,
        notificationInfo: NotificationInfo,
        callback: (SdkError?) -> Unit
    ) {

        // The size is checked before permissions, so an oversized list fails even without them.
        // Equal counts pass: with maxSites 5, five sites proceed and six are rejected.
        if (sites.size > maxSites) {
            callback(NotifyError(NotifyErrorType.REACHED_THE_MAXIMUM_NUMBER_OF_SITES))
            return
        }

        val createGeofencesAction = CreateGeofencesAction(
            callback,
            this,
            sites,
            notificationInfo
        )
        // As in clear, CreateGeofencesAction receives the permission result and reports through
        // the callback.
        val permissionError = if (!applicationContext.hasFineAndBackgroundLocationPermissions()) {
            NotifyError(NotifyErrorType.NO_LOCATION_PERMISSION)
        } else {
            null
        }
        createGeofencesAction(permissionError)
    }

    /**
     * Clear and reset any notifications that were previously created with the sites of the given region.
     * A NotifyError will be returned if any errors occur.
     *
     * @param region to be used as the filter for finding sites and their notifications
     * @param notificationInfo that contains the info needed for the notifications that is being shown
     * @param callback is executed with the result of the create operation
     */
    @Keep
    fun createForSitesInRegion(
        region: CircularRegion,
        notificationInfo: NotificationInfo,
        callback: (List<Site>?, SdkError?) -> Unit
    ) {
        val geofenceClearCallback = GeofenceClearCallback(
            region,
            notificationInfo,
            this,
            callback
        )
        // As in clear, GeofenceClearCallback receives the permission result and reports through
        // the callback.
        val permissionError = if (!applicationContext.hasFineAndBackgroundLocationPermissions()) {
            NotifyError(NotifyErrorType.NO_LOCATION_PERMISSION)
        } else {
            null
        }
        geofenceClearCallback(permissionError)
    }

    //endregion  : Public Methods :.

    //region : Private Methods :.

    // Logs and reports any exception thrown by the block before rethrowing it
    private inline fun <T> catchAndThrow(block: () -> T): T {
        try {
            return block()
        } catch (e: Exception) {
            logd(true, e, "catchAndThrow caught exception")
            FlyBuyCore.crashManager.log("catchAndThrow caught exception")
            // The exception is logged, recorded and reported before being rethrown, so every
            // caller of catchAndThrow still sees the failure.
            FlyBuyCore.crashManager.reportCrash(e)
            throw e
        }
    }

    /**
     * Removes the geofences of the stored geofence notifications and clears the beacon notifications.
     */
    internal suspend fun clearAllNotifications(): SdkError? = suspendCoroutine { continuation ->
        val nots = notifyOperation.findGeofenceNotifications()
        // Request ids are rebuilt from the stored geofence notifications, so geofences not in the
        // database are not removed.
        removeGeofences(ArrayList(nots.map { buildRequestId(it) }))
        BeaconNotifier.stopScanning(applicationContext)
        BeaconNotifier.cancelScanWork(applicationContext)
        // This resumes with null once removal and clearing have been requested.
        continuation.resume(null)
    }

    /**
     * This function should be run on a co-routine to sync the data with the backend
     *  - Get last known location
     *  - Syncs the database
     *  - stores last sync time stamp
     *
     * @param force sync request
     * @param notifyConfig the configuration used for the sync
     */
    @SuppressLint("MissingPermission")
    internal suspend fun getLocationAndSync(force: Boolean, notifyConfig: NotifyConfig): SdkError? {
        // Execution continues only after the listener resumes this continuation. A failed task
        // keeps the previous lastKnownLocation rather than clearing it.
        suspendCoroutine<Unit> { continuation ->
            if (applicationContext.hasFineLocationPermission()) {
                logd(true, "Notify getting last location...")
                fusedLocationClient?.lastLocation?.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        lastKnownLocation = task.result
                    }
                    continuation.resume(Unit)
                } ?: continuation.resume(Unit)
            } else {
                continuation.resume(Unit)
            }
        }
        // The sync proceeds with whatever location is cached, which may come from an earlier sync.
        val error = syncDatabase(force, notifyConfig)
        // The sync time is recorded only when no error was returned.
        if (error == null) {
            logd(true, "Notify setting last sync time...")
            applicationContext.setLastNotifySyncTime(System.currentTimeMillis())
        }
        return error
    }

    /**
     * Fetches the remote data and sets up the notifications when it succeeds.
     *
     * @param force sync request
     * @param notifyConfig the configuration used for the sync
     */
    private suspend fun syncDatabase(force: Boolean, notifyConfig: NotifyConfig): SdkError? {
        logd(true, "Notify fetching data for notifications...")
        val error = getRemoteData(force, notifyConfig)
        if (error == null) {
            logd(true, "Notify data received. Setting up notifications...")
            // Geofences are restored only with fine and background location permission. This runs
            // in its own coroutine, so this method returns without waiting for it. Beacon
            // notifications below are created regardless.
            if (applicationContext.hasFineAndBackgroundLocationPermissions()) {
                CoroutineScope(Dispatchers.IO).launch {
                    restoreGeofences(this@NotifyManager, notifyConfig)
                }
            }

            // create the beacon notifications.
            logv(true, "createNotifications called")
            BeaconNotifier.scheduleScanWork(applicationContext)

        }
        return error
    }

    /**
     * Fetches remote data from the notify operation
     *
     * @param force sync request
     * @param notifyConfig the configuration used for the sync
     */
    private suspend fun getRemoteData(force: Boolean, notifyConfig: NotifyConfig): SdkError? = mutexSync.withLock {
        // Unless forced, this is throttled by canRequestNotify. A skipped fetch returns null,
        // which callers treat as success, so the last sync time is stamped again.
        if (!force && !applicationContext.canRequestNotify(notifyOperation.clock)) {
            logd(true, "Notify skipping campaign sync...")
            return@withLock null
        }
        suspendCoroutine<SdkError?> { continuation ->
            val location = lastKnownLocation
            if (location != null) {
                // The coordinate is built from its string form so the rounding applies to the
                // printed decimal, not the binary double. With precision 2, 40.71277 becomes
                // 40.71, 40.715 becomes 40.72 and 40.725 becomes 40.72 under HALF_EVEN.
                val lat =
                    BigDecimal(location.latitude.toString()).setScale(
                        notifyConfig.sitesFetchLatitudePrecision, RoundingMode.HALF_EVEN)
                val lon =
                    BigDecimal(location.longitude.toString()).setScale(
                        notifyConfig.sitesFetchLongitudePrecision, RoundingMode.HALF_EVEN)
                logd(true, "Notify sync campaigns...")
                val callback: (SdkError?) -> Unit = { error ->
                    continuation.resume(error)
                }
                val contextHolder = notifyOperation.remoteNotifyRepository
                // The continuation resumes only through the callback passed to
                // SyncCallbackAdapter. The response is handled by SyncResponseHandler before that.
                executeApi(
                    contextHolder.context,
                    NotifyNotificationsRequest(
                        lat.toDouble(),
                        lon.toDouble(),
                        notifyConfig.defaultSiteSearchRadiusMeters
                    ),
                    IdentityResponseMapper,
                    SyncResponseHandler(contextHolder),
                    SyncCallbackAdapter(SyncResultCallback(this, continuation))
                )
            } else {
                // No location has been obtained on this or any earlier sync, so no request is
                // made.
                continuation.resume(NotifyError(NotifyErrorType.LOCATION_UNAVAILABLE))
            }
        }
    }

    // Show a campaign notification unless the campaign is deferred.
    internal fun showCampaignNotificationIfNotDeferred(
        notification: Notification,
        beaconMajor: Int? = null,
        beaconMinor: Int? = null
    ): Boolean {
        // Without a stored campaign nothing is shown or tracked, and false is returned.
        val campaign = notifyOperation.findCampaign(notification.campaignId)
        var siteId: Int? = null

        if (campaign != null) {
            siteId = notification.siteId
            // As in handleNotification, the beacon minor is used for the site only when the
            // notification has no site.
            if (siteId == null && beaconMinor != null) {
                siteId = notifyOperation.findSiteByBeaconMinor(beaconMinor)?.siteId
            }

            if (!notifyOperation.isCampaignDeferred(campaign.campaignId) && !campaign.enabled) {
                notifyOperation.deleteCampaignDeferrals(campaign.campaignId)
                // Show and record the latest notification
                val manager =
                    this.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val metadata = manager.showCampaignNotification(
                    this.applicationContext,
                    notification,
                    beaconMajor,
                    beaconMinor
                )
                @Suppress("UNCHECKED_CAST")
                notifyEventOperation.trackTriggered(notification.campaignId, siteId?.toString(), beaconMajor, beaconMinor, metadata as LinkedHashMap<String, String>?)
                return true
            }

        }

        // If the campaign was not found or was deferred, return false
        return false
    }

    //endregion : Private Methods :.

}
