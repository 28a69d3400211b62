/*
 * Loads every stored notification and keeps only those whose campaign still exists and is usable
 * for its region type. Geofence campaigns need a site id, and the notification's own site must
 * still be in the sites table; beacon campaigns need a UUID. Each database read goes through
 * CoroutinesRoom, so the call suspends, and one extra site query runs for each geofence
 * notification that has a site id.
 */
package com.radiusnetworks.flybuy.sdk.notify.operation

import android.os.CancellationSignal

import androidx.room.RoomSQLiteQuery

import com.radiusnetworks.flybuy.api.model.NotifyCampaignRegionType
import com.radiusnetworks.flybuy.sdk.notify.room.dao.FirstSiteQueryCallable
import com.radiusnetworks.flybuy.sdk.notify.room.dao.NotificationDaoImpl
import com.radiusnetworks.flybuy.sdk.notify.room.dao.QueryNotificationsCallable
import com.radiusnetworks.flybuy.sdk.notify.room.dao.SiteDaoImpl
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Notification
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Site

import androidx.room.CoroutinesRoom

class FilterNotifications(private val operations: NotificationOperations) {
    suspend operator fun invoke(): List<Notification> {
        val notificationDao = operations.localNotifyRepository.database.notificationDao() as NotificationDaoImpl
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM notifications", 0)
        // With false, no transaction wraps this read; the new CancellationSignal lets Room cancel
        // the query if the coroutine is cancelled.
        val notifications: List<Notification> = CoroutinesRoom.execute(notificationDao.database, false, CancellationSignal(), QueryNotificationsCallable(notificationDao, statement)
        )

        return notifications.mapNotNull { notification ->
            // drop when the campaign does not exist
            val campaign = operations.localNotifyRepository.getCampaign(notification.campaignId)
                ?: return@mapNotNull null
            val keep = when (campaign.regionType) {
                // drop when the campaign has no site or the notification's site was deleted
                NotifyCampaignRegionType.geofence -> {
                    // A geofence campaign without a site id drops the notification even when the
                    // notification carries its own site id.
                    if (campaign.siteId == null) {
                        false
                    } else {
                        val siteId = notification.siteId
                        // A notification with a null siteId gets no site, so it is dropped: siteId
                        // null gives site null, and keep is false.
                        val site: Site? = if (siteId != null) {
                            val siteDao = operations.localNotifyRepository.database.siteDao() as SiteDaoImpl
                            val siteStatement = RoomSQLiteQuery.acquire("SELECT * FROM sites WHERE id = ?", 1)
                            siteStatement.bindLong(1, siteId.toLong())
                            CoroutinesRoom.execute(siteDao.database, false, CancellationSignal(), FirstSiteQueryCallable(siteDao, siteStatement)
                            )
                        } else {
                            null
                        }
                        site != null
                    }
                }
                // drop when there's no beacon UUID
                NotifyCampaignRegionType.beacon -> campaign.uuid != null
            }
            notification.takeIf { keep }
        }
    }
}
