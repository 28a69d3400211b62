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
 * Builds the whole order-details screen state from the view model, so it has to run inside
 * composition. Every collectAsState call subscribes while the caller stays composed and must run
 * in the same order on each recomposition, so none of them may be made conditional. Calls without
 * an initial value compile only against StateFlow, whose current value seeds the State. Regular
 * and catering flows feed separate RestaurantDetails and DeliveryAddressInformation objects.
 * Resetting the error message to "" matches the "" initial value used to collect it. The snackbar
 * dismiss first calls the view model's own onDismissSnackbar and then hides the no-delivery toast.
 * In the foreground permission state, isLocationEnabled is a remembered local value starting at
 * true, not read from the view model. The foreground and background permission states share
 * confirm, dismiss and permissionDenied.
 */
@Composable
fun OrderDetailsViewModel.toState(): OrderDetailsState = OrderDetailsState(
    onOrderCardClick = ::onOrderCardClick,
    onCloseDate = ::onDismissDatePicker,
    onClickAddLocationFromCard = ::openHandoffDetails,
    onChangeDeliveryModeClick = ::onSelectDeliveryModeClicked,
    onChangeTimingsClick = ::onSelectTimeModeClicked,
    onClickDoneWithTimePicker = ::updateSelectedDateTimerInformation,
    onClickStartMyCatering = ::onContinueClicked,
    onClickTransferBasket = ::transferBasket,
    onClickOkText = ::onUpdateClicked,
    onClickConfirmResetCartClicked = ::removeItemsFromCartAndUpdateBasket,
    showOrderDateDialog = showOrderDateDialog.collectAsState(),
    listOfOptions = orderOptions.collectAsState(),
    loadingIndicator = loadingIndicator.collectAsState(),
    showNetworkErrorSnackBar = showSomethingWentWrongToast.collectAsState(),
    selectOrderOption = selectedOrderOption.collectAsState(),
    isYourScheduleCardSelected = isCardSelected.collectAsState(),
    showCateringResetCartDialog = cateringResetCartDialog.collectAsState(),
    cartCatering = currentCartCatering.collectAsState(),
    selectedDriveMode = selectedDeliveryMode.collectAsState(),
    selectedTimeMode = selectedTimeMode.collectAsState(),
    obviLiaMessage = obviLiaMessageToast.collectAsState(""),
    hasPreviousDeliveryLocation = hasPreviousDeliveryLocation.collectAsState(),
    hasOngoingOrder = hasOngoingOrder.collectAsState(),
    scheduleDateTimeState = ScheduleDateTimeState(
        selectedDateTimeString = selectedDateTimeString.collectAsState(),
        selectedDateStr = selectedDateStr.collectAsState(),
        selectedTimeStr = selectedTimeStr.collectAsState(),
        showCalendar = showCalendar.collectAsState(),
        selectedDateTime = selectedDateTime.collectAsState(),
        onClickDateTimePickerClicked = ::onClickDateTimePickerClicked,
        toggleOrderDateDialog = ::toggleOrderDateDialog
    ),
    restaurantDetails = RestaurantDetails(
        restaurantIdStateFlow = restaurantIdStateFlow.collectAsState(),
        restaurantSupportsDriveThru = restaurantSupportsDriveThru.collectAsState(),
        restaurantSupportsPickup = restaurantSupportsPickup.collectAsState(),
        restaurantSupportsDispatch = restaurantSupportsDispatch.collectAsState(),
        restaurantSupportsCatering = restaurantSupportsCatering.collectAsState(),
        restaurantName = restaurantName.collectAsState(),
        restaurantAddress = restaurantAddress.collectAsState(),
        restaurantCalendar = restaurantCalendar.collectAsState(),
        restaurantUTC = restaurantUtc.collectAsState()
    ),
    restaurantCateringDetails = RestaurantDetails(
        restaurantIdStateFlow = restaurantIdCateringStateFlow.collectAsState(),
        restaurantSupportsDriveThru = restaurantCateringSupportsDriveThru.collectAsState(),
        restaurantSupportsPickup = restaurantCateringSupportsPickup.collectAsState(),
        restaurantSupportsDispatch = restaurantCateringSupportsDispatch.collectAsState(),
        restaurantSupportsCatering = restaurantCateringSupportsCatering.collectAsState(),
        restaurantName = restaurantCateringName.collectAsState(),
        restaurantAddress = restaurantCateringAddress.collectAsState(),
        restaurantCalendar = restaurantCateringCalendar.collectAsState(),
        restaurantUTC = restaurantCateringUtc.collectAsState()
    ),
    deliveryAddressInformation = DeliveryAddressInformation(
        deliveryAddress = deliveryAddress.collectAsState(),
        addressComplement = addressComplement.collectAsState(),
        addressInstructions = addressInstructions.collectAsState(),
        onAddressComplementChanged = { updateAddressComplement(it) },
        onAddressInstructionsChanged = { updateAddressInstructions(it) },
        showDeliveryAddressForm = showDeliveryAddressForm.collectAsState()
    ),
    cateringDeliveryAddressInformation = DeliveryAddressInformation(
        deliveryAddress = cateringDeliveryAddress.collectAsState(),
        addressComplement = cateringAddressComplement.collectAsState(),
        addressInstructions = cateringAddressInstructions.collectAsState(),
        onAddressComplementChanged = { updateCateringAddressComplement(it) },
        onAddressInstructionsChanged = { updateCateringAddressInstructions(it) },
        showDeliveryAddressForm = showCateringDeliveryAddressForm.collectAsState()
    ),
    showBasketTransferDialog = transferCartDialog.collectAsState(),
    showUpdateAddressDialog = changeHandoffDialog.collectAsState(false),
    updateAddressDestination = changeHandoffDestinationDialog.collectAsState(null),
    onDismissDialogsClicked = ::hideAllDialogs,
    onStartMyCateringClicked = ::onConfirmClearBasket,
    onStartMyCateringDismissed = ::onCancelClearBasket,
    locationPermissionState = LocationPermissionState(
        onConfirmDialog = ::onConfirmLocationPermissionDialog,
        onDismissDialog = ::onDismissLocationPermissionDialog,
        onMarkRequested = ::onMarkCurrentSessionLocationPermissionRequested,
        onDialogVisibility = ::onUpdateLocationPermissionDialogVisibility,
        onSystemDialogVisibility = ::updateSystemDialogVisibility,
        onPermissionGranted = ::onPermissionGranted,
        onRequestCurrentLocation = ::requestCurrentLocation,
        showDialog = showLocationPermissionDialog.collectAsState(),
        isLocationEnabled = remember { mutableStateOf(true) },
        permissionDenied = locationPermissionDenied.collectAsState(),
        showSystemDialog = showSystemDialog.collectAsState(),
        forceRationale = forceRationale.collectAsState()
    ),
    locationBackgroundPermissionState = LocationBackgroundPermissionState(
        onConfirmDialog = ::onConfirmLocationPermissionDialog,
        onDismissDialog = ::onDismissLocationPermissionDialog,
        onDialogVisibility = ::onUpdateLocationBackgroundPermissionDialogVisibility,
        onSystemDialogVisibility = ::updateSystemBackgroundLocationDialogVisibility,
        onPermissionGranted = ::onBackgroundPermissionGranted,
        isLocationEnabled = remember { mutableStateOf(true) },
        permissionDenied = locationPermissionDenied.collectAsState(),
        showSystemDialog = showLocationBackgroundSystemDialog.collectAsState(),
        showDialog = showLocationBackgroundPermissionDialog.collectAsState()
    ),
    showTimingSection = showTimingSection.collectAsState(false),
    onBackPressed = ::onBackPressed,
    hasNoDeliveryServiceAvailable = showDeliveryUnavailableDialog.collectAsState(false),
    showNoDeliveryServiceAvailableToast = showNoDeliveryServiceAvailableToast.collectAsState(false),
    dismissDeliveryUnavailable = ::onDeliveryUnavailableDialogDismissed,
    confirmDeliveryUnavailable = ::onDeliveryUnavailableDialogConfirmed,
    onObviLiaMessageCleared = { updateObviLiaMessageToast("") },
    onDismissSnackbar = {
        onDismissSnackbar()
        updateShowNoDeliveryServiceAvailableToast(false)
    },
    onModalActionEventTrigger = ::onModalActionEventTrigger,
    onModalViewedEventTrigger = ::onModalViewedEventTrigger
)

