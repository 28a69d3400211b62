package com.mobile.potbelly.compose.order.details

import app.billing.OrderTimePreference
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.mobile.potbelly.compose.dialogs.permission.DialogsPermissionType
import com.mobile.potbelly.compose.order.delivery.DeliveryAddressScreenState
import com.mobile.potbelly.compose.order.location.getLocationBackgroundPermissionStatePreview
import com.mobile.potbelly.compose.order.location.getLocationPermissionStatePreview
import com.mobile.potbelly.compose.order.location.getLocationScreenStatePreview
import app.checkout2.DeliveryMode
import jw.k_2
import vendor.RestaurantId
import java.time.LocalDateTime

//region ----- Read Helpers -----

private fun readBoolean3(observable: State<Boolean>): Boolean = observable.value

private fun readBoolean6(observable: State<Boolean>): Boolean = observable.value

private fun readBoolean8(observable: State<Boolean>): Boolean = observable.value

private fun readBoolean9(observable: State<Boolean>): Boolean = observable.value

private fun readBoolean13(observable: State<Boolean>): Boolean = observable.value

private fun readBoolean14(observable: State<Boolean>): Boolean = observable.value

private fun readBoolean15(observable: State<Boolean>): Boolean = observable.value

private fun readBoolean16(observable: State<Boolean>): Boolean = observable.value

private fun readBoolean17(observable: State<Boolean>): Boolean = observable.value

//endregion

//region ----- Action Helpers -----

private fun onBackPressedAction(state: OrderDetailsState) {
    state.onBackPressed()
}

private fun confirmLocationPermissionAction(
    state: OrderDetailsState,
    showRationale: State<Boolean>,
    permissionType: DialogsPermissionType
) {
    // Both branches hide the dialog first. When the rationale check is true, nothing else happens.
    // Otherwise the confirmation is forwarded with the same permission type.
    if (readBoolean11(showRationale)) {
        state.locationPermissionState.onUpdateLocationPermissionDialogVisibility(false)
    } else {
        state.locationPermissionState.onUpdateLocationPermissionDialogVisibility(false)
        state.locationPermissionState.onConfirmLocationPermissionDialog(permissionType)
    }
}

private fun dismissLocationPermissionAction(
    state: OrderDetailsState,
    showRationale: State<Boolean>,
    permissionType: DialogsPermissionType
) {
    // This mirrors the confirm path. The dialog is always hidden first, and the dismissal is
    // forwarded with the permission type only when the rationale check is false.
    if (readBoolean11(showRationale)) {
        state.locationPermissionState.onUpdateLocationPermissionDialogVisibility(false)
    } else {
        state.locationPermissionState.onUpdateLocationPermissionDialogVisibility(false)
        state.locationPermissionState.onDismissLocationPermissionDialog(permissionType)
    }
}

private fun dismissBackgroundPermissionAction(
    state: OrderDetailsState,
    showRationale: Boolean
) {
    state.locationBackgroundPermissionState.onUpdateLocationPermissionDialogVisibility(false)
}

private fun findRestaurantDetails(
    state: OrderDetailsState,
    selectedHandoff: State<HandoffOptions>
): RestaurantDetails {
    // Only CATERING selects the catering details. PICK_UP, DELIVERY and any other option use the
    // meal-time details.
    return when (readHandoffOptions(selectedHandoff)) {
        HandoffOptions.CATERING -> state.restaurantCateringDetails
        else -> state.restaurantMealTimeDetails
    }
}

private fun orderCardClickAction(state: OrderDetailsState, type: HandoffOptions) {
    state.onOrderCardClick(type)
}

/**
 * The date in millis, the hour and the minute are passed through unchanged. No range check is made
 * here.
 */
private fun updateDateTimeAction(state: OrderDetailsState, millis: Long, hour: Int, min: Int) {
    state.updateSelectedDateTimerInformation(millis, hour, min)
}

/**
 * Here updateModeCart decides between updating and continuing, and both paths share the same
 * arguments.
 */
