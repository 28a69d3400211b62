package com.radiusnetworks.flybuy.sdk.data.analytics

import com.radiusnetworks.flybuy.sdk.data.room.database.AppDatabase
import com.radiusnetworks.flybuy.sdk.data.room.domain.AnalyticsEvent

/**
 * Stores analytics events locally with the database.
 */
internal class LocalEventsDataStore(private val db: AppDatabase) : LocalEventsRepository {
    /**
     * Add analytics event to the database.
     * @param event [AnalyticsEvent] which will be stored.
     */
    override suspend fun add(event: AnalyticsEvent) = db.analyticsEventsDao().addEvent(event)

    /**
     * @return list of all stored analytics events from the database.
     */
    override suspend fun allEvents() = db.analyticsEventsDao().getEvents()

    /**
     * Delete all stored analytics events from the database.
     */
    override suspend fun deleteAll() = db.analyticsEventsDao().deleteAll()

    /**
     * Delete analytics with specific [id].
     */
    override suspend fun deleteById(id: String) = db.analyticsEventsDao().deleteById(id)
}
