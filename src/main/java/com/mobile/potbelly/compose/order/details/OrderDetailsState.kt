package com.mobile.potbelly.compose.order.details

import com.mobile.potbelly.compose.order.location.LocationBackgroundPermissionState
import com.mobile.potbelly.compose.order.location.LocationPermissionState

import androidx.compose.runtime.State

/**
 * Holds the order-details screen's values together with the callbacks that act on them. Delivery
 * address and restaurant details are kept separately for meal-time and catering orders. The
 * callbacks that take (OrderOption, Mode, DateTimeInformation?) accept a null date-time. Only
 * dismissSnackbar and dismissObviLiaSnackbar have defaults, which do nothing, so callers may omit
 * them. The generated equals compares the function properties too, so two instances built with
 * separately created lambdas are not equal even when all other values match.
 */
data class OrderDetailsState(
    val onOrderCardClick: (OrderOption) -> Unit,
    val dismissDatePicker: () -> Unit,
    val hideAllDialogs: () -> Unit,
    val openHandoffDetails: (OrderOption, Boolean) -> Unit,
    val onSelectDeliveryModeClicked: (DeliveryOrCateringMode) -> Unit,
    val onSelectTimeModeClicked: (Mode) -> Unit,
    val updateSelectedDateTimerInformation: (OrderOption, Mode, DateTimeInformation?) -> Unit,
    val showScheduleDatePicker: State<Boolean>,
    val selectedOrderOption: State<OrderOption>,
    val selectedDeliveryMode: State<DeliveryMode>,
    val isCardSelected: State<Boolean>,
    val showCateringResetCartDialog: State<Boolean>,
    val currentCartCatering: State<Boolean>,
    val orderOptions: State<List<OrderOptionsUiModel>>,
    val selectedTimeMode: State<Mode>,
    val deliveryAddress: DeliveryAddressInformation,
    val cateringDeliveryAddress: DeliveryAddressInformation,
    val hasPreviousDeliveryLocation: State<Boolean>,
    val hasOngoingOrder: State<Boolean>,
    val dateTimeState: ScheduleDateTimeState,
    val onContinueClicked: (OrderOption, Mode, DateTimeInformation?) -> Unit,
    val transferBasket: (OrderOption, Mode, DateTimeInformation?) -> Unit,
    val onUpdateClicked: (OrderOption, Mode, DateTimeInformation?) -> Unit,
    val removeItemsFromCartAndUpdateBasket: (OrderOption, Mode, DateTimeInformation?) -> Unit,
    val locationPermissionState: LocationPermissionState,
    val locationBackgroundPermissionState: LocationBackgroundPermissionState,
    val showLoading: State<Boolean>,
    val showSomethingWentWrongToast: State<Boolean>,
    val dismissSnackbar: () -> Unit = {},
    val obviLiaMessageToast: State<String>,
    val dismissObviLiaSnackbar: () -> Unit = {},
    val transferCartDialog: State<TransferCartDialog>,
    val changeHandoffDialog: State<ChangeHandoffDialog>,
    val changeHandoffDestinationDialog:  State<ChangeHandoffDestinationDialog>,
    val onConfirmClearBasket: (OrderOption, Mode, DateTimeInformation?) -> Unit,
    val onCancelClearBasket: () -> Unit,
    val restaurantMealTimeDetails: RestaurantDetails,
    val restaurantCateringDetails: RestaurantDetails,
    val showTimingScreen: State<Boolean>,
    val onBackPressed: () -> Unit,
    val showDeliveryUnavailableDialog: State<Boolean>,

    val showNoDeliveryServiceAvailable: State<Boolean>,
    val onDeliveryUnavailableDialogDismissed: () -> Unit,
    val onDeliveryUnavailableDialogConfirmed: () -> Unit,
    val onModalActionEventTrigger: (String, String, AnalyticsScreenData) -> Unit,
    val onModalViewedEventTrigger: (String, AnalyticsScreenData) -> Unit
)
