package com.radiusnetworks.flybuy.sdk.notify.data.events

import androidx.room.c0_2

import com.bumptech.glide.d_2
import com.google.common.util.concurrent.u_2

import com.radiusnetworks.flybuy.sdk.FlyBuyCore
import com.radiusnetworks.flybuy.sdk.data.common.SdkError
import com.radiusnetworks.flybuy.sdk.logging.logd
import com.radiusnetworks.flybuy.sdk.logging.loge
import com.radiusnetworks.flybuy.sdk.notify.NotifyManager
import com.radiusnetworks.flybuy.sdk.notify.model.EventType
import com.radiusnetworks.flybuy.sdk.notify.room.RoomConverters
import com.radiusnetworks.flybuy.sdk.notify.room.StringMapType
import com.radiusnetworks.flybuy.sdk.notify.room.dao.NotificationDaoImpl2
import com.radiusnetworks.flybuy.sdk.notify.room.database.NotifyDatabase
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Event
import com.radiusnetworks.flybuy.sdk.notify.room.domain.toNotifyEvent
import com.radiusnetworks.flybuy.api.model.NotifyEventData

import gz.e0_2

import kotlinx.coroutines.CoroutineScope

import app.json.n

import vl.a_2

import java.io.StringReader

import kotlin.coroutines.suspendCoroutine

internal class AnalyticsEventSender(
    private val context: EventRemoteSource,
    private val operation: ((SdkError?) -> Unit)?
) {

    /**
     * Retrieves all stored events and uploads them in batches.
     */
    suspend fun send(scope: CoroutineScope) {
        scope.logd(true, "Notify sending analytics events...")

        // Retrieve list of stored events.
        val eventDao = NotifyDatabase.getInstance(context.context).eventDao() as NotificationDaoImpl2
        val query = c0_2.c(0, "SELECT * FROM events")
        // This query blocks the calling thread, so it must not run inside a suspending Room
        // transaction.
        eventDao.database.assertNotSuspendingTransaction()
        val cursor = u_2.v(eventDao.database, query, false)
        val events = try {
            val guidIndex = d_2.y(cursor, "guid")
            val nameIndex = d_2.y(cursor, "name")
            val occurredAtIndex = d_2.y(cursor, "occurredAt")
            val campaignIdIndex = d_2.y(cursor, "campaignId")
            val paramsIndex = d_2.y(cursor, "params")
            val list = ArrayList<Event>(cursor.count)
            while (cursor.moveToNext()) {
                val guid = cursor.getString(guidIndex)
                // An unknown stored name makes valueOf throw, which ends the whole send.
                val name = EventType.valueOf(cursor.getString(nameIndex))
                // A missing occurredAt also ends the whole send, with IllegalStateException.
                val occurredAt = RoomConverters.toOffsetDateTime(
                    if (cursor.isNull(occurredAtIndex)) null else cursor.getString(occurredAtIndex)
                ) ?: throw IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.")
                val campaignId = cursor.getInt(campaignIdIndex)
                val paramsJson = cursor.getString(paramsIndex)
                val converters = eventDao.converters
                // Unparseable params are logged and stored as an empty map.
                val params: Map<String, String> = try {
                    @Suppress("UNCHECKED_CAST")
                    n().c(StringReader(paramsJson), a_2.get(StringMapType().type))!! as Map<String, String>
                } catch (e: Exception) {
                    converters.loge(true, e)
                    emptyMap()
                }
                list.add(Event(guid, name, occurredAt, campaignId, params))
            }
            list
        } finally {
            cursor.close()
            query.release()
        }

        // Batch events.
        val batchSize = NotifyManager.getInstance().config?.analyticsEventLimit ?: 20

        // Upload batches.
        val uploadResults = events.chunked(batchSize).map { batch ->
            suspendCoroutine<SdkError?> { continuation ->
                // When resume is invoked the suspension ends returning the result.
                val resume = ResumeWithError(continuation)

                NotifyEventData(
                    FlyBuyCore.getAppInstanceID().toString(),
                    batch.map(Event::toNotifyEvent)
                ).also {
                    e0_2.D(e0_2.c(nz.d_2.b), null, null, SendEventCoroutine(context, it, batch, resume, null), 3)
                }
            }
        }

        // Report the last batch error, if any.
        operation?.invoke(uploadResults.lastOrNull { it != null })
    }
}
