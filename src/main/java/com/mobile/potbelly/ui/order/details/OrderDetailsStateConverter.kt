/*
 * Turns an OrderDetailsViewModel into the immutable state holders that the order-details,
 * location, favorites and delivery-address screens render, and maps catalog restaurants to UI
 * models. The view model's flows become Compose State through collectAsState, and its methods
 * become callbacks, so data flows out through State and user events flow back through the bound
 * references. The composable converters must be called during composition, because each
 * collectAsState subscription lives only as long as that composition. Some flows are collected by
 * more than one converter, so those screens show the same values: loadingIndicator,
 * showDeliveryUnavailableDialog and the location-permission flows.
 */
package com.mobile.potbelly.ui.order.details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.catalog.CalendarType
import app.catalog.Restaurant
import com.mobile.potbelly.compose.order.delivery.DeliveryAddressScreenState
import com.mobile.potbelly.compose.order.details.DeliveryAddressInformation
import com.mobile.potbelly.compose.order.details.OrderDetailsState
import com.mobile.potbelly.compose.order.details.RestaurantDetails
import com.mobile.potbelly.compose.order.details.ScheduleDateTimeState
import com.mobile.potbelly.compose.order.location.LocationBackgroundPermissionState
import com.mobile.potbelly.compose.order.location.LocationFavoriteScreenState
import com.mobile.potbelly.compose.order.location.LocationMapScreenState
import com.mobile.potbelly.compose.order.location.LocationPermissionState
import com.mobile.potbelly.compose.order.location.LocationScreenState
import com.mobile.potbelly.compose.order.location.models.RestaurantUIModel

/**
 * Builds the main order-details state, and every call inside it is a composable collection or a
 * bound callback. The four-argument-ignoring lambdas (continue, transfer, update, clear-basket)
 * satisfy a three-parameter callback type, but they discard what the UI passes and call the view
 * model's no-argument method. Meal-time and catering data are kept apart, each in its own
 * RestaurantDetails and DeliveryAddressInformation built from separate flows. Both
 * isLocationEnabled values are local remembered states that start true, and nothing here ever
 * writes to them. dismissSnackbar first calls onDismissSnackbar and then clears the no-delivery
 * toast flag.
 */
