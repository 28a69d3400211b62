package com.radiusnetworks.flybuy.sdk.data.analytics

import com.radiusnetworks.flybuy.sdk.data.room.domain.AnalyticsEvent

/**
 * Store analytics event data locally.
 */
interface LocalEventsRepository {
    /**
     * @return list of all analytics events.
     */
    suspend fun allEvents(): List<AnalyticsEvent>

    /**
     * Add analytics event to the local db store.
     * @param event [AnalyticsEvent] which will be stored locally.
     */
    suspend fun add(event: AnalyticsEvent)

    /**
     * Delete all rows from storage.
     */
    suspend fun deleteAll()

    /**
     * Delete specific analytics event from db.
     * @param id ID of the event record.
     */
    suspend fun deleteById(id: String)
}
