/*
 * Applies a successful notifications sync response to local storage. On an ApiSuccessResponse it
 * saves the server's minimum sync interval to shared preferences, empties the notification,
 * campaign and site tables, and then inserts the notifications, campaigns and sites carried in the
 * response body. Any other response type leaves both the preferences and the tables untouched. All
 * the work runs inside runBlocking, so the calling thread waits until every database step has
 * finished.
 */
package com.radiusnetworks.flybuy.sdk.notify.data.notification

import android.content.Context
import com.radiusnetworks.flybuy.api.model.GetNotifyNotificationsResponse
import com.radiusnetworks.flybuy.api.network.common.ApiResponse
import com.radiusnetworks.flybuy.api.network.common.ApiSuccessResponse
import com.radiusnetworks.flybuy.sdk.logging.loge
import com.radiusnetworks.flybuy.sdk.notify.model.CampaignContent
import com.radiusnetworks.flybuy.sdk.notify.model.ContentNotification
import com.radiusnetworks.flybuy.sdk.notify.room.dao.CampaignDaoImpl
import com.radiusnetworks.flybuy.sdk.notify.room.dao.DeleteAllCampaignsCallable
import com.radiusnetworks.flybuy.sdk.notify.room.dao.DeleteAllNotificationsCallable
import com.radiusnetworks.flybuy.sdk.notify.room.dao.NotificationDaoImpl
import com.radiusnetworks.flybuy.sdk.notify.room.dao.SiteDaoImpl
import com.radiusnetworks.flybuy.sdk.notify.room.dao.SiteDeleteAllCallable
import com.radiusnetworks.flybuy.sdk.notify.room.database.NotifyDatabase
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Campaign
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Notification
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Site
import java.util.UUID
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.runBlocking
import com.radiusnetworks.flybuy.sdk.notify.room.dao.insertCampaignsInTransaction
import com.radiusnetworks.flybuy.sdk.notify.room.dao.insertSitesInTransaction
import com.radiusnetworks.flybuy.sdk.notify.room.dao.NotificationCleanup
import androidx.room.CoroutinesRoom

/**
 * The holder supplies the application Context, which is needed both for shared preferences and for
 * NotifyDatabase.getInstance.
 */
internal class SyncResponseHandler(private val contextHolder: AppContextHolder) : (ApiResponse<out GetNotifyNotificationsResponse>) -> Unit {
    override fun invoke(response: ApiResponse<out GetNotifyNotificationsResponse>) {
        // runBlocking lets the suspending CoroutinesRoom calls run from this non-suspending
        // invoke, and it blocks the caller until the deletes and inserts are done.
        runBlocking {
            when (response) {
                is ApiSuccessResponse -> {
                    val context = contextHolder.context
                    val minSyncIntervalSeconds = response.body.minSyncIntervalSeconds
                    val editor = context.getSharedPreferences("FLYBUY_NOTIFY_PREFS", Context.MODE_PRIVATE).edit()
                    // The interval is stored under this key in the private FLYBUY_NOTIFY_PREFS
                    // file; apply writes to disk asynchronously, so this step does not wait on
                    // file I/O.
                    editor.putLong("FLYBUY_NOTIFY_MIN_REQUEST_INTERVAL_SECONDS", minSyncIntervalSeconds)
                    editor.apply()

                    // The three deletes each run in their own transaction and all come before any
                    // insert, so rows from an earlier sync never mix with this response; between
                    // the deletes and the inserts the tables are briefly empty.
                    val notifyDatabase = NotifyDatabase.getInstance(context)
                    with(notifyDatabase.notificationDao() as NotificationDaoImpl) {
                        CoroutinesRoom.execute(database, true, DeleteAllNotificationsCallable(this))
                    }

                    with(notifyDatabase.campaignDao() as CampaignDaoImpl) {
                        CoroutinesRoom.execute(database, true, DeleteAllCampaignsCallable(this))
                    }

                    with(notifyDatabase.siteDao() as SiteDaoImpl) {
                        CoroutinesRoom.execute(database, true, SiteDeleteAllCallable(this))
                    }

                    // If the body has no data, the notifications table stays empty after the
                    // delete above. Each notification's position in the list becomes its first
                    // constructor argument, so three notifications get 0, 1 and 2.
                    response.body.data?.let { notifyNotifications ->
                        NotificationCleanup.insertInTransaction(
                            notifyDatabase.notificationDao() as NotificationDaoImpl,
                            notifyNotifications.mapIndexed { index, notifyNotification ->
                                Notification(index, notifyNotification)
                            }.toTypedArray()
                        )
                    }

                    // Campaigns and sites come only from the included block; if included, or
                    // either list inside it, is null, that table stays empty. Every campaign
                    // inserted here is stored with enabled set to false.
                    response.body.included?.let { includedData ->
                        includedData.campaigns?.let { campaigns ->
                            (notifyDatabase.campaignDao() as CampaignDaoImpl).insertCampaignsInTransaction(
                                campaigns.map { notifyCampaign ->
                                    with(notifyCampaign) {
                                        // A null repeatIntervalDays is stored as 0. A present
                                        // beaconUUID goes through UUID.fromString, and a malformed
                                        // string is stored as null.
                                        Campaign(
                                            campaignId = id,
                                            startDay = startDay,
                                            endDay = endDay,
                                            repeatIntervalDays = repeatIntervalDays ?: 0L,
                                            siteId = geofenceRadiusMeters,
                                            content = content.let { notifyContent ->
                                                CampaignContent(
                                                    notification = ContentNotification(notifyContent.notification),
                                                    deepLinkUrl = notifyContent.deepLinkUrl,
                                                    metadata = notifyContent.metadata?.let {
                                                        // The metadata arrives as a JSON string and Gson
                                                        // parses it into a Map; any exception from parsing
                                                        // is logged and the metadata becomes null, while the
                                                        // rest of the campaign is still stored.
                                                        try {
                                                            // The as? cast checks only that the result is a Map,
                                                            // because generic types are erased at runtime; the
                                                            // key and value types are not checked here.
                                                            @Suppress("UNCHECKED_CAST")
                                                            Gson().fromJson<Map<*, *>>(
                                                                it,
                                                                TypeToken.get(Map::class.java).type
                                                            ) as? Map<String, String>
                                                        } catch (e: Exception) {
                                                            loge(CampaignContent, true, "Invalid metadata! Expected map, received $it")
                                                            null
                                                        }
                                                    },
                                                )
                                            },
                                            repeating = deferOnPickup,
                                            enabled = false,
                                            regionType = regionType,
                                            uuid = beaconUUID?.let {
                                                try {
                                                    UUID.fromString(it)
                                                } catch (e: IllegalArgumentException) {
                                                    null
                                                }
                                            },
                                            maxTriggers = beaconMajor
                                        )
                                    }
                                }.toTypedArray()
                            )
                        }

                        // A site's distanceMeters is a string; when toFloatOrNull cannot parse it,
                        // for example "n/a", the radius becomes Float.MAX_VALUE.
                        includedData.sites?.let { sites ->
                            (notifyDatabase.siteDao() as SiteDaoImpl).insertSitesInTransaction(
                                sites.map { notifySite ->
                                    Site(
                                        siteId = notifySite.id,
                                        radius = notifySite.distanceMeters.toFloatOrNull() ?: Float.MAX_VALUE,
                                        latitude = notifySite.latitude,
                                        longitude = notifySite.longitude,
                                        altitude = notifySite.beaconMinor,
                                    )
                                }.toTypedArray()
                            )
                        }
                    }
                }
                else -> Unit
            }
        }
    }
}
