package com.mobile.potbelly.compose.orderconfirmation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.l
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.DarkBlue
import com.mobile.potbelly.compose.resources.Green
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.utils.map.RestaurantPreview
import app.billing.OrderTimePreference
import p3.d

// "View map" label used as the content of a text button on the delivery/catering screen
internal val viewMapButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.order_confirmation_view_map),
        color = DarkBlue,
        fontWeight = FontWeight.i,
        style = MaterialTheme.typography.k
    )
}

// "View receipt" label followed by an arrow icon, used as the content of a text button
internal val viewReceiptButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.view_receipt),
        modifier = Modifier.testTag("view_receipt_button"),
        color = Green,
        fontWeight = FontWeight.i,
        style = MaterialTheme.typography.k
    )
    Image(
        painter = painterResource(R.drawable.ic_green_arrow),
        contentDescription = null,
        modifier = Modifier
            .l(dimens.iconSize)
            .padding(start = dimens.spacingSmall)
            .testTag("view_receipt_icon")
            .semantics { d() }
    )
}

// Delivery/catering confirmation screen with sample data and no tracked order
internal val orderConfirmationDeliveryCateringStateT1: @Composable () -> Unit = {
    DeliveryCateringOrderConfirmationScreen(OrderConfirmationState(mutableStateOf(true),
    OrderHandoffSummaryState(mutableStateOf(true), pickupTimeString = mutableStateOf<String?>("Today at 12:00 PM"),mutableStateOf(RestaurantPreview.copy(phone = "(509)555-9999")), closeInstructionVisibility = mutableStateOf(true), selectedOrderMethod = mutableStateOf(OrderTimePreference.ASAP), viewDirectionsClicked = {}, onClickCopyOrderId = {}, onClickSeeAllWays = {}),
    OrderConfirmationDetailsState(order = mutableStateOf(null), onClickViewReceipt = {} ),
    FooterState(isItemToggleExpanded = mutableStateOf<Boolean>(false), addRewardsCard = {}, cardStatus =
    mutableStateOf(true)), mutableStateOf(false), mutableStateOf(false), doneClicked = {},
    { _, _ -> }, remember {mutableStateOf(null)},
    OrderTrackingLocationPermissionState(onPermissionResult = {}, toggleOrderTracking = {}, onPermissionDenied = {}, openSettings = {}, orderTrackingState = mutableStateOf(false),
        showPermissionBar = mutableStateOf(true), onTrackingDeferred = mutableStateOf(false), trackingError = mutableStateOf(false),
        manualTrackingOverride = mutableStateOf(false)),
    OrderTrackingNotificationPermissionState(closePermissionDialog = {}, acknowledgeCloseInstruction = {}, isUserTrackingAccepted = mutableStateOf(false), showNotificationPermissionBar = mutableStateOf(true),
        showNotificationDialog = mutableStateOf(false),
        showUpdateNotificationPermissionBar = mutableStateOf(false)),
        onShareReceiptClick = mutableStateOf(false)

    ), null)
}