@Composable
fun OrderDetailsViewModel.toState(): OrderDetailsState = OrderDetailsState(
    onOrderCardClick = ::onOrderCardClick,
    dismissDatePicker = ::onDismissDatePicker,
    openHandoffDetails = ::openHandoffDetails,
    onSelectDeliveryModeClicked = ::onSelectDeliveryModeClicked,
    onSelectTimeModeClicked = ::onSelectTimeModeClicked,
    updateSelectedDateTimerInformation = ::updateSelectedDateTimerInformation,
    onContinueClicked = { _, _, _ -> onContinueClicked() },
    transferBasket = { _, _, _ -> transferBasket() },
    onUpdateClicked = { _, _, _ -> onUpdateClicked() },
    removeItemsFromCartAndUpdateBasket = { _, _, _ -> removeItemsFromCartAndUpdateBasket() },
    showScheduleDatePicker = showOrderDateDialog.collectAsState(),
    orderOptions = orderOptions.collectAsState(),
    showLoading = loadingIndicator.collectAsState(),
    showSomethingWentWrongToast = showSomethingWentWrongToast.collectAsState(),
    selectedOrderOption = selectedOrderOption.collectAsState(),
    isCardSelected = isCardSelected.collectAsState(),
    showCateringResetCartDialog = cateringResetCartDialog.collectAsState(),
    currentCartCatering = currentCartCatering.collectAsState(),
    selectedDeliveryMode = selectedDeliveryMode.collectAsState(),
    selectedTimeMode = selectedTimeMode.collectAsState(),
    obviLiaMessageToast = obviLiaMessageToast.collectAsState(""),
    hasPreviousDeliveryLocation = hasPreviousDeliveryLocation.collectAsState(),
    hasOngoingOrder = hasOngoingOrder.collectAsState(),
    dateTimeState = ScheduleDateTimeState(
        selectedDateTime = selectedDateTimeString.collectAsState(),
        selectedDateStr = selectedDateStr.collectAsState(),
        selectedTimeStr = selectedTimeStr.collectAsState(),
        showCalendar = showCalendar.collectAsState(),
        selectedDateTimeFormat = selectedDateTime.collectAsState(),
        onClickDateTimePicker = ::onClickDateTimePickerClicked,
        toggleDatePicker = ::toggleOrderDateDialog
    ),
    restaurantMealTimeDetails = RestaurantDetails(
        restaurantId = restaurantIdStateFlow.collectAsState(),
        restaurantSupportsDriveThru = restaurantSupportsDriveThru.collectAsState(),
        restaurantSupportsPickup = restaurantSupportsPickup.collectAsState(),
        restaurantSupportsDispatch = restaurantSupportsDispatch.collectAsState(),
        restaurantSupportsCatering = restaurantSupportsCatering.collectAsState(),
        restaurantName = restaurantName.collectAsState(),
        restaurantAddress = restaurantAddress.collectAsState(),
        restaurantCalendar = restaurantCalendar.collectAsState(),
        restaurantUtc = restaurantUtc.collectAsState()
    ),
    restaurantCateringDetails = RestaurantDetails(
        restaurantId = restaurantIdCateringStateFlow.collectAsState(),
        restaurantSupportsDriveThru = restaurantCateringSupportsDriveThru.collectAsState(),
        restaurantSupportsPickup = restaurantCateringSupportsPickup.collectAsState(),
        restaurantSupportsDispatch = restaurantCateringSupportsDispatch.collectAsState(),
        restaurantSupportsCatering = restaurantCateringSupportsCatering.collectAsState(),
        restaurantName = restaurantCateringName.collectAsState(),
        restaurantAddress = restaurantCateringAddress.collectAsState(),
        restaurantCalendar = restaurantCateringCalendar.collectAsState(),
        restaurantUtc = restaurantCateringUtc.collectAsState()
    ),
    deliveryAddress = DeliveryAddressInformation(
        deliveryAddress = deliveryAddress.collectAsState(),
        addressComplement = addressComplement.collectAsState(),
        addressInstructions = addressInstructions.collectAsState(),
        onAddressComplementChanged = { updateAddressComplement(it) },
        onAddressInstructionsChanged = { updateAddressInstructions(it) },
        showDeliveryAddressForm = showDeliveryAddressForm.collectAsState()
    ),
    cateringDeliveryAddress = DeliveryAddressInformation(
        deliveryAddress = cateringDeliveryAddress.collectAsState(),
        addressComplement = cateringAddressComplement.collectAsState(),
        addressInstructions = cateringAddressInstructions.collectAsState(),
        onAddressComplementChanged = { updateCateringAddressComplement(it) },
        onAddressInstructionsChanged = { updateCateringAddressInstructions(it) },
        showDeliveryAddressForm = showCateringDeliveryAddressForm.collectAsState()
    ),
    transferCartDialog = transferCartDialog.collectAsState(),
    changeHandoffDialog = changeHandoffDialog.collectAsState(false),
    changeHandoffDestinationDialog = changeHandoffDestinationDialog.collectAsState(null),
    hideAllDialogs = ::hideAllDialogs,
    onConfirmClearBasket = { _, _, _ -> onConfirmClearBasket() },
    onCancelClearBasket = ::onCancelClearBasket,
    locationPermissionState = LocationPermissionState(
        onConfirmLocationPermissionDialog = ::onConfirmLocationPermissionDialog,
        onDismissLocationPermissionDialog = ::onDismissLocationPermissionDialog,
        onMarkCurrentSessionLocationPermissionRequested = ::onMarkCurrentSessionLocationPermissionRequested,
        onUpdateLocationPermissionDialogVisibility = ::onUpdateLocationPermissionDialogVisibility,
        updateSystemDialogVisibility = ::updateSystemDialogVisibility,
        onPermissionUpdated = ::onPermissionGranted,
        requestCurrentLocation = ::requestCurrentLocation,
        showLocationPermissionDialog = showLocationPermissionDialog.collectAsState(),
        isLocationEnabled = remember { mutableStateOf(true) },
        locationPermissionDenied = locationPermissionDenied.collectAsState(),
        showSystemDialog = showSystemDialog.collectAsState(),
        forceRationale = forceRationale.collectAsState()
    ),
    locationBackgroundPermissionState = LocationBackgroundPermissionState(
        onConfirmLocationPermissionDialog = ::onConfirmLocationPermissionDialog,
        onDismissLocationPermissionDialog = ::onDismissLocationPermissionDialog,
        onUpdateLocationPermissionDialogVisibility = ::onUpdateLocationBackgroundPermissionDialogVisibility,
        updateSystemDialogVisibility = ::updateSystemBackgroundLocationDialogVisibility,
        onPermissionUpdated = ::onBackgroundPermissionGranted,
        isLocationEnabled = remember { mutableStateOf(true) },
        locationPermissionDenied = locationPermissionDenied.collectAsState(),
        showSystemDialog = showLocationBackgroundSystemDialog.collectAsState(),
        showLocationBackgroundPermissionDialog = showLocationBackgroundPermissionDialog.collectAsState()
    ),
    showTimingScreen = showTimingSection.collectAsState(false),
    onBackPressed = ::onBackPressed,
    showDeliveryUnavailableDialog = showDeliveryUnavailableDialog.collectAsState(false),
    showNoDeliveryServiceAvailable = showNoDeliveryServiceAvailableToast.collectAsState(false),
    onDeliveryUnavailableDialogDismissed = ::onDeliveryUnavailableDialogDismissed,
    onDeliveryUnavailableDialogConfirmed = ::onDeliveryUnavailableDialogConfirmed,
    dismissObviLiaSnackbar = { updateObviLiaMessageToast("") },
    dismissSnackbar = {
        onDismissSnackbar()
        updateShowNoDeliveryServiceAvailableToast(false)
    },
    onModalActionEventTrigger = ::onModalActionEventTrigger,
    onModalViewedEventTrigger = ::onModalViewedEventTrigger
)