private fun updateOrContinueAction(
    state: OrderDetailsState,
    restaurantDetails: RestaurantDetails,
    updateModeCart: State<Boolean>,
    deliveryMode: State<DeliveryMode>,
    orderTimePreference: State<OrderTimePreference>
) {
    // Both calls receive the same three values, read at click time. The restaurant id comes from
    // whichever details object the caller passed in.
    if (readBoolean6(updateModeCart)) {
        state.onUpdateClicked(
            restaurantDetails.restaurantId.value,
            readDeliveryMode(deliveryMode),
            readOrderTime(orderTimePreference)
        )
    } else {
        state.onContinueClicked(
            restaurantDetails.restaurantId.value,
            readDeliveryMode(deliveryMode),
            readOrderTime(orderTimePreference)
        )
    }
}


private fun confirmDeliveryUnavailableAction(state: OrderDetailsState) {
    state.onDeliveryUnavailableDialogConfirmed()
}

private fun dismissDeliveryUnavailableAction(state: OrderDetailsState) {
    state.onDeliveryUnavailableDialogDismissed()
}

private fun dismissDeliveryUnavailableAltAction(state: OrderDetailsState) {
    state.onDeliveryUnavailableDialogDismissed()
}

//endregion

//region ----- State Helpers -----

internal fun readHandoffOptions(handoffOptions: State<HandoffOptions>): HandoffOptions {
    return handoffOptions.value
}

private fun readOrderTime(orderTimePreference: State<OrderTimePreference>): OrderTimePreference {
    return orderTimePreference.value
}

private fun readDeliveryMode(deliveryMode: State<DeliveryMode>): DeliveryMode {
    return deliveryMode.value
}

private fun readString(observableState: State<String>): String {
    return observableState.value
}

//endregion

//region ----- Preview -----

