// Stand-in for the pickup SDK's notify settings (the SDK is not served).
package com.radiusnetworks.flybuy.sdk.data.notify

data class NotifyConfig(
    val defaultSiteSearchRadiusMeters: Float = 20_000f,
    val defaultGeofenceRadiusMeters: Float = 200f,
    val sitesFetchLatitudePrecision: Int = 2,
    val sitesFetchLongitudePrecision: Int = 2,
    val analyticsEventLimit: Int = 100,
)
