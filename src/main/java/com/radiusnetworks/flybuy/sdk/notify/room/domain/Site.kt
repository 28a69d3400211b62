package com.radiusnetworks.flybuy.sdk.notify.room.domain

/**
 * The coordinates are held as strings rather than numbers and must be parsed before any distance
 * math.
 */
class Site(
    val siteId: Int,
    val radius: Float,
    val latitude: String,
    val longitude: String,
    val altitude: Int?,
)
