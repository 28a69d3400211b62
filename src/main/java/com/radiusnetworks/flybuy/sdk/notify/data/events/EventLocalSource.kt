package com.radiusnetworks.flybuy.sdk.notify.data.events

import com.radiusnetworks.flybuy.sdk.notify.room.database.NotifyDatabase

/**
 * Local event source backed by the Notify database.
 */
internal class EventLocalSource(
    val db: NotifyDatabase
)
