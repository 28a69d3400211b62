package com.radiusnetworks.flybuy.sdk.notify.data.events

import android.content.Context

/**
 * Holds the application context used by remote event operations.
 */
internal class EventRemoteSource(
    val context: Context
)
