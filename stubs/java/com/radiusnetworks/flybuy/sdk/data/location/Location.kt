// Stand-in for the pickup SDK's location types (the SDK is not served).
package com.radiusnetworks.flybuy.sdk.data.location

data class CircularRegion(val latitude: Double, val longitude: Double, val radius: Float)

enum class LocationPermissionState(val value: String) {
    GRANTED_ALWAYS("always"),
    GRANTED_WHILE_IN_USE("while_in_use"),
    DENIED("denied");
}
