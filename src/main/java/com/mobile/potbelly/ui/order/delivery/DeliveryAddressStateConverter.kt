package com.mobile.potbelly.ui.order.delivery

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.mobile.potbelly.compose.order.delivery.DeliveryAddressScreenState

/**
 * Converts the [DeliveryAddressViewModel] into a [DeliveryAddressScreenState] object.
 *
 * This function transforms the properties of the [DeliveryAddressViewModel] into a
 * [DeliveryAddressScreenState] instance, which is then used to manage the state of the
 * delivery address screen in the UI. It includes various state elements like query text,
 * prediction list, loading status, and event handlers for UI interactions.
 *
 * @return A [DeliveryAddressScreenState] instance that contains the current state of the
 * delivery address screen.
 */
@Composable
fun DeliveryAddressViewModel.toState(): DeliveryAddressScreenState {
    // Until each flow emits, the screen sees an empty query, no spinner, no dialog and empty
    // lists. The handlers are bound references to this view model, so UI events go straight to its
    // methods. collectAsState needs a composition, hence @Composable.
    return DeliveryAddressScreenState(
        query = query.collectAsState(
            initial = ""
        ),
        showLoading = showLoading.collectAsState(
            initial = false
        ),
        showDeliveryUnavailableDialog = showDeliveryUnavailableDialog.collectAsState(
            initial = false
        ),
        onQueryChanged = ::onQueryChanged,
        onClearTextClicked = ::onClearTextClicked,
        predictionList = predictionList.collectAsState(
            initial = emptyList()
        ),
        deliveryAddressList = deliveryAddressList.collectAsState(
            initial = emptyList()
        ),
        onPredictionSelected = ::onPredictionSelected,
        onRecentAddressSelected = ::onRecentAddressSelected,
        onDeliveryUnavailableDialogDismissed = ::onDeliveryUnavailableDialogDismissed,
        onDeliveryUnavailableDialogConfirmed = ::onDeliveryUnavailableDialogConfirmed
    )
}
