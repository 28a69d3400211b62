/*
 * Handles the response to one uploaded batch. On a success or empty response, it deletes each of
 * the batch's events from the events table by guid. Any other response leaves the rows stored, so
 * a later send retries them. AnalyticsEventSender creates one handler per batch and gives it to
 * executeApi.
 */
package com.radiusnetworks.flybuy.sdk.notify.data.events

import com.radiusnetworks.flybuy.api.network.common.ApiEmptyResponse
import com.radiusnetworks.flybuy.api.network.common.ApiResponse
import com.radiusnetworks.flybuy.api.network.common.ApiSuccessResponse
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Event

import com.radiusnetworks.flybuy.sdk.notify.room.dao.EventDaoImpl
import com.radiusnetworks.flybuy.sdk.notify.room.database.NotifyDatabase
import kotlinx.coroutines.runBlocking

internal class ApiResponseHandler(
    private val contextHolder: EventRemoteSource,
    private val events: List<Event>
) : (ApiResponse<Void>) -> Unit {
    override fun invoke(response: ApiResponse<Void>) {
        when (response) {
            is ApiSuccessResponse<Void>, is ApiEmptyResponse -> {
                // runBlocking holds the calling thread until every deletion in the batch has
                // finished.
                runBlocking {
                    // One transaction per event, so a failure partway keeps the earlier deletions.
                    val dao = NotifyDatabase.getInstance(contextHolder.context).eventDao() as EventDaoImpl
                    for (event in events) {
                        dao.database.assertNotSuspendingTransaction()
                        // The DAO's shared delete statement is acquired for each event. The outer
                        // finally always releases it, even if the update throws.
                        val statement = dao.deleteByGuidStatement.acquire()
                        statement.bindString(1, event.guid)
                        try {
                            dao.database.beginTransaction()
                            try {
                                statement.executeUpdateDelete()
                                // Without this call, endTransaction rolls back the delete.
                                dao.database.setTransactionSuccessful()
                            } finally {
                                dao.database.endTransaction()
                            }
                        } finally {
                            dao.deleteByGuidStatement.release(statement)
                        }
                    }
                }
            }
            else -> Unit
        }
    }
}
