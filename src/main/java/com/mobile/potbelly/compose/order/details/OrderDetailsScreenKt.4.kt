package com.mobile.potbelly.compose.order.details

import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.dialogs.alert.DialogState
import com.mobile.potbelly.compose.dialogs.alert.GenericWithImageDialog
import com.mobile.potbelly.compose.dialogs.permission.RequestBackgroundLocationPermission
import com.mobile.potbelly.compose.dialogs.permission.RequestLocationPermission
import com.mobile.potbelly.compose.home.UpdateInformationOnResumeLifeCycle
import com.mobile.potbelly.compose.order.delivery.DeliveryAddressScreen
import com.mobile.potbelly.compose.order.delivery.DeliveryAddressScreenState
import com.mobile.potbelly.compose.order.location.LocationScreen
import com.mobile.potbelly.compose.order.location.LocationScreenState
import com.mobile.potbelly.compose.resources.LightGrey
import com.mobile.potbelly.compose.resources.White
import com.mobile.potbelly.compose.resources.borderWidth
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.resources.x7LargeSpace
import com.mobile.potbelly.compose.ui.CustomSnackbar
import com.mobile.potbelly.compose.ui.LoadingScreen
import com.mobile.potbelly.compose.utils.ToastData
import com.mobile.potbelly.compose.utils.ToastType
import app.checkout2.DeliveryMode

/**
 * Order details screen. It shows the handoff option cards, then either the timing section with a
 * continue button or the address or store picker. It also hosts the location permission prompts,
 * snackbars and dialogs. All flags come from state, and user events are forwarded back to it.
 */
