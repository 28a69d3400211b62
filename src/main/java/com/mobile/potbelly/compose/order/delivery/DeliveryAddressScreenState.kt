/*
 * Groups the delivery address screen's observable values with the callbacks for user actions, so
 * one object carries both what to draw and where to report input.
 */
package com.mobile.potbelly.compose.order.delivery

import androidx.compose.runtime.State
import app.billing.DeliveryAddress
import location.LocationQuery

/**
 * Fields held as Compose State trigger recomposition in composables that read them when they
 * change.
 */
data class DeliveryAddressScreenState(
    val query: State<String>,
    val showLoading: State<Boolean>,
    val showDeliveryUnavailableDialog: State<Boolean>,
    val onQueryChanged: (String) -> Unit,
    val onClearTextClicked: () -> Unit,
    val predictionList: State<List<LocationQuery>>,
    val deliveryAddressList: State<List<DeliveryAddress>>,
    val onPredictionSelected: (LocationQuery) -> Unit,
    val onRecentAddressSelected: (DeliveryAddress) -> Unit,
    val onDeliveryUnavailableDialogDismissed: () -> Unit,
    val onDeliveryUnavailableDialogConfirmed: () -> Unit,
)
