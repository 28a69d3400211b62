package com.mobile.potbelly.compose.order.details

import com.mobile.potbelly.compose.order.location.LocationBackgroundPermissionState
import com.mobile.potbelly.compose.order.location.LocationPermissionState

import androidx.compose.runtime.State
import app.billing.OrderTimePreference
import app.checkout2.DeliveryMode
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/**
 * Holds the order-details screen's values together with the callbacks that act on them. Delivery
 * address and restaurant details are kept separately for meal-time and catering orders. The
 * callbacks that take (RestaurantId?, DeliveryMode, OrderTimePreference) accept a null restaurant id. Only
 * dismissSnackbar and dismissObviLiaSnackbar have defaults, which do nothing, so callers may omit
 * them. The generated equals compares the function properties too, so two instances built with
 * separately created lambdas are not equal even when all other values match.
 */
data class OrderDetailsState(
    val onOrderCardClick: (HandoffOptions) -> Unit,
    val dismissDatePicker: () -> Unit,
    val hideAllDialogs: () -> Unit,
    val openHandoffDetails: (HandoffOptions, DeliveryMode) -> Unit,
    val onSelectDeliveryModeClicked: (DeliveryMode) -> Unit,
    val onSelectTimeModeClicked: (OrderTimePreference) -> Unit,
    val updateSelectedDateTimerInformation: (Long, Int, Int) -> Unit,
    val showScheduleDatePicker: State<Boolean>,
    val selectedOrderOption: State<HandoffOptions>,
    val selectedDeliveryMode: State<DeliveryMode>,
    val isCardSelected: State<Boolean>,
    val showCateringResetCartDialog: State<Boolean>,
    val currentCartCatering: State<Boolean>,
    val orderOptions: State<List<HandoffOptions>>,
    val selectedTimeMode: State<OrderTimePreference>,
    val deliveryAddress: DeliveryAddressInformation,
    val cateringDeliveryAddress: DeliveryAddressInformation,
    val hasPreviousDeliveryLocation: State<Boolean>,
    val hasOngoingOrder: State<Boolean>,
    val dateTimeState: ScheduleDateTimeState,
    val onContinueClicked: (RestaurantId?, DeliveryMode, OrderTimePreference) -> Unit,
    val transferBasket: (RestaurantId?, DeliveryMode, OrderTimePreference) -> Unit,
    val onUpdateClicked: (RestaurantId?, DeliveryMode, OrderTimePreference) -> Unit,
    val removeItemsFromCartAndUpdateBasket: (RestaurantId?, DeliveryMode, OrderTimePreference) -> Unit,
    val locationPermissionState: LocationPermissionState,
    val locationBackgroundPermissionState: LocationBackgroundPermissionState,
    val showLoading: State<Boolean>,
    val showSomethingWentWrongToast: State<Boolean>,
    val dismissSnackbar: () -> Unit = {},
    val obviLiaMessageToast: State<String>,
    val dismissObviLiaSnackbar: () -> Unit = {},
    val transferCartDialog: State<Boolean>,
    val changeHandoffDialog: State<Boolean>,
    val changeHandoffDestinationDialog:  State<DeliveryMode?>,
    val onConfirmClearBasket: (RestaurantId?, DeliveryMode, OrderTimePreference) -> Unit,
    val onCancelClearBasket: () -> Unit,
    val restaurantMealTimeDetails: RestaurantDetails,
    val restaurantCateringDetails: RestaurantDetails,
    val showTimingScreen: State<Boolean>,
    val onBackPressed: () -> Unit,
    val showDeliveryUnavailableDialog: State<Boolean>,

    val showNoDeliveryServiceAvailable: State<Boolean>,
    val onDeliveryUnavailableDialogDismissed: () -> Unit,
    val onDeliveryUnavailableDialogConfirmed: () -> Unit,
    val onModalActionEventTrigger: (String, String, String) -> Unit,
    val onModalViewedEventTrigger: (String, String) -> Unit
)
