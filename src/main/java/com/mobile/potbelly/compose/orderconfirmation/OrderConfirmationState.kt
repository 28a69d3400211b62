/*
 * Bundles what the confirmation screen reads: observable Compose State values, nested section
 * states and callback lambdas, so composables read current values through State and report user
 * actions back through the lambdas.
 */
package com.mobile.potbelly.compose.orderconfirmation

import androidx.compose.runtime.State
import com.mobile.potbelly.compose.order.tracking.TrackOrder
import com.mobile.potbelly.compose.order.tracking.TrackOrderCustomerState

/**
 * Holds no logic of its own; each State field recomposes its readers when it changes, and
 * flybuyOrder may hold null.
 */
data class OrderConfirmationState(
    val isAuthenticated: State<Boolean>,
    val handoffState: OrderHandoffSummaryState,
    val orderDetailsState: OrderConfirmationDetailsState,
    val footerState: FooterState,
    val showLoading: State<Boolean>,
    val failedToLoadOrder: State<Boolean>,
    val dismissSnackbar: () -> Unit,
    val onCustomerStateChangeClicked: (Int, TrackOrderCustomerState) -> Unit,
    val flybuyOrder: State<TrackOrder?>,
    val locationPermissionState: OrderTrackingLocationPermissionState,
    val notificationPermissionState: OrderTrackingNotificationPermissionState,
    val showFlybuyUI: State<Boolean>,
)
