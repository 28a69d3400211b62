/*
 * Shows the nearby-restaurants view: a styled map with one marker per restaurant and a search bar
 * laid over it, and below it the restaurant list, a prompt to turn on location, or an empty state.
 * NearbyScreen reads its values from LocationMapScreenState and builds a camera position from the
 * current location. It hands one CameraPositionState to the map, to AnimateCamera and to the list,
 * so all three move the same camera. Location changes reach the camera through a debounced flow.
 * AnimateCamera fits the camera to the markers whenever the restaurant set changes, and tapping a
 * card moves the camera to that restaurant.
 */
package com.mobile.potbelly.compose.order.location

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.rememberCameraPositionState
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.order.location.models.RestaurantUIModel
import com.mobile.potbelly.compose.order.location.ui.RestaurantItem
import com.mobile.potbelly.compose.order.location.ui.RestaurantItemCallbacks
import com.mobile.potbelly.compose.resources.blue
import com.mobile.potbelly.compose.resources.body1Regular
import com.mobile.potbelly.compose.resources.body3Regular
import com.mobile.potbelly.compose.resources.buttonClickableHeight
import com.mobile.potbelly.compose.resources.darkGrey
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.resources.header2
import com.mobile.potbelly.compose.resources.lightGrey
import com.mobile.potbelly.compose.resources.mapsAccessibilityMaxHeight
import com.mobile.potbelly.compose.resources.mapsMaxHeight
import com.mobile.potbelly.compose.resources.mapsSmallDeviceMaxHeight
import com.mobile.potbelly.compose.resources.neutralGrey
import com.mobile.potbelly.compose.resources.white
import com.mobile.potbelly.compose.ui.buttons.LargerClickableTextWithLeftIconButton
import com.mobile.potbelly.compose.utils.Preview
import com.mobile.potbelly.compose.utils.isSmallScreenByHeight
import com.mobile.potbelly.compose.utils.map.MapMarker
import com.mobile.potbelly.compose.utils.map.toCameraPosition
import com.mobile.potbelly.domain.model.map.MapsCameraPosition
import com.mobile.potbelly.domain.model.map.MapsLatLng
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * Moves the camera whenever the restaurant set changes. With no restaurants it keeps the current
 * target and zooms to 16. Otherwise it fits the camera to a bounds that takes in every restaurant
 * position, with 200 px padding. If that throws IllegalStateException, it retries with zero
 * padding. Any other exception, including one from the retry, is swallowed, so a failed move
 * leaves the camera where it was. Both moves animate over 1200 ms.
 */
@Composable
fun AnimateCamera(
    restaurantList: List<RestaurantUIModel>,
    cameraPositionState: CameraPositionState,
) {
    val firstId = restaurantList.firstOrNull()?.id
    // The keys are the list size and the first id, not the list itself. Going from 3 to 5
    // restaurants restarts the effect, and so does a new first restaurant. A change that keeps the
    // size and the first id, such as swapping later items, does not restart it.
    LaunchedEffect(restaurantList.size, firstId) {
        if (restaurantList.isEmpty()) {
            try {
                val cameraPosition = CameraPosition.Builder()
                    .target(cameraPositionState.position.target)
                    .zoom(16f)
                    .build()
                cameraPositionState.animate(CameraUpdateFactory.newCameraPosition(cameraPosition), 1200)
            } catch (_: Exception) {
            }
        } else {
            // The list is non-empty in this branch, so the builder always gets at least one point
            // before build is called.
            val boundsBuilder = LatLngBounds.Builder()
            restaurantList.forEach { restaurant ->
                boundsBuilder.include(restaurant.position)
            }
            try {
                try {
                    val bounds = boundsBuilder.build()
                    // The 200 is padding in pixels on each edge of the map around the fitted
                    // bounds.
                    val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 200)
                    cameraPositionState.animate(cameraUpdate, 1200)
                } catch (_: IllegalStateException) {
                    // Fall back to bounds without padding
                    val bounds = boundsBuilder.build()
                    val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 0)
                    cameraPositionState.animate(cameraUpdate, 1200)
                }
            } catch (_: Exception) {
                // no-op
            }
        }
    }
}

/**
 * Lays out the map and, below it, one of three bodies. It also keeps the camera in step with the
 * device location and asks for a location when needed. Every value is read through a delegate from
 * the screen state, so a change to any of them recomposes the screen.
 */
