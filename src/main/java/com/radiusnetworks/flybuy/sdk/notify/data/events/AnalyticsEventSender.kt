/*
 * Uploads every stored Notify analytics event and reports the outcome through an optional
 * callback. send reads all rows of the events table into Event objects. It splits them into
 * batches of the configured size and uploads one batch at a time. Each upload suspends until
 * ErrorCallback resumes it through ResumeWithError. For each batch, ApiResponseHandler deletes the
 * uploaded rows after a successful response. The last batch error, or null, goes to the operation
 * callback.
 */
package com.radiusnetworks.flybuy.sdk.notify.data.events

import androidx.room.RoomSQLiteQuery

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

import com.radiusnetworks.flybuy.sdk.FlyBuyCore
import com.radiusnetworks.flybuy.sdk.data.common.SdkError
import com.radiusnetworks.flybuy.sdk.logging.logd
import com.radiusnetworks.flybuy.sdk.logging.loge
import com.radiusnetworks.flybuy.sdk.notify.NotifyManager
import com.radiusnetworks.flybuy.sdk.notify.model.EventType
import com.radiusnetworks.flybuy.sdk.data.common.executeApi
import com.radiusnetworks.flybuy.sdk.notify.room.StringMapConverter
import com.radiusnetworks.flybuy.sdk.notify.room.dao.EventDaoImpl
import com.radiusnetworks.flybuy.sdk.notify.room.database.NotifyDatabase
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Event
import com.radiusnetworks.flybuy.sdk.notify.room.domain.toNotifyEvent
import com.radiusnetworks.flybuy.api.model.NotifyEventData

import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kotlinx.coroutines.CoroutineScope



import java.io.StringReader

import kotlin.coroutines.suspendCoroutine

/**
 * When operation is not null, it is called exactly once, after all batches have finished.
 */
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
        val eventDao = NotifyDatabase.getInstance(context.context).eventDao() as EventDaoImpl
        val query = RoomSQLiteQuery.acquire("SELECT * FROM events", 0)
        // Room requires this check before a blocking query, which must not run inside a suspending
        // transaction.
        eventDao.database.assertNotSuspendingTransaction()
        // The rows are read with a raw query on the DAO's database. The cursor and the query are
        // released in the finally block, even when a row fails to parse.
        val cursor = query(eventDao.database, query, false, null)
        val events = try {
            val guidIndex = getColumnIndexOrThrow(cursor, "guid")
            val nameIndex = getColumnIndexOrThrow(cursor, "name")
            val occurredAtIndex = getColumnIndexOrThrow(cursor, "occurredAt")
            val campaignIdIndex = getColumnIndexOrThrow(cursor, "campaignId")
            val paramsIndex = getColumnIndexOrThrow(cursor, "params")
            val list = ArrayList<Event>(cursor.count)
            while (cursor.moveToNext()) {
                val guid = cursor.getString(guidIndex)
                // EventType.valueOf throws for a stored name that has no matching constant, which
                // ends the whole send.
                val name = EventType.valueOf(cursor.getString(nameIndex))
                // If parseOffsetDateTime returns null, an IllegalStateException is thrown and the
                // read stops.
                val occurredAt = eventDao.converter.parseOffsetDateTime(
                    if (cursor.isNull(occurredAtIndex)) null else cursor.getString(occurredAtIndex)
                ) ?: throw IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.")
                val campaignId = cursor.getInt(campaignIdIndex)
                val paramsJson = cursor.getString(paramsIndex)
                val converters = eventDao.converter
                // Unparseable params are logged and stored as an empty map.
                val params: Map<String, String> = try {
                    @Suppress("UNCHECKED_CAST")
                    Gson().fromJson<Map<String, String>>(StringReader(paramsJson), StringMapConverter().type)!!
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
                    // The request runs on an IO coroutine while this one stays suspended.
                    // ErrorCallback passes the error, or null, to resume, and that value becomes
                    // this batch's result.
                    CoroutineScope(Dispatchers.IO).launch {
                        executeApi(context.context, NotifyEventCall(it), { }, ApiResponseHandler(context, batch), ErrorCallback(resume))
                    }
                }
            }
        }

        // Report the last batch error, if any.
        operation?.invoke(uploadResults.lastOrNull { it != null })
    }
}
