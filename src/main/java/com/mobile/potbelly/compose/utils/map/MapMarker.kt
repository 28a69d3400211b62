/*
 * Draws restaurant pins on a Compose Google Map and previews them. MapMarker takes its icon,
 * accessibility text and stacking order from isSelected, and passes taps back to the caller.
 * RestaurantDetailsMapMarker places one pin with a fixed icon at a given position. Both turn
 * vector drawables into map icons through bitmapDescriptorFromVector.
 */
package com.mobile.potbelly.compose.utils.map

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.order.location.models.RestaurantUIModel
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/**
 * The click lambda calls onClick with this restaurant and then returns false, so the map's default
 * marker-click handling still runs afterwards.
 */
@Composable
fun MapMarker(
    restaurant: RestaurantUIModel,
    isSelected: Boolean,
    onClick: (RestaurantUIModel) -> Unit
) {
    // MarkerState is remembered per position, so a restaurant whose position changes gets a new
    // state instead of keeping the old coordinates.
    Marker(
        state = remember(restaurant.position) { MarkerState(restaurant.position) },

        contentDescription = remember(key1 = restaurant.name, key2 = isSelected) {
            // The description is cached per name and selection, so it changes when either value
            // changes.
            if (isSelected) {
                "Selected marker: " + restaurant.name
            } else {
                "Unselected marker: " + restaurant.name
            }
        },
        icon = bitmapDescriptorFromVector(
            if (isSelected) R.drawable.ic_selected_map_marker else R.drawable.ic_unselected_map_marker
        ),
        // The selected marker is drawn above the unselected ones
        zIndex = remember(isSelected) { if (isSelected) 1f else 0.5f },
        onClick = {
            onClick(restaurant)
            false
        },
    )
}

// ---
// VECTOR PREVIEWS
// ---

val restaurantPreview = RestaurantUIModel(
    RestaurantId.ONE,
    0.47,
    "Elm Ave - Riverton",
    true,
    "Available",
    true,
    0.0,
    0.0,
    "",
    null,
    "42 Elm Avenue, Suite 100, Riverton, XY 00000",
    false,
    true,
    true,
    true,
    true,
    true,
    1f
)

/**
 * Both previews render the shared restaurantPreview with a no-op click handler, and they differ
 * only in selection state and background colour.
 */
@Preview(showBackground = true, backgroundColor = android.graphics.Color.BLUE.toLong())
@Composable
internal fun MapMarkerPreview1() {
    MapMarker(
        restaurant = restaurantPreview,
        isSelected = true,
        onClick = {}
    )
}

@Preview(showBackground = true, backgroundColor = android.graphics.Color.RED.toLong())
@Composable
internal fun MapMarkerPreview2() {
    MapMarker(
        restaurant = restaurantPreview,
        isSelected = false,
        onClick = {}
    )
}

@Composable
fun RestaurantDetailsMapMarker(
    position: LatLng
) {
    Marker(
        state = remember(position) { MarkerState(position = position) },
        icon = bitmapDescriptorFromVector(resId = R.drawable.ic_dialog_map_marker)
    )
}

@Preview
@Composable
internal fun RestaurantDetailsMapMarkerPreview() {
    RestaurantDetailsMapMarker(position = LatLng(0.0, 0.0))
}
