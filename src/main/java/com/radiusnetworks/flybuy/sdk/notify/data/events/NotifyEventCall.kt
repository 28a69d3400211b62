/*
 * Wraps one batch payload as a deferred call. Invoking it posts the payload through the primary
 * FlyBuy API client and returns the response.
 */
package com.radiusnetworks.flybuy.sdk.notify.data.events

import com.radiusnetworks.flybuy.api.FlyBuyApi
import com.radiusnetworks.flybuy.api.model.NotifyEventData
import com.radiusnetworks.flybuy.api.network.common.ApiResponse

internal class NotifyEventCall(private val data: NotifyEventData) : () -> ApiResponse<Void> {
    override fun invoke() = FlyBuyApi.getPrimary().notifyEvent(data)
}
