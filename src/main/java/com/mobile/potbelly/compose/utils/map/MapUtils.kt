/*
 * Converts between the domain map types and Google Maps types, and derives camera zoom, centre and
 * radius from locations. Constants set the defaults and the range that bounds computed zoom.
 * Distances and midpoints go through SphericalUtil and Location.distanceBetween, so results follow
 * the globe rather than flat degree arithmetic. bitmapDescriptorFromVector reads LocalContext, so
 * it can only be called during composition.
 */
package com.mobile.potbelly.compose.utils.map

import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.VisibleRegion
import com.google.maps.android.SphericalUtil
import com.mobile.potbelly.domain.model.map.MapsCameraPosition
import com.mobile.potbelly.domain.model.map.MapsLatLng
import com.mobile.potbelly.domain.model.map.MapsLatLngBounds
import com.mobile.potbelly.domain.model.map.MapsVisibleRegion
import kotlin.math.ceil
import kotlin.math.log10
import kotlin.math.pow
import kotlin.math.sqrt

const val DEFAULT_ZOOM_LEVEL = 16f
const val DEFAULT_MAP_RADIUS = 30F // miles
const val DEFAULT_RESTAURANT_LIMIT = 10

private const val MIN_ZOOM_LEVEL = 5f
private const val MAX_ZOOM_LEVEL = 16f

private const val HALF_DISTANCE = 0.5
/**
 * This is the number of meters in one mile, so dividing a distance in meters by it gives miles.
 */
private const val METERS_TO_MILES = 1609.344

fun setCameraPosition(
    target: MapsLatLng,
    zoom: Float = DEFAULT_ZOOM_LEVEL
): MapsCameraPosition {
    return MapsCameraPosition(
        target = target,
        zoom = zoom
    )
}

fun MapsCameraPosition.toCameraPosition(): CameraPosition {
    return CameraPosition.fromLatLngZoom(
        LatLng(this.target.latitude, this.target.longitude),
        this.zoom
    )
}

fun MapsLatLng.toLatLng(): LatLng {
    return LatLng(this.latitude, this.longitude)
}

@Composable
fun bitmapDescriptorFromVector(
    @DrawableRes resId: Int,
): BitmapDescriptor? {
    // The result is null when the resource cannot be loaded. Bitmap.createBitmap rejects zero or
    // negative sizes, so the drawable needs a positive intrinsic width and height.
    val drawable = ContextCompat.getDrawable(LocalContext.current, resId) ?: return null
    // Bounds are set before drawing, because a drawable with empty bounds paints nothing and the
    // bitmap would stay transparent.
    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    val width = drawable.intrinsicWidth
    val height = drawable.intrinsicHeight
    val bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bm)
    drawable.draw(canvas)
    return BitmapDescriptorFactory.fromBitmap(bm)
}

fun MapsVisibleRegion.findCenterLatLng(): MapsLatLng {
    val nearLeft = this.nearLeft
    val farRight = this.farRight
    val centerLatLng = nearLeft.findHalfwayPoint(farRight)

    return centerLatLng
}

fun MapsLatLng.findHalfwayPoint(
    restaurantLocation: MapsLatLng
): MapsLatLng {
    // A fraction of HALF_DISTANCE (0.5) gives the great-circle midpoint. The argument can be any
    // point, not only a restaurant.
    val midPoint = SphericalUtil.interpolate(this.toLatLng(), restaurantLocation.toLatLng(), HALF_DISTANCE)
    return MapsLatLng(midPoint.latitude, midPoint.longitude)
}

