/*
 * Builds parts of an order-details screen: two private confirmation dialogs, a dispatcher that
 * shows at most one of them, a bottom action button, catering mode buttons, and pure helpers that
 * pick a handoff label and decide whether continuing is allowed. The dialogs read their visibility
 * flags and text inputs from OrderDetailsState. On open, a dialog reports a modal-viewed event
 * through the state. On a button press, it reports a modal-action event carrying the button's
 * text, then calls the matching state callback. Dismissing either dialog calls hideAllDialogs,
 * which is separate from the cancel path.
 */
package com.mobile.potbelly.compose.order.details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.dialogs.alert.DialogState
import com.mobile.potbelly.compose.dialogs.alert.GenericWithImageDialog
import com.mobile.potbelly.compose.resources.getDimens
import com.mobile.potbelly.compose.resources.extraSmallSpace
import com.mobile.potbelly.compose.resources.mediumSpace
import com.mobile.potbelly.compose.ui.buttons.LargePrimaryButton
import com.mobile.potbelly.compose.ui.buttons.defaultPrimaryButtonBooleanState
import app.checkout2.DeliveryMode
import app.billing.OrderTimePreference
import androidx.compose.runtime.key
import com.mobile.potbelly.compose.utils.text.capitalizeFirstLetter

const val DEFAULT_NUMBER_DAYS_ADVANCE = 90L
const val DEFAULT_TIME_INTERVAL = 15

@Composable
@Suppress("LongParameterList")
private fun CateringResetDialog(
    state: OrderDetailsState,
    details: RestaurantDetails,
    deliveryMode: DeliveryMode,
    orderTimePreference: OrderTimePreference,
) {
    // The non-catering title is used only when the dialog flag is set and the current cart is
    // catering. Every other combination falls to the catering title. For example, if
    // currentCartCatering is false, the title asks to clear the bag and start catering. Both
    // titles are uppercased, so analytics receive the uppercased text.
    val modalTitle = if (state.showCateringResetCartDialog.value &&
        state.currentCartCatering.value
    ) {
        stringResource(R.string.clear_bag_start_non_catering).uppercase()
    } else {
        stringResource(R.string.clear_bag_start_catering).uppercase()
    }

    if (state.showCateringResetCartDialog.value) {
        // Keying on restaurant, mode and time preference means the viewed event fires once when
        // the dialog enters composition. It fires again only if one of those keys changes while
        // the dialog stays shown; ordinary recomposition does not repeat it.
        LaunchedEffect(
            details.restaurantId,
            deliveryMode,
            orderTimePreference,
        ) {
            // The title is passed as both the title and the description, because this dialog has
            // no separate description text.
            state.onModalViewedEventTrigger(modalTitle, modalTitle)
        }
    }


    val primaryBtnText = stringResource(R.string.yes_continue_menu)
    val secondaryBtnText = stringResource(R.string.no_view_order_details)

    // The action event is logged before onContinueClicked runs, so the event is recorded even if
    // continuing changes screen state.
    val onDialogPrimaryBtnClick = {
        state.onModalActionEventTrigger(modalTitle, modalTitle, primaryBtnText)
        state.onContinueClicked(
            details.restaurantId.value,
            deliveryMode,
            orderTimePreference,
        )
    }
    // Declining logs the secondary text and then calls onCancelClearBasket, leaving the cart as it
    // is.
    val onDialogSecondaryBtnClick = {
        state.onModalActionEventTrigger(modalTitle, modalTitle, secondaryBtnText)
        state.onCancelClearBasket()
    }
    val onDismissRequest = {
        state.hideAllDialogs()
    }

    // The show flag is passed into DialogState along with both handlers, and the title doubles as
    // the only heading.
    GenericWithImageDialog(
        dialogState = DialogState(
            true,
            onDialogPrimaryBtnClick,
            onDialogSecondaryBtnClick,
            state.showCateringResetCartDialog.value,
        ),
        image = painterResource(R.drawable.ic_alert_yellow),
        title = modalTitle,
        positiveText = primaryBtnText,
        negativeText = secondaryBtnText,
        onDismissRequest = onDismissRequest,
    )
}


@Composable
@Suppress("LongParameterList")
private fun ChangeHandoffMethodDialog(
    state: OrderDetailsState,
    details: RestaurantDetails,
    deliveryMode: DeliveryMode,
    orderTimePreference: OrderTimePreference,
) {
    // The handoff text comes from changeHandoffDestinationDialog. It is inserted into both the
    // description and the confirm label, so both name the same handoff mode.
    val handoffModeText = getHandoffModeText(state.changeHandoffDestinationDialog.value)
    val inventoryChangesText = stringResource(R.string.head_up).uppercase()
    val description = stringResource(
        R.string.change_handoff_missing_items_description,
        handoffModeText,
    )
    val confirmText =
        stringResource(
            R.string.yes_change_handoff,
            handoffModeText,
        )
    val cancelText = stringResource(R.string.cta_cancel)

    if (state.changeHandoffDialog.value) {
        // The viewed event here sends the heading and the full description, unlike the catering
        // dialog, which repeats its title.
        LaunchedEffect(details.restaurantId, deliveryMode, orderTimePreference) {
            state.onModalViewedEventTrigger(inventoryChangesText, description)
        }
    }

    // Confirming calls onConfirmClearBasket, not onContinueClicked as the catering dialog does,
    // after logging the confirm text.
    val onPrimaryButtonClick = {
        state.onModalActionEventTrigger(inventoryChangesText, description, confirmText)
        state.onConfirmClearBasket(
            details.restaurantId.value,
            deliveryMode,
            orderTimePreference,
        )
    }
    val onSecondaryButtonClick = {
        state.onModalActionEventTrigger(inventoryChangesText, description, cancelText)
        state.onCancelClearBasket()
    }
    val onDismissRequest = {
        state.hideAllDialogs()
    }
    GenericWithImageDialog(
        dialogState = DialogState(
            true,
            onPrimaryButtonClick,
            onSecondaryButtonClick,
            state.changeHandoffDialog.value,
        ),
        image = painterResource(R.drawable.ic_alert_yellow),
        title = inventoryChangesText,
        positiveText = confirmText,
        negativeText = cancelText,
        description = description,
        onDismissRequest = onDismissRequest,
    )
}

