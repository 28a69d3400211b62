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
import coroutines.CoroutineBuilders
import java.util.UUID
import json.JsonMapper
import jsonstream.ElementReader
import reflect.TypeDescriptor
import storage.HeaderWriter

/**
 * Stores a successful sync result: first the minimum sync interval, then a full replacement of
 * notifications, campaigns and sites.
 */
internal class SyncResponseHandler(private val contextHolder: AppContextHolder) : (ApiResponse<out GetNotifyNotificationsResponse>) -> Unit {
    override fun invoke(response: ApiResponse<out GetNotifyNotificationsResponse>) {
        CoroutineBuilders.modify {
            // Only ApiSuccessResponse is handled. Any other response leaves the preferences and
            // all three tables untouched.
            when (response) {
                is ApiSuccessResponse -> {
                    val context = contextHolder.context
                    val minSyncIntervalSeconds = response.body.minSyncIntervalSeconds
                    val editor = context.getSharedPreferences("FLYBUY_NOTIFY_PREFS", Context.MODE_PRIVATE).edit()
                    editor.putLong("FLYBUY_NOTIFY_MIN_REQUEST_INTERVAL_SECONDS", minSyncIntervalSeconds)
                    // apply() updates the in-memory preferences at once and writes them to disk in
                    // the background, so this does not block.
                    editor.apply()

                    // All three tables are cleared before any insert, so rows missing from the new
                    // response do not survive a sync. A null data or included leaves the matching
                    // tables empty.
                    val notifyDatabase = NotifyDatabase.getInstance(context)
                    with(notifyDatabase.notificationDao() as NotificationDaoImpl) {
                        HeaderWriter.execute(db, DeleteAllNotificationsCallable(this))
                    }

                    with(notifyDatabase.campaignDao() as CampaignDaoImpl) {
                        HeaderWriter.execute(db, DeleteAllCampaignsCallable(this))
                    }

                    with(notifyDatabase.siteDao() as SiteDaoImpl) {
                        HeaderWriter.execute(db, SiteDeleteAllCallable(this))
                    }

                    // Each notification gets its list position as the first argument: the first
                    // item gets 0, the second 1, and so on.
                    response.body.data?.let { notifyNotifications ->
                        notifyDatabase.notificationDao().insertNotifications(
                            *notifyNotifications.mapIndexed { index, notifyNotification ->
                                Notification(index, notifyNotification)
                            }.toTypedArray()
                        )
                    }

                    response.body.included?.let { includedData ->
                        includedData.campaigns?.let { campaigns ->
                            notifyDatabase.campaignDao().insertCampaigns(
                                *campaigns.map { notifyCampaign ->
                                    with(notifyCampaign) {
                                        // A null repeatIntervalDays is stored as 0. A present
                                        // beaconUUID goes through UUID.fromString, which throws on
                                        // a malformed string.
                                        Campaign(
                                            campaignId = id,
                                            startDay = startDay,
                                            endDay = endDay,
                                            repeatIntervalDays = repeatIntervalDays ?: 0L,
                                            geofenceRadiusMeters = geofenceRadiusMeters,
                                            content = content.let { notifyContent ->
                                                CampaignContent(
                                                    notification = ContentNotification(notifyContent.notification),
                                                    deepLinkUrl = notifyContent.deepLinkUrl,
                                                    metadata = notifyContent.metadata?.let {
                                                        // Bad metadata becomes null instead of failing the
                                                        // whole sync. Metadata that parses to something
                                                        // other than a map also becomes null, but without
                                                        // the log line.
                                                        try {
                                                            @Suppress("UNCHECKED_CAST")
                                                            JsonMapper().read(
                                                                ElementReader(it),
                                                                TypeDescriptor.get(Map::class.java)
                                                            ) as? Map<String, Any?>
                                                        } catch (e: Exception) {
                                                            loge(CampaignContent, true, "Invalid metadata! Expected map, received $it")
                                                            null
                                                        }
                                                    },
                                                )
                                            },
                                            deferOnPickup = deferOnPickup,
                                            false,
                                            regionType = regionType,
                                            beaconUUID = beaconUUID?.let(UUID::fromString),
                                            beaconMajor = beaconMajor
                                        )
                                    }
                                }.toTypedArray()
                            )
                        }

                        // A distance that does not parse as a float is stored as Float.MAX_VALUE,
                        // above any real distance. For example, "12.5" gives 12.5f and "n/a" gives
                        // Float.MAX_VALUE.
                        includedData.sites?.let { sites ->
                            notifyDatabase.siteDao().insertSites(
                                *sites.map { notifySite ->
                                    Site(
                                        id = notifySite.id,
                                        distanceMeters = notifySite.distanceMeters.toFloatOrNull() ?: Float.MAX_VALUE,
                                        latitude = notifySite.latitude,
                                        longitude = notifySite.longitude,
                                        beaconMinor = notifySite.beaconMinor,
                                    )
                                }.toTypedArray()
                            )
                        }
                    }
                }
            }
        }
    }
}
