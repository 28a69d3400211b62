// Stand-in for the pickup SDK's notify event names (the SDK is not served).
package com.radiusnetworks.flybuy.sdk.notify.model

@Suppress("EnumEntryName")
enum class EventType { notification_triggered, notification_clicked }