@Composable
fun BottomOrderSection(isUpdate: Boolean, paddingBottom: Boolean = false, onClick: () -> Unit) {
    Column(
        modifier = Modifier.padding(top = getDimens().bottomSectionTopPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val buttonText =
            if (isUpdate) {
                stringResource(R.string.update_order)
            } else {
                stringResource(R.string.continue_to_menu)
            }
        // The enabled flag comes from paddingBottom, so with the default false the button is
        // disabled whatever isUpdate is.
        val bottomSectionState = defaultPrimaryButtonBooleanState()
            .copy(
                enabled = paddingBottom,
            )
        // The same test tag is used whether the label reads update or continue.
        LargePrimaryButton(
            modifier = Modifier.padding(horizontal = extraSmallSpace, vertical = mediumSpace),
            text = buttonText,
            onClick = { onClick() },
            testTag = "update_order_button",
            state = bottomSectionState,
        )
    }
}

@Composable
internal fun CateringModeButtons(
    selectedOrderType: DeliveryMode,
    onOptionSelected: (DeliveryMode) -> Unit,
) {
    // The catering pickup and catering delivery options are the two choices offered, and the
    // selection is reported through onOptionSelected.
    OrderActionSegmentedButtons(
        selectedOrderType,
        DeliveryModeUI.CATERING_PICKUP,
        DeliveryModeUI.CATERING_DELIVERY,
        true,
        true,
        true,
        onOptionSelected,
    )
}

/**
 * Show dialogs for the screen
 */
@Composable
internal fun ShowScreenDialogs(
    state: OrderDetailsState,
    restaurant: RestaurantDetails,
    selectedDeliveryMode: DeliveryMode,
    orderTimePreference: OrderTimePreference
) {
    // Branches are checked in order, so catering reset wins over transfer cart, which wins over
    // change handoff. If both the catering and transfer flags are true, only the catering dialog
    // shows. If no flag is set, nothing is composed.
    when {
        state.showCateringResetCartDialog.value -> {
            // Each key gives its dialog its own identity in composition, so switching branches
            // drops the old dialog's remembered state and its LaunchedEffect starts fresh.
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
internal fun getDeliveryModeStringResource(
    selectedOrderOption: HandoffOptions,
    selectedDeliveryMode: DeliveryMode
): Int = when (selectedOrderOption) {
    // Catering with DISPATCH gives the catering-delivery label, and any other catering mode gives
    // in-shop. Outside catering only DRIVE_THRU differs, so DISPATCH there also yields in-shop.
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
 * Check if continue button should be enabled or not
 * @param state [OrderDetailsState]
 * @param restaurant [RestaurantDetails]
 * @param selectedOrderOption Selected order option
 * @param selectedDeliveryMode Selected delivery mode
 */
internal fun isContinueButtonEnabled(
    state: OrderDetailsState,
    restaurant: RestaurantDetails,
    selectedOrderOption: HandoffOptions,
    selectedDeliveryMode: DeliveryMode
) = when {
    (HandoffOptions.DELIVERY == selectedOrderOption || selectedDeliveryMode == DeliveryMode.DISPATCH) -> {
        // This branch is checked before the restaurant, so delivery or dispatch depends only on a
        // non-empty address. For example, CATERING with DISPATCH and an empty catering address
        // returns false even when a restaurant is set.
        val deliveryAddress = when (selectedOrderOption) {
            HandoffOptions.CATERING -> state.cateringDeliveryAddress.deliveryAddress.value
            else -> state.deliveryAddress.deliveryAddress.value
        }
        deliveryAddress.isNotEmpty()
    }

    // For pickup-style modes a restaurant id must be present before any support flag is read.
    restaurant.restaurantId.value == null -> false
    else -> when (selectedOrderOption) {
        HandoffOptions.CATERING -> {
            // Catering pickup needs the restaurant to support both catering and pickup.
            restaurant.restaurantSupportsCatering.value &&
                    restaurant.restaurantSupportsPickup.value
        }

        else -> when (selectedDeliveryMode) {
            // Drive-thru needs drive-thru support, while any other non-catering mode is allowed
            // once a restaurant is known.
            DeliveryMode.DRIVE_THRU -> restaurant.restaurantSupportsDriveThru.value
            else -> true
        }
    }
}