@Composable
@OptIn(FlowPreview::class)
fun NearbyScreen(
    state: LocationMapScreenState,
    isLargeText: Boolean,
    accessibilityEnabled: Boolean,
    onDetailsClick: (RestaurantUIModel) -> Unit,
    onSelectShopClick: (RestaurantUIModel) -> Unit,
    onFavoriteClick: (RestaurantUIModel, Boolean) -> Unit
) {
    val currentLocation by state.currentLocation
    // With no known location the target falls back to latitude 0.0 and longitude 0.0 at zoom 16.
    // The value is rebuilt each time currentLocation changes.
    val cameraPosition by remember(currentLocation) {
        derivedStateOf {
            MapsCameraPosition(
                MapsLatLng(currentLocation?.latitude ?: 0.0, currentLocation?.longitude ?: 0.0),
                16f
            )
        }
    }
    val nearbyRestaurants by state.nearbyRestaurants
    val restaurantCount = remember(nearbyRestaurants) { derivedStateOf { nearbyRestaurants.size } }
    val selectedRestaurant by state.selectedRestaurant
    val searchText by state.searchText
    val locationPermissionState = state.locationPermissionState
    val locationEnabled by locationPermissionState.isLocationEnabled
    // The initializer runs only on the first composition. Later location changes move the camera
    // through the snapshotFlow effect below, not through this block.
    val cameraPositionState: CameraPositionState = rememberCameraPositionState {
        position = cameraPosition.toCameraPosition()
    }

    // Runs again whenever the location or the location-enabled flag changes. Turning location on
    // while no location is known therefore triggers a request.
    LaunchedEffect(currentLocation, locationEnabled) {
        // Request a location only when none is known and location is enabled
        if (currentLocation == null && locationEnabled) state.onRequestCurrentLocation()
    }

    // Keyed on Unit, so it starts once and collects for as long as the screen stays composed.
    // Equal positions are dropped and only the last one after 400 ms of quiet is animated. For
    // example, three location updates 100 ms apart lead to one camera move, to the third position.
    LaunchedEffect(Unit) {
        snapshotFlow { cameraPosition }
            .distinctUntilChanged()
            .debounce(400L)
            .collect { model ->
                cameraPositionState.animate(
                    CameraUpdateFactory.newCameraPosition(model.toCameraPosition())
                )
            }
    }

    Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        val favoredRestaurant = selectedRestaurant
        GoogleMapsContainer(
            cameraPositionState,
            accessibilityEnabled,
            favoredRestaurant,
            state.onCardClick,
            nearbyRestaurants,
            state.onUpdateSearchAddressVisibility,
            searchText
        )
        // The order of checks matters. Any restaurants show the list. With none, the location
        // prompt shows only when location is off and the search text is empty. So location off
        // with a typed search that found nothing shows the empty state, not the prompt.
        if (restaurantCount.value > 0) {
            RestaurantListContainer(
                nearbyRestaurants,
                isLargeText,
                onFavoriteClick,
                onDetailsClick,
                onSelectShopClick,
                onCardClick = state.onCardClick,
                cameraPositionState
            )
        } else if (!locationEnabled && searchText.length <= 0) {
            LocationPermissionDisabledContainer(locationPermissionState.onUpdateLocationPermissionDialogVisibility)
        } else {
            RestaurantEmptyStateContainer()
        }
    }
}

@Composable
fun NearbyScreenPreview() = Preview { }

/**
 * Builds the map box. The map's height depends on screen size and accessibility. The map draws a
 * marker per restaurant and marks the selected one, and the search bar sits over its top edge.
 * Marker taps go to onMarkerClick, and tapping the bar calls onUpdateSearchAddressVisibility.
 */
