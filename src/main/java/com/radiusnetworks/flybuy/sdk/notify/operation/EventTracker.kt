/*
 * Records "notification triggered" and "notification clicked" events in the local database and
 * schedules a background analytics sync. Each tracking call builds a flat string metadata map and
 * wraps it in an Event with a random UUID and the current time. It then inserts the event on the
 * IO dispatcher and enqueues one uniquely named sync work request. Because that work is enqueued
 * with REPLACE, a burst of events restarts the 10-second delay instead of stacking several sync
 * jobs.
 */
package com.radiusnetworks.flybuy.sdk.notify.operation

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.radiusnetworks.flybuy.sdk.logging.logd
import com.radiusnetworks.flybuy.sdk.notify.NotifyManager
import com.radiusnetworks.flybuy.sdk.notify.analytics.AnalyticsSyncWorker
import com.radiusnetworks.flybuy.sdk.notify.data.events.EventLocalSource
import com.radiusnetworks.flybuy.sdk.notify.data.events.EventRemoteSource
import com.radiusnetworks.flybuy.sdk.notify.model.EventType
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.time.OffsetDateTime
import java.util.UUID
import java.util.concurrent.TimeUnit

internal class EventTracker(
    private val localEventsRepository: EventLocalSource,
    val remoteEventsRepository: EventRemoteSource,
) {
    /**
     * Returns before the event is stored; the insert and the worker scheduling run later in a new
     * coroutine on Dispatchers.IO.
     */
    fun trackTriggered(
        campaignId: Int,
        siteId: String?,
        beaconMajor: Int?,
        beaconMinor: Int?,
        metadata: LinkedHashMap<String, String>?
    ) {
        val metadataJson = buildEventMetadata(
            siteId,
            beaconMajor,
            beaconMinor,
            metadata
        )
        val event = Event(
            UUID.randomUUID().toString(),
            EventType.notification_triggered,
            OffsetDateTime.now(),
            campaignId,
            metadataJson
        )
        // The worker is enqueued only after the insert finishes, so the sync it starts can include
        // this event.
        CoroutineScope(Dispatchers.IO).launch {
            localEventsRepository.db.eventDao().insert(event)
            enqueueAnalyticsWorker()
        }
    }

    /**
     * Works the same way as trackTriggered, but records notification_clicked and accepts any Map
     * for its metadata.
     */
    fun trackClicked(
        campaignId: Int,
        siteId: String?,
        beaconMajor: Int?,
        beaconMinor: Int?,
        metadata: Map<String, String>?
    ) {
        val metadataJson = buildEventMetadata(
            siteId,
            beaconMajor,
            beaconMinor,
            metadata
        )
        val event = Event(
            UUID.randomUUID().toString(),
            EventType.notification_clicked,
            OffsetDateTime.now(),
            campaignId,
            metadataJson
        )
        CoroutineScope(Dispatchers.IO).launch {
            localEventsRepository.db.eventDao().insert(event)
            enqueueAnalyticsWorker()
        }
    }

    /**
     * The sync runs only when the device has a network connection, and no sooner than 10 seconds
     * after the latest call.
     */
    internal fun enqueueAnalyticsWorker() {
        logd(true, "Notify enqueueing analytics worker...")
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val syncNotifyAnalytics =
            OneTimeWorkRequestBuilder<AnalyticsSyncWorker>()
                .addTag("FLYBUY_NOTIFY_ANALYTICS_SYNC_WORK")
                .setConstraints(constraints)
                .setInitialDelay(10, TimeUnit.SECONDS)
                .build()
        // REPLACE cancels a pending sync with the same unique name, so repeated calls leave a
        // single job.
        WorkManager.getInstance(NotifyManager.getInstance().applicationContext)
            .enqueueUniqueWork("FLYBUY_NOTIFY_ANALYTICS_SYNC_WORK", ExistingWorkPolicy.REPLACE, syncNotifyAnalytics)
    }

    companion object {
        /**
         * Example: siteId "s1", major 5, minor null and metadata {color: red} give {site_id: s1,
         * beacon_major: 5, content_metadata_color: red}. A null argument adds no key.
         */
        private fun buildEventMetadata(
            siteId: String?,
            beaconMajor: Int?,
            beaconMinor: Int?,
            metadata: Map<String, String>?
        ): Map<String, String> {
            val buildMetadata = mutableMapOf<String, String>()
            if (siteId != null) {
                buildMetadata["site_id"] = siteId
            }
            if (beaconMajor != null) {
                buildMetadata["beacon_major"] = beaconMajor.toString()
            }
            if (beaconMinor != null) {
                buildMetadata["beacon_minor"] = beaconMinor.toString()
            }
            // The prefix stops content keys from overwriting the site_id or beacon keys.
            metadata?.forEach { key, value ->
                buildMetadata["content_metadata_$key"] = value
            }
            return buildMetadata
        }
    }
}