/**
 * Builds the map-tab state. It is called from toLocationState, so it normally runs inside that
 * composition rather than alone.
 */
@Composable
fun OrderDetailsViewModel.toMapState(): LocationMapScreenState {
    // This permission state differs from the one in toState. isLocationEnabled comes from the view
    // model's flow rather than a local remembered value, updateOnResume is wired in so permission
    // can be checked again on resume, and the confirm and dismiss dialog handlers are left out.
    // Every flow here starts as false, so dialogs stay hidden until the view model emits. Nearby
    // restaurants start as an empty list and the search text starts empty.
    return LocationMapScreenState(
        currentLocation = currentLocation.collectAsState(),
        onUpdateSearchAddressVisibility = ::onUpdateSearchAddressVisibility,
        nearbyRestaurants = nearbyRestaurants.collectAsState(emptyList()),
        selectedRestaurant = selectedRestaurant.collectAsState(),
        onCardClick = ::onCardClick,
        onRequestCurrentLocation = ::requestCurrentLocation,
        locationPermissionState = LocationPermissionState(
            onUpdateLocationPermissionDialogVisibility = ::onUpdateLocationPermissionDialogVisibility,
            updateSystemDialogVisibility = ::updateSystemDialogVisibility,
            onPermissionUpdated = ::onPermissionGranted,
            updateLocationPermissionOnResume = ::updateOnResume,
            requestCurrentLocation = ::requestCurrentLocation,
            showLocationPermissionDialog = showLocationPermissionDialog.collectAsState(false),
            isLocationEnabled = isLocationEnabled.collectAsState(false),
            locationPermissionDenied = locationPermissionDenied.collectAsState(false),
            showSystemDialog = showSystemDialog.collectAsState(false),
            forceRationale = forceRationale.collectAsState(false)
        ),
        searchText = searchQuery.collectAsState("")
    )
}

/**
 * Builds the favorites-tab state for toLocationState.
 */