@Composable
private fun GoogleMapsContainer(
    state: CameraPositionState,
    accessibilityEnabled: Boolean,
    model: RestaurantUIModel?,
    onMarkerClick: (RestaurantUIModel) -> Unit,
    nearbyRestaurants: List<RestaurantUIModel>,
    onUpdateSearchAddressVisibility: () -> Unit,
    searchText: String
) {
    val isSmallScreenByHeight = isSmallScreenByHeight()
    val ctx = LocalContext.current
    // Kept with no keys, so the settings object is built once for this composable. It turns off
    // the toolbar, the my-location button, zoom controls, and rotation and tilt gestures.
    val mapUiSettings = remember {
        MapUiSettings(
            indoorLevelPickerEnabled = false,
            mapToolbarEnabled = false,
            myLocationButtonEnabled = false,
            rotationGesturesEnabled = false,
            scrollGesturesEnabledDuringRotateOrZoom = false,
            tiltGesturesEnabled = false,
            zoomControlsEnabled = false
        )
    }
    // The raw JSON style is parsed again only when the context changes, not on every
    // recomposition.
    val mapProperties = remember(ctx) {
        MapProperties(
            mapStyleOptions = MapStyleOptions.loadRawResourceStyle(
                ctx,
                R.raw.map_style
            )
        )
    }
    // A small screen takes precedence over accessibility. A small screen with accessibility on
    // still gets mapsSmallDeviceMaxHeight.
    val mapModifier = Modifier
        .fillMaxWidth()
        .height(
            when {
                isSmallScreenByHeight -> mapsSmallDeviceMaxHeight
                accessibilityEnabled -> mapsAccessibilityMaxHeight
                else -> mapsMaxHeight
            }
        )
    Box(modifier = mapModifier) {
        // On small screens the map is created in lite mode. The factory supplies options only when
        // the map is created, so a later change to the flag does not switch an existing map.
        GoogleMap(
            modifier = Modifier
                .fillMaxWidth(),
            cameraPositionState = state,
            properties = mapProperties,
            uiSettings = mapUiSettings,
            googleMapOptionsFactory = {
                if (isSmallScreenByHeight) GoogleMapOptions().liteMode(true) else GoogleMapOptions()
            }
        ) {

            // A marker is drawn as selected when its id equals the selected model's id. When no
            // restaurant is selected (model is null), none is selected.
            if (nearbyRestaurants.isNotEmpty()) {
                nearbyRestaurants.forEach { restaurant ->
                    MapMarker(restaurant, restaurant.id == model?.id, onMarkerClick)
                }
            }
        }

        // Draws nothing. It is placed here only to run its camera effect against the same state
        // the map uses.
        AnimateCamera(nearbyRestaurants, state)

        // The clip comes before the border, click and background, so the ripple and white fill
        // follow the rounded corners. TopCenter alignment puts the bar over the top of the map.
        SearchContainer(
            modifier = Modifier
                .padding(dimens.paddingMedium)
                .fillMaxWidth()
                .heightIn(min = buttonClickableHeight)
                .clip(RoundedCornerShape(dimens.spacingExtraSmall))
                .border(dimens.borderWidth, lightGrey, RoundedCornerShape(dimens.spacingExtraSmall))
                .clickable { onUpdateSearchAddressVisibility() }
                .background(white)
                .align(Alignment.TopCenter),
            searchText = searchText
        )
    }
}

/**
 * Works as a floating label. With empty text, the placeholder sits alone, grey and vertically
 * centred. With text, the placeholder shrinks to a one-line caption at the top, and the entered
 * text is drawn darker with extra top padding so it sits below that caption.
 */
@Composable
fun SearchContainer(modifier: Modifier, searchText: String) {
    Box(modifier = modifier) {
        if (searchText.isNotEmpty()) {
            Text(
                stringResource(R.string.search_by_city_state_zip),
                color = neutralGrey,
                style = body3Regular,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier
                    .padding(
                        start = dimens.paddingMedium,
                        top = dimens.spacingExtraSmall,
                        end = dimens.paddingMedium
                    )
                    .align(Alignment.TopStart)
            )
        }

        Text(
            if (searchText.isEmpty()) stringResource(R.string.search_by_city_state_zip) else searchText,
            color = if (searchText.isEmpty()) neutralGrey else darkGrey,
            style = body1Regular,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier
                .padding(
                    start = dimens.paddingMedium,
                    top = if (searchText.isEmpty()) 0.dp else dimens.paddingMedium,
                    end = dimens.paddingMedium,
                )
                .align(Alignment.CenterStart)
        )
    }
}

/**
 * Shown when there are no restaurants, location is off and the search text is empty. The button
 * calls onRequestPermission with true; NearbyScreen passes the permission dialog's visibility
 * updater here. On small screens the content is pushed to the top instead of centred, so it fits
 * under the map.
 */
@Composable
private fun LocationPermissionDisabledContainer(
    onRequestPermission: (Boolean) -> Unit
) {
    val isSmallScreenByHeight  = isSmallScreenByHeight()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(dimens.paddingMedium, dimens.paddingMedium, dimens.paddingMedium, dimens.paddingMedium)
            .semantics(mergeDescendants = true) { },
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = if (isSmallScreenByHeight) Arrangement.Top else Arrangement.Center
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_search_no_location),
            contentDescription = null,
            modifier = Modifier
                .semantics { hideFromAccessibility() }
                .size(dimens.spacingExtraLarge)
        )
        Text(
            stringResource(R.string.your_location_not_shared),
            color = neutralGrey,
            style = body1Regular,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(top = dimens.paddingMedium)
                .testTag("no_potbelly_shops_found")
        )
        LargerClickableTextWithLeftIconButton(
            text = stringResource(R.string.turn_on_my_location),
            testTag = "turn_on_location_button",
            icon = R.drawable.blue_map_arrow,
            onClick = { onRequestPermission(true) },
            modifier = Modifier.padding(top = dimens.paddingMedium),
            color = blue, iconColor = blue
        )
    }
}

