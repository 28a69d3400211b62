package com.radiusnetworks.flybuy.sdk.notify.operation

import com.radiusnetworks.flybuy.api.model.NotifyCampaignRegionType
import com.radiusnetworks.flybuy.sdk.notify.data.notification.AppContextHolder
import com.radiusnetworks.flybuy.sdk.notify.data.notification.CampaignRepository
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Campaign
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Notification
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Site
import com.radiusnetworks.flybuy.sdk.notify.room.domain.isWithinDateRange

import java.time.Clock

import kotlinx.coroutines.runBlocking

class NotificationOperations(val clock: Clock,
                             val localNotifyRepository: CampaignRepository,
                             val remoteNotifyRepository: AppContextHolder) {

    /**
     * runBlocking blocks the calling thread until the lookup finishes.
     */
    fun findCampaign(campaignId: Int) : Campaign? = runBlocking { notificationFetch(campaignId) }

    /**
     * This builds on the geofence list, so beacon notifications are never returned, and it also
     * drops campaigns that have already triggered.
     */
    fun findActiveNotifications(): ArrayList<Notification> =

        findGeofenceNotifications().mapNotNullTo(ArrayList()) { notification ->
            findCampaign(notification.campaignId)
                // drop triggered campaigns
                ?.takeIf { !runBlocking { campaignTrigger(it.campaignId) } }
                ?.let {
                    // Return the notification after passing the triggered check
                    notification
                }
        }
    /**
     * A notification is kept only if its campaign exists, is within its date range, is a beacon
     * campaign and has not triggered.
     */
    fun findBeaconNotifications(): ArrayList<Notification> {

        val fetched = runBlocking { FilterNotifications(this@NotificationOperations)() }

        return fetched.filterTo(ArrayList()) { notification ->
            val campaign = findCampaign(notification.campaignId)
            // The campaign has to pass all 3 of these booleans to be let
            // through the gates.

            campaign?.let {
                val inRange = it.isWithinDateRange(clock)
                val isBeacon = it.regionType == NotifyCampaignRegionType.beacon
                // Each notification costs one blocking trigger lookup in addition to the campaign
                // lookup.
                val triggered = runBlocking { campaignTrigger(it.campaignId) }
                inRange && isBeacon && !triggered
            } ?: false
        }
    }

    /**
     * A notification is kept only for an existing, in-range geofence campaign and a non-null
     * siteId that resolves to a site.
     */
    fun findGeofenceNotifications(): ArrayList<Notification> {
        return runBlocking { FilterNotifications(this@NotificationOperations)() }
            .filter { notification ->
                val campaign = findCampaign(notification.campaignId)
                // the campaign could have expired
                // the region type could have changed previously
                campaign != null && campaign.isWithinDateRange(clock)
                        && campaign.regionType == NotifyCampaignRegionType.geofence
            }
            .mapNotNullTo(ArrayList()) { notification ->
                // filter notifications on non-null site
                notification.siteId?.let { siteId ->
                    notification.takeIf {
                        // This site lookup blocks once per remaining notification.
                        runBlocking { siteQuery(siteId) } != null
                    }
                }
            }
    }

    /** Every stored notification whose campaign and site (or beacon) are still there. */
    suspend fun filterNotifications(): List<Notification> = FilterNotifications(this)()

    fun getNotifications(): List<Notification> = runBlocking { filterNotifications() }

    fun findSite(siteId: Int): Site? = runBlocking { siteQuery(siteId) }

    fun findSiteByBeaconMinor(beaconMinor: Int): Site? = runBlocking { FindSiteByBeaconMinor(this@NotificationOperations, beaconMinor)() }

    /** A campaign that already fired in its current repeat interval waits for the next one. */
    fun isCampaignDeferred(campaignId: Int): Boolean = runBlocking { campaignTrigger(campaignId) }

    /** Records that the campaign fired now, which defers it until its next repeat interval. */
    fun deleteCampaignDeferrals(campaignId: Int) = runBlocking { DeleteExpiredNotifications(this@NotificationOperations, campaignId)() }

    /** Defers the campaigns that wait while an order is picked up. */
    fun clearNotifications() = runBlocking { ClearNotifications(this@NotificationOperations)() }
}