@Composable
fun OrderDetailsScreenPreview() {

    // The preview is scheduled for Today at 10:00 AM. Because now comes from the device clock,
    // what the schedule shows can differ between runs.
    val scheduleState = ScheduleDateTimeState(
        scheduledNote = remember { mutableStateOf("") },
        selectedDay = mutableStateOf("Today"),
        selectedTime = mutableStateOf("10:00 AM"),
        isScheduled = mutableStateOf(true),
        now = mutableStateOf(LocalDateTime.now()),
        onScheduleDateTime = { },
        onDismiss = { }
    )

    val isUpdateCartModeOrSameLocation = remember { mutableStateOf(false) }
    // The preview starts on pick-up. The selected handoff option and the delivery mode are both
    // set to pick-up so that they agree.
    val selectedHandoffOption = remember { mutableStateOf(HandoffOptions.PICK_UP) }
    val selectedDeliveryMode = remember { mutableStateOf(DeliveryMode.PICKUP) }
    val isCateringMode = remember { mutableStateOf(false) }
    val isLocationSelectionEnabled = remember { mutableStateOf(false) }
    val isDeliveryAnAvailableOption = remember { mutableStateOf(false) }
    val isShowingLocationPermissionDialog = remember { mutableStateOf(false) }
    val orderNotes = remember { mutableStateOf("") }

    // This uses the same id, flags, empty hours and zero minimum as the meal-time details below.
    // Only the name and address differ, so the rendered name shows which details
    // findRestaurantDetails chose.
    val restaurantCateringDetails = remember {
        RestaurantDetails(
            restaurantId = mutableStateOf(RestaurantId.DEFAULT),
            name = mutableStateOf("Restaurant Catering Name"),
            address = mutableStateOf("Restaurant Catering Address"),
            isOpen = mutableStateOf(true),
            isDeliveryAvailable = mutableStateOf(true),
            isPickUpAvailable = mutableStateOf(true),
            isCateringAvailable = mutableStateOf(true),
            hours = mutableStateOf(emptyList()),
            minimumOrderAmount = mutableStateOf(0)
        )
    }

    // These are the meal-time details, which are used for every handoff option except CATERING.
    val restaurantMealTimeDetails = remember {
        RestaurantDetails(
            restaurantId = mutableStateOf(RestaurantId.DEFAULT),
            name = mutableStateOf("Restaurant Name"),
            address = mutableStateOf("Restaurant Address"),
            isOpen = mutableStateOf(true),
            isDeliveryAvailable = mutableStateOf(true),
            isPickUpAvailable = mutableStateOf(true),
            isCateringAvailable = mutableStateOf(true),
            hours = mutableStateOf(emptyList()),
            minimumOrderAmount = mutableStateOf(0)
        )
    }

    // All three handoff options are offered, in the order PICK_UP, DELIVERY, CATERING.
    val handoffOptions = remember {
        mutableStateOf(
            k_2.S(
                arrayOf(
                    HandoffOptions.PICK_UP,
                    HandoffOptions.DELIVERY,
                    HandoffOptions.CATERING
                )
            )
        )
    }
    val selectedOrderTimePreference = remember { mutableStateOf(OrderTimePreference.ADVANCE) }
    val isSelectionOpen = remember { mutableStateOf(false) }
    val isDeliverySelectionOpen = remember { mutableStateOf(false) }

    // The address line and hint start empty and editing is disabled, so the preview shows only the
    // title.
    val deliveryAddressInfo = DeliveryAddressInformation(
        addressTitle = remember { mutableStateOf("Delivery Address") },
        addressLine = remember { mutableStateOf("") },
        isAddressEditListingEnabled = remember { mutableStateOf(false) },
        addressHint = remember { mutableStateOf("") },
        onLocationSelected = { },
        onLocationCleared = { }
    )

    // This is kept separate from deliveryAddressInfo so that catering and regular delivery each
    // hold their own address fields and callbacks.
    val cateringDeliveryAddressInfo = DeliveryAddressInformation(
        addressTitle = remember { mutableStateOf("Catering Delivery Address") },
        addressLine = remember { mutableStateOf("") },
        isAddressEditListingEnabled = remember { mutableStateOf(false) },
        addressHint = remember { mutableStateOf("") },
        onLocationSelected = { },
        onLocationCleared = { }
    )

    val locationPermissionState = getLocationPermissionStatePreview()
    val locationBackgroundPermissionState = getLocationBackgroundPermissionStatePreview()
    val isShowingLocationBackgroundPermissionDialog = remember { mutableStateOf(false) }
    val isRefreshing = remember { mutableStateOf(false) }
    val isLoading = mutableStateOf(false)
    val isNotificationPermissionAllowed = mutableStateOf(true)
    val showRationale = mutableStateOf(false)
    val isDeliveryUnavailableDialogShown = mutableStateOf(false)

    // Two constructor parameters are left to their defaults, so the arguments after them are named.
    val state = OrderDetailsState(
        { },
        { },
        { },
        { _, _ -> },
        { },
        { },
        { _, _, _ -> },
        isUpdateCartModeOrSameLocation,
        selectedHandoffOption,
        selectedDeliveryMode,
        isCateringMode,
        isLocationSelectionEnabled,
        isDeliveryAnAvailableOption,
        handoffOptions,
        selectedOrderTimePreference,
        deliveryAddressInfo,
        cateringDeliveryAddressInfo,
        isSelectionOpen,
        isDeliverySelectionOpen,
        scheduleState,
        { _, _, _ -> },
        { _, _, _ -> },
        { _, _, _ -> },
        { _, _, _ -> },
        locationPermissionState,
        locationBackgroundPermissionState,
        isShowingLocationBackgroundPermissionDialog,
        isShowingLocationPermissionDialog,
        orderNotes = orderNotes,
        isRefreshing = isRefreshing,
        isLoading = isLoading,
        menuProgressMsg = remember { mutableStateOf(null) },
        updateSelectedDateTimerInformation = { _, _, _ -> },
        onBackPressed = { },
        restaurantMealTimeDetails = restaurantMealTimeDetails,
        restaurantCateringDetails = restaurantCateringDetails,
        isNotificationPermissionAllowed = isNotificationPermissionAllowed,
        onRefresh = { },
        showRationale = showRationale,
        isDeliveryUnavailableDialogShown = isDeliveryUnavailableDialogShown,
        onDeliveryUnavailableDialogConfirmed = { },
        onDeliveryUnavailableDialogDismissed = { },
        onUpdateClicked = { _, _, _ -> },
        allowMenuScreen = { _, _ -> }
    )

    val screenState = getLocationScreenStatePreview()
    val addressState = DeliveryAddressScreenState(
        mutableStateOf(""),
        mutableStateOf(false),
        mutableStateOf(false),
        { },
        { },
        mutableStateOf(emptyList()),
        mutableStateOf(emptyList()),
        { },
        { },
        { },
        { }
    )

    // Location and delivery-address screen states come from preview factories and stub lambdas, so
    // no interaction in the preview reaches real services.
    OrderDetailsScreen(
        state = state,
        locationScreenState = screenState,
        deliveryAddressScreenState = addressState
    )
}

//endregion
