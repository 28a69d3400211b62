/*
 * Converts an Event to the API NotifyEvent, with the enum name and an ISO-8601 occurredAt string.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.domain

import com.radiusnetworks.flybuy.api.model.NotifyEvent

internal fun Event.toNotifyEvent(): NotifyEvent =
    NotifyEvent(
        guid,
        name.name,
        occurredAt.toString(),
        version,
        params
    )
