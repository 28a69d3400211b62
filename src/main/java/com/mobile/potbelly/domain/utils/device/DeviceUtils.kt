/*
 * Declares device-level operations the domain layer calls without touching Android directly:
 * dialing, opening maps, directions, street view and the store page, checking permissions,
 * accessibility and connectivity, and reading location and distances.
 */
package com.mobile.potbelly.domain.utils.device

import com.mobile.potbelly.domain.model.map.MapsLatLng
import kotlinx.coroutines.flow.Flow

interface DeviceUtils {
    fun dialPhoneNumber(phoneNumber: String)

    fun allLocationPermissionsGranted(): Boolean

    /**
     * The result is nullable, so callers must handle a missing distance.
     */
    fun getAerialDistanceBetweenTwoCoordinates(
        lat1: Double,
        long1: Double,
        lat2: Double,
        long2: Double
    ): Float?

    fun notificationPermissionsGranted(): Boolean

    /**
     * Coordinates are passed as strings here, unlike the Double pairs used for distance.
     */
    fun showGoogleMap(
        latitude: String,
        longitude: String,
        address: String
    )

    fun getDirections(
        latitude: String,
        longitude: String
    )

    fun showGoogleStreetView(latitude: String, longitude: String)

    fun goToAppStorePage()

    /**
     * The location inside may be null, so callers must check it.
     */
    fun getBestLocationOfDeviceAsLatLng(): Flow<MapsLatLng?>

    fun isBackgroundLocationPermissionGranted(): Boolean

    fun isDeviceAccessibilityEnabled(): Boolean

    fun isTalkbackEnabled(): Boolean

    fun isConnectedToInternet(): Boolean
}
