package com.radiusnetworks.flybuy.sdk.notify.data.events

import com.radiusnetworks.flybuy.api.network.common.ApiEmptyResponse
import com.radiusnetworks.flybuy.api.network.common.ApiResponse
import com.radiusnetworks.flybuy.api.network.common.ApiSuccessResponse
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Event

import gz.e0_2

internal class ApiResponseHandler(
    private val contextHolder: EventRemoteSource,
    private val events: List<Event>
) : (ApiResponse<Void>) -> Unit {
    override fun invoke(response: ApiResponse<Void>) {
        // Stored events are deleted only after a success or empty response; any other response
        // keeps them for a later upload.
        when (response) {
            is ApiSuccessResponse<Void>, is ApiEmptyResponse<Void> -> {
                e0_2.I(DeleteEventsCoroutine(contextHolder, events, null))
            }
        }
    }
}