@Composable
fun OrderDetailsViewModel.toFavoriteState(): LocationFavoriteScreenState {
    // The favorites list is read from sharedBasketViewModel rather than from the order view model
    // itself, and it starts as an empty list until that flow emits.
    return LocationFavoriteScreenState(
        favoriteRestaurant = sharedBasketViewModel.favoriteRestaurant.collectAsState(emptyList()),
        onSignInClick = ::onSignInClick
    )
}

/**
 * Assembles the whole location screen: tab flags, click handlers, and the map and favorites
 * sub-states.
 */
@Composable
fun OrderDetailsViewModel.toLocationState(): LocationScreenState {
    // Calling toMapState and toFavoriteState here means one call to toLocationState starts every
    // collector the location screen needs. mapTabSelected starts true, so the map tab shows first.
    // Accessibility and authentication start false until their flows emit.
    return LocationScreenState(
        isAccessibilityEnabled = isAccessibilityEnabled.collectAsState(false),
        isAuthenticated = isAuthenticated.collectAsState(false),
        onTabSelected = ::onLocationTabClicked,
        onFavoriteClick = ::onFavoriteClick,
        onDetailsClick = ::onDetailsClick,
        onSelectShopClick = ::onSelectShopClick,
        mapTabSelected = mapTabSelected.collectAsState(true),
        locationMapState = toMapState(),
        locationFavoriteState = toFavoriteState(),
        linearLoading = linearLoading.collectAsState(false),
    )
}

/**
 * Builds the delivery-address search screen state, sharing the loading indicator and the
 * delivery-unavailable dialog flows with toState.
 */
@Composable
fun OrderDetailsViewModel.toDeliveryState(): DeliveryAddressScreenState {
    // onRecentAddressSelected is handed the same loadingIndicator flow that is collected as
    // showLoading, together with a fixed true flag. Whatever that method does to the indicator
    // therefore appears directly in this screen's spinner. Predictions and saved addresses both
    // start as empty lists.
    return DeliveryAddressScreenState(
        query = deliveryQuery.collectAsState(""),
        showLoading = loadingIndicator.collectAsState(false),
        showDeliveryUnavailableDialog = showDeliveryUnavailableDialog.collectAsState(false),
        onQueryChanged = ::onQueryChanged,
        onClearTextClicked = ::onClearTextClicked,
        predictionList = predictionList.collectAsState(emptyList()),
        deliveryAddressList = deliveryAddressList.collectAsState(emptyList()),
        onPredictionSelected = ::onPredictionSelected,
        onRecentAddressSelected = { onRecentAddressSelected(it, true, loadingIndicator) },
        onDeliveryUnavailableDialogDismissed = ::onDeliveryUnavailableDialogDismissed,
        onDeliveryUnavailableDialogConfirmed = ::onDeliveryUnavailableDialogConfirmed
    )
}

/**
 * A plain mapping function, not composable, so it can run outside composition. The same
 * isFavorited flag is applied to every element, and it defaults to false. For example, a list of
 * three restaurants passed with true gives three models that are all favorited and none selected.
 * An empty list gives an empty list.
 */
fun List<Restaurant>.toRestaurantUIModel(isFavorited: Boolean = false): List<RestaurantUIModel> {
    // map keeps the input order and size, so each index in the result matches the same restaurant.
    // phoneNumber is copied from telephone, and fullAddress is computed per restaurant by
    // getFullAddress.
    return map {
        // isSelected always starts false here. calendar comes only from the BUSINESS calendar.
        // supportsCatering reads isCatering, and supportsPickup reads canPickup.
        RestaurantUIModel(
            id = it.id,
            distance = it.distance,
            name = it.name,
            isAvailable = it.isAvailable,
            availabilityMessage = it.availabilityMessage,
            supportsOnlineOrdering = it.supportsOnlineOrdering,
            latitude = it.latitude,
            longitude = it.longitude,
            phoneNumber = it.telephone,
            calendar = it.findScheduleByMode(CalendarType.BUSINESS),
            fullAddress = it.getFullAddress(),
            isFavorited = isFavorited,
            isSelected = false,
            supportsDriveThru = it.supportsDriveThru,
            supportsDispatch = it.supportsDispatch,
            supportsCatering = it.isCatering,
            supportsPickup = it.canPickup,
            utcOffset = it.utcOffset
        )
    }
}
