package com.mobile.potbelly.compose.order.delivery

import androidx.compose.runtime.State
import kotlinx.collections.immutable.ImmutableList

/**
 * State fields are read during composition, so changing them recomposes the screen; the lambdas
 * carry user actions back out.
 */
data class DeliveryAddressScreenState(
    val query: State<String>,
    val showLoading: State<Boolean>,
    val showDeliveryUnavailableDialog: State<Boolean>,
    val onQueryChanged: (String) -> Unit,
    val onClearTextClicked: () -> Unit,
    val predictionList: State<ImmutableList<PredictionUI>?>,
    val deliveryAddressList: State<ImmutableList<DeliveryAddressUI>?>,
    val onPredictionSelected: (PredictionUI) -> Unit,
    val onRecentAddressSelected: (DeliveryAddressUI) -> Unit,
    val onDeliveryUnavailableDialogDismissed: () -> Unit,
    val onDeliveryUnavailableDialogConfirmed: () -> Unit,
)