@Composable
fun OrderDetailsScreen(
    state: OrderDetailsState,
    locationState: LocationScreenState,
    deliveryAddressScreenState: DeliveryAddressScreenState
) {
    val snackbarHostState = remember { SnackbarHostState() }
    val orderOptions by state.orderOptions
    val selectedOrderOption by state.selectedOrderOption
    val showTimingScreen by state.showTimingScreen
    val selectedTimeMode by state.selectedTimeMode
    val selectedDeliveryMode by state.selectedDeliveryMode
    val hasOngoingOrder by state.hasOngoingOrder
    val obviLiaMessageToast by state.obviLiaMessageToast
    val showNoDeliveryServiceAvailable by state.showNoDeliveryServiceAvailable
    val showSomethingWentWrongToast by state.showSomethingWentWrongToast
    val showDeliveryUnavailableDialog by state.showDeliveryUnavailableDialog
    val forceRationale by state.locationPermissionState.forceRationale
    val showLocationPermissionDialog by state.locationPermissionState.showLocationPermissionDialog
    val locationPermissionDenied by state.locationPermissionState.locationPermissionDenied
    val showSystemDialog by state.locationPermissionState.showSystemDialog
    val isBackgroundLocationEnabled by state.locationBackgroundPermissionState.isLocationEnabled
    val showSystemDialogBackground by state.locationBackgroundPermissionState.showSystemDialog
    val showLocationBackgroundPermissionDialog by state.locationBackgroundPermissionState.showLocationBackgroundPermissionDialog

    // Runs once when the screen enters composition and passes the option selected at that moment
    // to onSelectedOrderOptionChanged. Later selections are not replayed here; they go through
    // onDeliveryOptionSelected.
    LaunchedEffect(Unit) {
        state.onSelectedOrderOptionChanged(selectedOrderOption)
    }

    BackHandler {
        state.onBackPressed()
    }

    UpdateInformationOnResumeLifeCycle(
        locationState.locationMapState.locationPermissionState.updateLocationPermissionOnResume
    )

    // The visibility callbacks forward the forceRationale value read in this composition, so both
    // dialogs use the same rationale mode.
    RequestLocationPermission(
        showLocationPermissionDialog,
        locationPermissionDenied,
        showSystemDialog,
        { state.onLocationPermissionDialogVisibilityChanged(it, forceRationale) },
        { state.onLocationPermissionDeniedDialogVisibilityChanged(it, forceRationale) },
        state.locationPermissionState.onMarkCurrentSessionLocationPermissionRequested,
        state.locationPermissionState.onPermissionUpdated,
        forceRationale
    )
    // ACCESS_BACKGROUND_LOCATION is a separate permission only from Android 10 (API 29, Q). Below
    // that this prompt is never composed, even when the background flag is set.
    if (isBackgroundLocationEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        RequestBackgroundLocationPermission(
            showLocationBackgroundPermissionDialog,
            showSystemDialogBackground,
            state.locationBackgroundPermissionState.onUpdateLocationPermissionDialogVisibility,
            state.locationBackgroundPermissionState.updateSystemDialogVisibility,
            { state.onBackgroundLocationPermissionResult(it) }
        )
    }

    // Keyed on selectedOrderOption because the lambda captures it as a plain value. Without the
    // key, a new option would keep the old lookup. derivedStateOf still recomputes when state read
    // inside findRestaurantDetails changes. Reading .value here makes the screen recompose on
    // those changes.
    val restaurantDetail = remember(selectedOrderOption) {
        derivedStateOf {
            state.findRestaurantDetails(
                selectedOrderOption
            )
        }
    }.value

    Box {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(White)
        ) {
            // imePadding before verticalScroll keeps the fields scrollable above the keyboard
            // instead of hidden under it.
            Column(
                modifier = Modifier
                    .imePadding()
                    .verticalScroll(rememberScrollState())
            ) {
                DeliveryOptionsRow(
                    orderOptions,
                    {
                        state.onDeliveryOptionSelected(it)
                    },
                    selectedOrderOption,
                    "order_type_cards"
                )

                OrderInformationContainer(
                    state,
                    restaurantDetail,
                    selectedOrderOption,
                    selectedDeliveryMode,
                    showTimingScreen
                )

                // The divider separates order information from the timing section and only appears
                // with it.
                if (showTimingScreen) {
                    HorizontalDivider(thickness = borderWidth, color = LightGrey)
                }

                // The last argument marks catering orders so the timing section can treat them
                // apart from pickup and delivery.
                OrderTimeInformation(
                    showTimingScreen,
                    state.dateTimeState,
                    state.onSelectTimeModeClicked,
                    selectedTimeMode,
                    selectedOrderOption == HandoffOptions.CATERING
                )

                // Delivery address for delivery and catering dispatch, store location otherwise
                if (!showTimingScreen) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .imePadding()
                    ) {
                        if (selectedOrderOption == HandoffOptions.DELIVERY ||
                            (selectedOrderOption == HandoffOptions.CATERING &&
                                    selectedDeliveryMode == DeliveryMode.DISPATCH)
                        ) {
                            DeliveryAddressScreen(deliveryAddressScreenState)
                        } else {
                            LocationScreen(locationState)
                        }
                    }
                }
                if (state.showScheduleDatePicker.value) {
                    OrderDateModal(
                        state::onDateSelected,
                        state.dismissDatePicker,
                        state.dateTimeState.selectedDateTime.value,
                        state.dateTimeState.showCalendar.value,
                        state.dateTimeState.selectedDateTimeFormat.value,
                        if (selectedDeliveryMode == DeliveryMode.DISPATCH)
                            emptyList()
                        else
                            restaurantDetail.restaurantCalendar.value,
                        restaurantDetail.restaurantUtc.value.toInt()
                    )
                }
            }

            // The continue section sits outside the scrolling column, so it stays visible at the
            // bottom while the content above scrolls.
            if (showTimingScreen) {
                // Bottom continue section
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(White)
                        .shadow(dimens.elevation),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Recomputed on every composition from the current state, restaurant and
                    // modes, so the button reflects the latest selection.
                    val canContinue = isContinueButtonEnabled(
                        state,
                        restaurantDetail,
                        selectedOrderOption,
                        selectedDeliveryMode
                    )
                    BottomOrderSection(
                        hasOngoingOrder,
                        canContinue
                    ) {
                        // The restaurant, ongoing-order flag and modes passed here are the values
                        // read in the composition that drew the button.
                        state.onContinue(restaurantDetail, hasOngoingOrder, selectedDeliveryMode, selectedTimeMode)
                    }
                }
            }
        }

        // Only one snackbar shows at a time, in this order: the OLO error text, then the generic
        // error, then no delivery services. For the OLO error, visibility follows whether the text
        // is non-empty, so a fresh state holding true is passed on each composition inside this
        // branch.
        if (obviLiaMessageToast.isNotEmpty()) {
            CustomSnackbar(
                mutableStateOf(obviLiaMessageToast.isNotEmpty()),
                ToastData(
                    title = obviLiaMessageToast,
                    titleType = ToastType.ERROR
                ),
                snackbarHostState,
                state.dismissSnackbar,
                Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = x7LargeSpace)
            )
        } else if (showSomethingWentWrongToast) {
            CustomSnackbar(
                state.showSomethingWentWrongToast,
                ToastData(
                    title = stringResource(R.string.uh_oh_something_went_wrong),
                    titleType = ToastType.ERROR
                ),
                snackbarHostState,
                state.dismissSnackbar,
                Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = x7LargeSpace)
            )
        } else if (showNoDeliveryServiceAvailable) {
            CustomSnackbar(
                state.showNoDeliveryServiceAvailable,
                ToastData(
                    title = stringResource(R.string.no_delivery_services_available_title),
                    message = stringResource(R.string.no_delivery_services_available),
                    titleType = ToastType.ERROR
                ),
                snackbarHostState,
                state.dismissSnackbar,
                Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = x7LargeSpace)
            )
        }
    }

    ShowScreenDialogs(
        state,
        restaurantDetail,
        selectedDeliveryMode,
        selectedTimeMode
    )

    // Delivery unavailable dialog
    val dialogState = DialogState(
        true,
        {
            state.onDeliveryUnavailableConfirmed()
        },
        {
            state.onDeliveryUnavailableCancelled()
        },
        showDeliveryUnavailableDialog
    )
    GenericWithImageDialog(
        dialogState,
        painterResource(R.drawable.ic_delivery_order_gold),
        stringResource(R.string.address_unavailable_for_delivery).uppercase(),
        stringResource(R.string.try_pickup_instead),
        stringResource(R.string.cta_dismiss),
        stringResource(R.string.address_unavailable_for_delivery_details)
    ) {
        state.onDismissUnavailable()
    }

    // Full-screen loading indicator
    LoadingScreen(state.showLoading.value)
}
