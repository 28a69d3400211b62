package com.mobile.potbelly.compose.order.details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.utils.text.capitalizeFirstLetter
import app.checkout2.DeliveryMode
import restaurants.RestaurantId
import app.billing.OrderTimePreference

/**
 * Show dialogs for the screen
 */
@Composable
private fun ShowScreenDialogs(
    state: OrderDetailsState,
    restaurant: RestaurantDetails,
    selectedDeliveryMode: DeliveryMode,
    orderTimePreference: OrderTimePreference
) {
    // Only the first true flag's dialog is shown, so catering reset takes priority over transfer,
    // which takes priority over handoff change.
    when {
        state.showCateringResetCartDialog.value -> {
            // Distinct keys give each dialog its own composition identity, so remembered state is
            // not carried over when one dialog replaces another here.
            key("catering_reset") {
                CateringResetDialog(state, restaurant, selectedDeliveryMode, orderTimePreference)
            }
        }

        state.transferCartDialog.value -> {
            key("transfer_cart") {
                ChangeLocationDialog(state, restaurant, selectedDeliveryMode, orderTimePreference)
            }
        }

        state.changeHandoffDialog.value -> {
            key("change_handoff") {
                ChangeHandoffMethodDialog(state, restaurant, selectedDeliveryMode, orderTimePreference)
            }
        }
    }
}

/**
 * Get the delivery mode string resource
 */
private fun getDeliveryModeStringResource(
    selectedOrderOption: HandoffOptions,
    selectedDeliveryMode: DeliveryMode
): Int = when (selectedOrderOption) {
    // Catering only distinguishes dispatch; drive-thru falls back to in-shop.
    HandoffOptions.CATERING -> when (selectedDeliveryMode) {
        DeliveryMode.DISPATCH -> R.string.catering_delivery_to
        else -> R.string.in_shop
    }

    else -> when (selectedDeliveryMode) {
        DeliveryMode.DRIVE_THRU -> R.string.drive_thru
        else -> R.string.in_shop
    }
}

/**
 * Get handoff mode text
 * @param handoffModeSelected Handoff mode selected
 */
fun getHandoffModeText(handoffModeSelected: DeliveryMode?): String =
    handoffModeSelected.let {
        // A null mode gives an empty string.
        when (it) {
            DeliveryMode.DISPATCH -> "delivery".capitalizeFirstLetter()
            else -> (it?.label ?: "").capitalizeFirstLetter()
        }
    }

/**
 * Check if continue button should be enabled or not
 * @param state [OrderDetailsState]
 * @param restaurant [RestaurantDetails]
 * @param selectedOrderOption Selected order option
 * @param selectedDeliveryMode Selected delivery mode
 */
private fun isContinueButtonEnabled(
    state: OrderDetailsState,
    restaurant: RestaurantDetails,
    selectedOrderOption: HandoffOptions,
    selectedDeliveryMode: DeliveryMode
) = when {
    (HandoffOptions.DELIVERY == selectedOrderOption || selectedDeliveryMode == DeliveryMode.DISPATCH) -> {
        val deliveryAddress = when (selectedOrderOption) {
            HandoffOptions.CATERING -> state.cateringDeliveryAddress.deliveryAddress.value
            else -> state.deliveryAddress.deliveryAddress.value
        }
        deliveryAddress.isNotEmpty()
    }

    // Non-delivery orders need a selected restaurant.
    restaurant.restaurantId.value == RestaurantId.NONE -> false
    else -> when (selectedOrderOption) {
        HandoffOptions.CATERING -> {
            // Catering pickup needs both catering and pickup support.
            restaurant.restaurantSupportsCatering.value &&
                    restaurant.restaurantSupportsPickup.value
        }

        else -> when (selectedDeliveryMode) {
            DeliveryMode.DRIVE_THRU -> restaurant.restaurantSupportsDriveThru.value
            else -> true
        }
    }
}