/**
 * Map tab state. Every flow here is collected with an explicit initial value, so the map sees
 * false, an empty list or "" until the first emission. Unlike toState, isLocationEnabled comes
 * from the view model and starts as false.
 */
@Composable
fun OrderDetailsViewModel.toMapState(): LocationMapScreenState {
    return LocationMapScreenState(
        location = currentLocation.collectAsState(),
        onAddressSelected = ::onUpdateSearchAddressVisibility,
        nearbyRestaurants = nearbyRestaurants.collectAsState(emptyList()),
        selectedRestaurant = selectedRestaurant.collectAsState(),
        onSelectShopClick = ::onCardClick,
        onRefresh = ::requestCurrentLocation,
        locationState = LocationPermissionState(
            onDialogVisibility = ::onUpdateLocationPermissionDialogVisibility,
            onSystemDialogVisibility = ::updateSystemDialogVisibility,
            onPermissionGranted = ::onPermissionGranted,
            onResume = ::updateOnResume,
            onRequestCurrentLocation = ::requestCurrentLocation,
            showDialog = showLocationPermissionDialog.collectAsState(false),
            isLocationEnabled = isLocationEnabled.collectAsState(false),
            permissionDenied = locationPermissionDenied.collectAsState(false),
            showSystemDialog = showSystemDialog.collectAsState(false),
            forceRationale = forceRationale.collectAsState(false)
        ),
        searchedAddress = searchQuery.collectAsState("")
    )
}

