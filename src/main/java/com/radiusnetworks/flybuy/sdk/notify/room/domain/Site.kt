/*
 * Site location: a radius, string latitude and longitude, and an optional altitude.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.domain

class Site(
    @JvmField val siteId: Int,
    @JvmField val radius: Float,
    @JvmField val latitude: String,
    @JvmField val longitude: String,
    @JvmField val altitude: Int?,
)
