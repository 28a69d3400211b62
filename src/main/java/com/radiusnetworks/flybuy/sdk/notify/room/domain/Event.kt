package com.radiusnetworks.flybuy.sdk.notify.room.domain

import com.radiusnetworks.flybuy.sdk.notify.model.EventName
import java.time.OffsetDateTime

/**
 * occurredAt is later sent as its toString text; name goes out as the enum constant name.
 */
internal class Event(
    val guid: String,
    val name: EventName,
    val occurredAt: OffsetDateTime,
    val version: Int,
    val params: Map<*, *>
)
