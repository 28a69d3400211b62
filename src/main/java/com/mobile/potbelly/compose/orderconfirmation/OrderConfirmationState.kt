package com.mobile.potbelly.compose.orderconfirmation

import s1.w2_2

/**
 * Data class equality includes the callback lambdas, compared by reference, so states built with
 * new lambdas do not compare equal.
 */
data class OrderConfirmationState(
    val isAuthenticated: w2_2<Boolean>,
    val handoffState: OrderHandoffSummaryState,
    val orderDetailsState: OrderConfirmationDetailsState,
    val footerState: FooterState,
    val showLoading: w2_2<Boolean>,
    val failedToLoadOrder: w2_2<Boolean>,
    val dismissSnackbar: () -> Unit,
    val onCustomerStateChangeClicked: (String, String) -> Unit,
    val flybuyOrder: w2_2<Boolean>,
    val locationPermissionState: OrderTrackingLocationPermissionState,
    val notificationPermissionState: OrderTrackingNotificationPermissionState,
    val showFlybuyUI: w2_2<Boolean>,
)