/**
 * Shown when there are no restaurants but the location prompt does not apply. The illustration is
 * limited to spacingExtraLarge only on small screens; otherwise it is drawn at the drawable's own
 * size.
 */
@Composable
private fun RestaurantEmptyStateContainer() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(dimens.paddingMedium, dimens.paddingMedium, dimens.paddingMedium, dimens.paddingMedium)
            .semantics(mergeDescendants = true) { },
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        val painter = painterResource(id = R.drawable.ic_search_no_location)
        val isSmallScreenByHeight = isSmallScreenByHeight()
        Image(
            painter = painter,
            contentDescription = null,
            modifier = if (isSmallScreenByHeight) {
                Modifier
                    .size(dimens.spacingExtraLarge)
                    .semantics { hideFromAccessibility() }
            } else {
                Modifier.semantics { hideFromAccessibility() }
            }
        )
        Text(
            stringResource(R.string.no_potbelly_shops_found).uppercase(),
            color = neutralGrey,
            style = header2,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(top = dimens.spacingExtraLarge)
                .testTag("no_potbelly_shops_found")
        )
        Text(
            stringResource(R.string.no_potbelly_shops_found_description),
            color = neutralGrey,
            style = body1Regular,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(top = dimens.spacingMedium)
                .testTag("no_potbelly_shops_found_description")
        )
    }
}

/**
 * Shows the restaurants in a lazy list whose height is limited to the screen height. It scrolls to
 * the restaurant marked selected. A card tap moves the shared camera to that restaurant and then
 * reports the tap through onCardClick.
 */
@Composable
private fun RestaurantListContainer(
    list: List<RestaurantUIModel>,
    isLargeText: Boolean = false,
    onFavoriteClick: (RestaurantUIModel, Boolean) -> Unit,
    onDetailsClick: (RestaurantUIModel) -> Unit,
    onSelectShopClick: (RestaurantUIModel) -> Unit,
    onCardClick: (RestaurantUIModel) -> Unit,
    state: CameraPositionState,
) {
    val coroutineScope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    // indexOfFirst gives -1 when no item has isSelected set. The value is rebuilt only when a new
    // list instance arrives.
    val selectedIndex by remember(list) {
        derivedStateOf { list.indexOfFirst { it.isSelected } }
    }

    // The order details screen scrolls, so the list gets at most the screen's height.
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .heightIn(max = screenHeight)
            .background(white)
            .padding(horizontal = dimens.paddingMedium),
        state = listState,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Items are keyed by id, so remembered callbacks follow a restaurant when the list is
        // reordered. LazyColumn requires unique keys, so two restaurants with the same id would
        // fail at layout.
        items(count = list.size, key = { index: Int -> list[index].id.toString() }) { index ->
            val item = list[index]
            // The callbacks are remembered per item, so each lambda is recreated when the item
            // instance for that id changes.
            val onFavorite = remember(item) { { isFavorite: Boolean -> onFavoriteClick(item, isFavorite) } }
            val onDetails = remember(item) { { onDetailsClick(item) } }
            val onSelectShop = remember(item) { { onSelectShopClick(item) } }
            // The camera animation is launched without waiting for it, so onCardClick runs at
            // once, while the camera is still moving.
            val onCard = remember(item) {
                {
                    coroutineScope.launch {
                        state.animate(CameraUpdateFactory.newCameraPosition(item.position.toCameraPosition()))
                    }
                    onCardClick(item)
                }
            }
            // The test tag uses the row's position, so a restaurant's tag changes if the list is
            // reordered.
            RestaurantItem(
                item,
                "restaurant_$index",
                isLargeText,
                RestaurantItemCallbacks(onFavorite, onDetails, onSelectShop, onCard),
                Modifier.padding(top = dimens.spacingSmall, bottom = dimens.spacingSmall)
            )
        }
    }
    // Launch an effect to scroll to the selected index
    if (list.isNotEmpty()) {
        // Keyed on the index, so the list scrolls only when the selection moves to another row.
        // Reselecting the restaurant at the same index does not scroll again.
        if (selectedIndex != -1) {
            LaunchedEffect(selectedIndex) {
                // The scroll runs in the container's own scope, so it keeps going after this
                // effect is cancelled. With a scroll offset of -100, the selected card stops 100
                // px below the top of the list.
                coroutineScope.launch {
                    listState.animateScrollToItem(
                        selectedIndex,
                        -100
                    )
                }
            }
        }
    }
}