fun MapsVisibleRegion?.getVisibleRadius(): Float {
    // A null region skips this block and falls through to DEFAULT_MAP_RADIUS. Otherwise the block
    // returns from the function.
    this?.run {
        // distanceBetween writes the distance in meters to index 0
        val verticalLine = FloatArray(1)
        val horizontalLine = FloatArray(1)
        val farLat = farRight.latitude
        val farLon = farLeft.longitude
        val nearLat = nearRight.latitude

        // Center left to center right
        Location.distanceBetween(
            (farLeft.latitude + nearLeft.latitude) / 2,
            farLon,
            (farRight.latitude + nearRight.latitude) / 2,
            farRight.longitude,
            verticalLine
        )
        // Center top to center bottom
        Location.distanceBetween(
            farLat,
            (farRight.longitude + farLeft.longitude) / 2,
            nearLat,
            (nearLeft.longitude + nearRight.longitude) / 2,
            horizontalLine
        )
        // This is half the hypotenuse of the two measured spans. For spans of 3000 m and 4000 m it
        // is 5000 / 2 = 2500 m, which becomes about 1.55 miles after the mile conversion.
        val diagonalDistance =
            sqrt(verticalLine[0].toDouble().pow(2) + horizontalLine[0].toDouble().pow(2)) / 2
        val radiusInMiles = diagonalDistance / METERS_TO_MILES
        return radiusInMiles.toFloat()
    }
    return DEFAULT_MAP_RADIUS
}

fun getZoomLevel(
    deviceLocation: MapsLatLng?,
    restaurantLocation: MapsLatLng?,
    defaultZoomLevel: Float
): Float {
    // If either point is missing, the caller's default is returned unchanged.
    if (deviceLocation == null || restaurantLocation == null) return defaultZoomLevel

    val dLoc = deviceLocation.toLatLng()
    val rLoc = restaurantLocation.toLatLng()

    val distanceMeters = SphericalUtil.computeDistanceBetween(
        dLoc,
        rLoc
    )

    // Each tenfold increase in distance lowers zoom by one. For 1000 m, 15 - 3 = 12, and ceil
    // keeps 12. For 20 m, 15 - 1.3 = 13.7, which ceil rounds up to 14. A zero distance gives
    // negative infinity from log10, so the result clamps to 16.
    val zoomLevel = 15.0 - log10(distanceMeters)
    val roughZoomLevel = ceil(zoomLevel).toFloat()
    val finalZoomLevel = roughZoomLevel.coerceIn(MIN_ZOOM_LEVEL, MAX_ZOOM_LEVEL)
    return finalZoomLevel
}

/**
 * This always uses DEFAULT_ZOOM_LEVEL, unlike MapsCameraPosition.toCameraPosition, which keeps the
 * stored zoom.
 */
fun LatLng.toCameraPosition(): CameraPosition {
    return CameraPosition.fromLatLngZoom(this, DEFAULT_ZOOM_LEVEL)
}

/**
 * With a null restaurantLocation, the bounds collapse to this single point.
 */
fun MapsLatLng.setBoundsBetween(restaurantLocation: MapsLatLng?): LatLngBounds {
    return LatLngBounds.builder()
        .include(this.toLatLng())
        .include(restaurantLocation?.toLatLng() ?: this.toLatLng())
        .build()
}

/**
 * The corners are passed positionally as nearLeft, nearRight, farLeft, farRight, followed by the
 * southwest and northeast bounds.
 */
fun VisibleRegion.toMapsVisibleRegion(): MapsVisibleRegion {
    return MapsVisibleRegion(
        MapsLatLng(
            this.nearLeft.latitude,
            this.nearLeft.longitude
        ),
        MapsLatLng(
            this.nearRight.latitude,
            this.nearRight.longitude
        ),
        MapsLatLng(
            this.farLeft.latitude,
            this.farLeft.longitude
        ),
        MapsLatLng(
            this.farRight.latitude,
            this.farRight.longitude
        ),
        MapsLatLngBounds(
            MapsLatLng(
                this.latLngBounds.southwest.latitude,
                this.latLngBounds.southwest.longitude
            ),
            MapsLatLng(
                this.latLngBounds.northeast.latitude,
                this.latLngBounds.northeast.longitude
            )
        )
    )
}
