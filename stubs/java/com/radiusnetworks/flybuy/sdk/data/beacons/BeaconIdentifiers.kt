// Stand-in for the pickup SDK's beacon identifiers (the SDK is not served): what one scanned
// iBeacon advertisement names.
package com.radiusnetworks.flybuy.sdk.data.beacons

import java.util.UUID

data class BeaconIdentifiers(
    val uuid: UUID,
    val major: Int,
    val minor: Int,
    val txPowerLevel: Byte,
)
