// Stand-in for the pickup SDK's site record (the SDK is not served).
package com.radiusnetworks.flybuy.sdk.data.room.domain

import com.radiusnetworks.flybuy.api.model.SiteData
import com.radiusnetworks.flybuy.sdk.data.location.CircularRegion

data class Site(
    val id: Int,
    val name: String?,
    val phone: String?,
    val fullAddress: String?,
    val partnerIdentifier: String?,
    val latitude: String?,
    val longitude: String?,
    val operationalStatus: String?,
    val geofence: CircularRegion?,
)

internal fun SiteData.toSite(): Site {
    val lat = latitude?.toDoubleOrNull()
    val lon = longitude?.toDoubleOrNull()
    return Site(
        id, name, phone, fullAddress, partnerIdentifier, latitude, longitude, operationalStatus,
        if (lat != null && lon != null) CircularRegion(lat, lon, (geofenceRadius ?: 0).toFloat()) else null,
    )
}
