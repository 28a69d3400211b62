/*
 * Immutable event record: a guid, its type, when it occurred, a version and free-form parameters.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.domain

import com.radiusnetworks.flybuy.sdk.notify.model.EventType
import java.time.OffsetDateTime

class Event(
    val guid: String,
    val name: EventType,
    val occurredAt: OffsetDateTime,
    val version: Int,
    val params: Map<*, *>
)
