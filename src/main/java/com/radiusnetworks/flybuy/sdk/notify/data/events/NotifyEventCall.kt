package com.radiusnetworks.flybuy.sdk.notify.data.events

import com.radiusnetworks.flybuy.api.FlyBuyApi
import com.radiusnetworks.flybuy.api.model.NotifyEventData

/**
 * Holds the event data and sends it to the primary API only when invoked.
 */
internal class NotifyEventCall(private val data: NotifyEventData) : () -> Any? {
    override fun invoke() = FlyBuyApi.primary.notifyEvent(data)
}