/**
 * Favorites come from the shared basket view model, not from this view model, and are shown as
 * empty until the first emission.
 */
@Composable
fun OrderDetailsViewModel.toFavoriteState(): LocationFavoriteScreenState {
    return LocationFavoriteScreenState(
        favorites = sharedBasketViewModel.favoriteRestaurant.collectAsState(emptyList()),
        onSignInClick = ::onSignInClick
    )
}

/**
 * Composes the map and favorites states in the same composition, so it must also be called from a
 * composable. The map tab is treated as selected until mapTabSelected emits.
 */
@Composable
fun OrderDetailsViewModel.toLocationState(): LocationScreenState {
    return LocationScreenState(
        isAccessibilityEnabled = isAccessibilityEnabled.collectAsState(false),
        isAuthenticated = isAuthenticated.collectAsState(false),
        onTabClick = ::onLocationTabClicked,
        onAddShopClick = ::onFavoriteClick,
        onEditLocationClick = ::onDetailsClick,
        onPickShopClick = ::onSelectShopClick,
        mapTabSelected = mapTabSelected.collectAsState(true),
        mapState = toMapState(),
        favoriteState = toFavoriteState(),
        linearLoading = linearLoading.collectAsState(false),
    )
}

/**
 * Delivery address search state. It reuses the loadingIndicator and delivery-unavailable flows
 * that toState also collects, so both screens show the same values.
 */
@Composable
fun OrderDetailsViewModel.toDeliveryState(): DeliveryAddressScreenState {
    // A recent-address click passes the loadingIndicator flow itself, not its collected value,
    // into onRecentAddressSelected.
    return DeliveryAddressScreenState(
        deliveryQuery = deliveryQuery.collectAsState(""),
        loadingIndicator = loadingIndicator.collectAsState(false),
        showDeliveryUnavailable = showDeliveryUnavailableDialog.collectAsState(false),
        onQueryChanged = ::onQueryChanged,
        clearText = ::onClearTextClicked,
        addressPredictions = predictionList.collectAsState(emptyList()),
        deliveryAddressList = deliveryAddressList.collectAsState(emptyList()),
        onPredictionSelected = ::onPredictionSelected,
        onRecentDeliveryClick = { onRecentAddressSelected(it, true, loadingIndicator) },
        dismissDeliveryUnavailable = ::onDeliveryUnavailableDialogDismissed,
        confirmDeliveryUnavailable = ::onDeliveryUnavailableDialogConfirmed
    )
}

/**
 * Pure mapping that runs outside composition. It keeps list order, returns an empty list for empty
 * input, and applies one isFavorited value to every item.
 */
fun List<Restaurant>.toRestaurantUIModel(isFavorited: Boolean = false): List<RestaurantUIModel> {
    return map {
        // isSelected always starts false here. storeHours comes only from the BUSINESS calendar.
        // supportsCatering reads isCatering, and supportsPickup reads canPickup.
        RestaurantUIModel(
            restaurantId = it.restaurantId,
            distance = it.distance,
            name = it.name,
            isAvailable = it.isAvailable,
            availabilityMessage = it.availabilityMessage,
            supportsOnlineOrdering = it.supportsOnlineOrdering,
            latitude = it.latitude,
            longitude = it.longitude,
            telephone = it.telephone,
            storeHours = it.findScheduleByMode(CalendarType.BUSINESS),
            address = it.fullAddress,
            isFavorite = isFavorited,
            isSelected = false,
            supportsDriveThru = it.supportsDriveThru,
            supportsDispatch = it.supportsDispatch,
            supportsCatering = it.isCatering,
            supportsPickup = it.canPickup,
            utcOffset = it.utcOffset
        )
    }
}
