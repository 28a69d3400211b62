package com.mobile.potbelly.compose.orderconfirmation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.order.tracking.Site
import com.mobile.potbelly.compose.order.tracking.TrackOrder
import com.mobile.potbelly.compose.order.tracking.TrackOrderCustomerState
import com.mobile.potbelly.compose.order.tracking.TrackOrderState
import com.mobile.potbelly.compose.order.tracking.TrackOrderType
import com.mobile.potbelly.compose.resources.Blue
import com.mobile.potbelly.compose.utils.map.RestaurantPreview
import app.billing.OrderTimePreference

// "View map" label used as the content of a text button on the pickup screen
internal val flybuyViewMapButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.order_confirmation_view_map),
        color = Blue,
        fontWeight = FontWeight.i,
        style = MaterialTheme.typography.k
    )
}

// Pickup confirmation screen with sample data and an active tracked order
internal val orderConfirmationFlybuyStateT1: @Composable () -> Unit = {
    PickupOrderConfirmationScreen(OrderConfirmationState(mutableStateOf(true),
    OrderHandoffSummaryState(mutableStateOf(true), pickupTimeString = mutableStateOf<String?>("Wednesday March 5 \nat 12:00 PM"),mutableStateOf(RestaurantPreview.copy(phone = "(505)999-9999")), closeInstructionVisibility = mutableStateOf(true), selectedOrderMethod = mutableStateOf(OrderTimePreference.ASAP), viewDirectionsClicked = {}, onClickCopyOrderId = {}, onClickSeeAllWays = {}),
    OrderConfirmationDetailsState(order = mutableStateOf(null), onClickViewReceipt = {} ),
    FooterState(isItemToggleExpanded = mutableStateOf<Boolean>(false), addRewardsCard = {}, cardStatus =
    mutableStateOf(true)), mutableStateOf(false), mutableStateOf(false), doneClicked = {},
    { _, _ -> }, remember {mutableStateOf(TrackOrder(id = 1, "", status = TrackOrderState.PREPARING, customerState = TrackOrderCustomerState.CREATED, type = TrackOrderType.PICKUP, "", Site(0, "", "")))},
        OrderTrackingLocationPermissionState(onPermissionResult = {}, toggleOrderTracking = {}, onPermissionDenied = {}, openSettings = {}, orderTrackingState = mutableStateOf(false),
            showPermissionBar = mutableStateOf(true), onTrackingDeferred = mutableStateOf(false), trackingError = mutableStateOf(false),
            manualTrackingOverride = mutableStateOf(false)),
        OrderTrackingNotificationPermissionState(closePermissionDialog = {}, acknowledgeCloseInstruction = {}, isUserTrackingAccepted = mutableStateOf(false), showNotificationPermissionBar = mutableStateOf(true),
            showNotificationDialog = mutableStateOf(false),
            showUpdateNotificationPermissionBar = mutableStateOf(false)),
        onShareReceiptClick = mutableStateOf(false)

    ), null)
}

// Pickup confirmation screen with sample data and no tracked order
internal val orderConfirmationFlybuyStateT2: @Composable () -> Unit = {
    PickupOrderConfirmationScreen(OrderConfirmationState(mutableStateOf(true),
    OrderHandoffSummaryState(mutableStateOf(true), pickupTimeString = mutableStateOf<String?>("Wednesday March 5 \nat 12:00 PM"),mutableStateOf(RestaurantPreview.copy(phone = "(505)999-9999")), closeInstructionVisibility = mutableStateOf(true), selectedOrderMethod = mutableStateOf(OrderTimePreference.ASAP), viewDirectionsClicked = {}, onClickCopyOrderId = {}, onClickSeeAllWays = {}),
    OrderConfirmationDetailsState(order = mutableStateOf(null), onClickViewReceipt = {} ),
    FooterState(isItemToggleExpanded = mutableStateOf<Boolean>(false), addRewardsCard = {}, cardStatus =
    mutableStateOf(true)), mutableStateOf(false), mutableStateOf(false), doneClicked = {}, { _, _ -> }, remember {mutableStateOf(null)},
    OrderTrackingLocationPermissionState(onPermissionResult = {}, toggleOrderTracking = {}, onPermissionDenied = {}, openSettings = {}, orderTrackingState = mutableStateOf(false),
        showPermissionBar = mutableStateOf(true), onTrackingDeferred = mutableStateOf(false), trackingError = mutableStateOf(false),
        manualTrackingOverride = mutableStateOf(false)),
    OrderTrackingNotificationPermissionState(closePermissionDialog = {}, acknowledgeCloseInstruction = {}, isUserTrackingAccepted = mutableStateOf(false), showNotificationPermissionBar = mutableStateOf(true),
        showNotificationDialog = mutableStateOf(false),
        showUpdateNotificationPermissionBar = mutableStateOf(false)), onShareReceiptClick = mutableStateOf(false)), null)
}
