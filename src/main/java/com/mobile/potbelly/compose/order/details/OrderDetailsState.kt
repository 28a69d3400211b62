package com.mobile.potbelly.compose.order.details

import com.mobile.potbelly.compose.order.location.LocationBackgroundPermissionState
import com.mobile.potbelly.compose.order.location.LocationPermissionState

import s1.w2_2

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
    val showScheduleDatePicker: w2_2<Boolean>,
    val selectedOrderOption: w2_2<OrderOption>,
    val selectedDeliveryMode: w2_2<DeliveryMode>,
    val isCardSelected: w2_2<Boolean>,
    val showCateringResetCartDialog: w2_2<Boolean>,
    val currentCartCatering: w2_2<Boolean>,
    val orderOptions: w2_2<List<OrderOptionsUiModel>>,
    val selectedTimeMode: w2_2<Mode>,
    val deliveryAddress: DeliveryAddressInformation,
    val cateringDeliveryAddress: DeliveryAddressInformation,
    val hasPreviousDeliveryLocation: w2_2<Boolean>,
    val hasOngoingOrder: w2_2<Boolean>,
    val dateTimeState: ScheduleDateTimeState,
    val onContinueClicked: (OrderOption, Mode, DateTimeInformation?) -> Unit,
    val transferBasket: (OrderOption, Mode, DateTimeInformation?) -> Unit,
    val onUpdateClicked: (OrderOption, Mode, DateTimeInformation?) -> Unit,
    val removeItemsFromCartAndUpdateBasket: (OrderOption, Mode, DateTimeInformation?) -> Unit,
    val locationPermissionState: LocationPermissionState,
    val locationBackgroundPermissionState: LocationBackgroundPermissionState,
    val showLoading: w2_2<Boolean>,
    val showSomethingWentWrongToast: w2_2<Boolean>,
    val dismissSnackbar: () -> Unit = {},
    val obviLiaMessageToast: w2_2<String>,
    val dismissObviLiaSnackbar: () -> Unit = {},
    val transferCartDialog: w2_2<TransferCartDialog>,
    val changeHandoffDialog: w2_2<ChangeHandoffDialog>,
    val changeHandoffDestinationDialog:  w2_2<ChangeHandoffDestinationDialog>,
    val onConfirmClearBasket: (OrderOption, Mode, DateTimeInformation?) -> Unit,
    val onCancelClearBasket: () -> Unit,
    val restaurantMealTimeDetails: RestaurantDetails,
    val restaurantCateringDetails: RestaurantDetails,
    val showTimingScreen: w2_2<Boolean>,
    val onBackPressed: () -> Unit,
    val showDeliveryUnavailableDialog: w2_2<Boolean>,

    val showNoDeliveryServiceAvailable: w2_2<Boolean>,
    val onDeliveryUnavailableDialogDismissed: () -> Unit,
    val onDeliveryUnavailableDialogConfirmed: () -> Unit,
    val onModalActionEventTrigger: (String, String, AnalyticsScreenData) -> Unit,
    val onModalViewedEventTrigger: (String, AnalyticsScreenData) -> Unit
)
