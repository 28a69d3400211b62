/*
 * Implements DeviceUtils over Android system services, with the Context and Logger resolved from
 * Koin on first use. Permission, connectivity and accessibility checks read the current device
 * state on every call, while the dialer, map, navigation and store methods each build an Intent
 * and start it from that context. Location is the one asynchronous path: a cold Flow asks the
 * fused provider for a recent fix, falls back to a fresh one, and emits a single coordinate pair,
 * using the file-level default coordinates when no fix exists.
 */
package com.mobile.potbelly.utils.device

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import android.util.DisplayMetrics
import android.view.accessibility.AccessibilityManager
import androidx.core.net.toUri
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.LastLocationRequest
import com.google.android.gms.location.LocationServices
import com.mobile.potbelly.R
import com.mobile.potbelly.domain.model.map.MapsLatLng
import com.mobile.potbelly.domain.utils.device.DeviceUtils
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.tasks.await
import logging.Logger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DeviceUtilsImpl : DeviceUtils, KoinComponent {

    /**
     * The injected context need not be an Activity, which is why every Intent started below
     * carries FLAG_ACTIVITY_NEW_TASK.
     */
    private val context: Context by inject()

    private val log: Logger by inject()

    override fun allLocationPermissionsGranted(): Boolean {
        // Both fine and coarse must be granted; coarse alone returns false.
        return context.checkSelfPermission(
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED && context.checkSelfPermission(
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    @SuppressLint("IntentReset")
    override fun dialPhoneNumber(phoneNumber: String) {

        // ACTION_DIAL only opens the dialer with the number filled in and places no call, so no
        // call permission is needed.
        val numberUriString = context.getString(R.string.telephone_uri_string, phoneNumber)

        val numberUri = numberUriString.toUri()

        val intent = Intent(Intent.ACTION_DIAL, numberUri).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        context.startActivity(intent)
    }

    override fun getAerialDistanceBetweenTwoCoordinates(
        lat1: Double,
        long1: Double,
        lat2: Double,
        long2: Double
    ): Float? {

        // distanceBetween writes the distance in meters into the first slot of this one-element
        // array.
        val arr = FloatArray(1)

        Location.distanceBetween(
            lat1,
            long1,
            lat2,
            long2,
            arr
        )

        return arr[0]
    }

    @SuppressLint("MissingPermission")
    override fun getBestLocationOfDeviceAsLatLng(): Flow<MapsLatLng?> = flow {
        val client = LocationServices.getFusedLocationProviderClient(context)
        // A cached fix is used only if it is at most MAX_LOCATION_AGE old; otherwise a fresh fix
        // is requested with default settings and no cancellation token. A failed task makes await
        // throw after its listener runs, so a failure of the first request ends the flow with that
        // exception instead of trying the second.
        val location = client.getLastLocation(
            LastLocationRequest.Builder().setMaxUpdateAgeMillis(
                MAX_LOCATION_AGE
            ).build()
        ).addOnFailureListener {
            handleLocationFailure(it)
        }.await() ?: client.getCurrentLocation(
            CurrentLocationRequest.Builder().build(),
            null
        ).addOnFailureListener {
            handleLocationFailure(it)
        }.await()
        // If both requests return null, the flow still emits once, with the default coordinates.
        emit(
            location.toMapsLatLng()
        )
    }

    override fun getDirections(latitude: String, longitude: String) {

        val intentUri = "$NAVIGATION_QUERY$latitude,$longitude".toUri()

        val intent = Intent(
            Intent.ACTION_VIEW,
            intentUri
        ).apply {
            // Pinning the Maps package makes the Intent explicit; if that app is absent,
            // startActivity throws ActivityNotFoundException, which is not caught here or in the
            // other map methods.
            `package` = MAPS_PACKAGE
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        context.startActivity(intent)
    }

    override fun goToAppStorePage() {
        val appStoreIntent = Intent(
            Intent.ACTION_VIEW,
            APP_STORE_LINK.toUri()
        ).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(appStoreIntent, null)
    }

    override fun isBackgroundLocationPermissionGranted(): Boolean {
        // Before Q, background location is not a separate permission, so it is reported as
        // granted.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            context.checkSelfPermission(
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            true
        }
    }

    override fun isConnectedToInternet(): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: Network? = cm.activeNetwork
        // Only the INTERNET capability declared by the active network is checked; no active
        // network or no capabilities gives false.
        activeNetwork?.let {
            val networkCapabilities: NetworkCapabilities? = cm.getNetworkCapabilities(
                activeNetwork
            )
            networkCapabilities?.run {
                if (this.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                    return true
                }
            }
        }
        return false
    }

    override fun isDeviceAccessibilityEnabled(): Boolean {
        // For example, a display ratio of 1.2 with fontScale 1.0 gives true on other makers (1.2 >
        // 1) but false on Samsung (1.2 is not above 1.34).
        return if (Build.MANUFACTURER.equals(SAMSUNG, ignoreCase = true)) {
            getDisplaySize(context) > SAMSUNG_ACCESSIBILITY_DISPLAY_SIZE || getFontSize(context) > ACCESSIBILITY_FONT_SIZE
        } else {
            getDisplaySize(context) > ACCESSIBILITY_DISPLAY_SIZE || getFontSize(context) > ACCESSIBILITY_FONT_SIZE
        }
    }

    override fun isTalkbackEnabled(): Boolean {
        val am = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

        // TouchExploration is required besides isEnabled, so an enabled service without touch
        // exploration still returns false.
        return am.isEnabled && am.isTouchExplorationEnabled
    }

    // Posting notifications is a runtime permission only from API 33; before that it needs no grant.
    override fun notificationPermissionsGranted(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
        context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) ==
                PackageManager.PERMISSION_GRANTED

    override fun showGoogleMap(latitude: String, longitude: String, address: String) {
        // Only spaces are changed: "12 Main St" becomes "12+Main+St"; other characters go into the
        // URI unencoded.
        val query =
            address.replace(" ", "+")
        val intentUri = "$GOOGLE_MAPS_QUERY$latitude,$longitude?q=$query".toUri()

        val intent = Intent(Intent.ACTION_VIEW, intentUri)
        // Make the Intent explicit by setting the Google Maps package
        intent.setPackage(MAPS_PACKAGE)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    override fun showGoogleStreetView(latitude: String, longitude: String) {

        val intentUri = "$GOOGLE_MAPS_STREET_VIEW_QUERY$latitude,$longitude".toUri()

        val intent = Intent(Intent.ACTION_VIEW, intentUri).apply {
            setPackage(MAPS_PACKAGE)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    private fun getDisplaySize(context: Context): Float {
        // The ratio of the current density to the device's stable default, e.g. 560 / 420 ≈ 1.33
        // when display size is enlarged.
        return context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEVICE_STABLE
    }

    private fun getFontSize(context: Context): Float {
        return context.resources.configuration.fontScale
    }

    fun handleLocationFailure(e: Exception) {
        // The failure is only observed here; nothing is recorded
        log
        e.message
    }

    fun Location?.toMapsLatLng(): MapsLatLng =
        MapsLatLng(this?.latitude ?: DEFAULT_LATITUDE, this?.longitude ?: DEFAULT_LONGITUDE)

    companion object {
        // All thresholds are compared with strict greater-than, so a fontScale of exactly 1.15
        // does not count.
        private const val ACCESSIBILITY_FONT_SIZE = 1.15
        private const val SAMSUNG = "samsung"
        private const val SAMSUNG_ACCESSIBILITY_DISPLAY_SIZE = 1.34
        private const val ACCESSIBILITY_DISPLAY_SIZE = 1
        private const val GOOGLE_MAPS_STREET_VIEW_QUERY = "google.streetview:cbll="
        private const val GOOGLE_MAPS_QUERY = "geo:"
        private const val NAVIGATION_QUERY = "google.navigation:q="
        const val APP_STORE_LINK =
            "https://play.google.com/store/apps/details?id=com.example.storeapp&hl=en_US"
        private const val MAPS_PACKAGE = "com.google.android.apps.maps"
        // 60 seconds, i.e. 60000 ms.
        private val MAX_LOCATION_AGE = 60.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
    }
}
