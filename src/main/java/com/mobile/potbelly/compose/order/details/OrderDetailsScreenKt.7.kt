package com.mobile.potbelly.compose.order.details

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.Body2Regular
import com.mobile.potbelly.compose.resources.MediumSpace
import com.mobile.potbelly.compose.resources.NeutralGrey
import com.mobile.potbelly.compose.resources.TinySpace
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.ui.buttons.RoundedSingleSelectHollowSegmentedButton
import androidx.compose.ui.res.stringResource
import androidx.compose.material.Text
import app.checkout2.DeliveryMode
import app.billing.OrderTimePreference

@Composable
fun OrderSection(
    state: OrderDetailsState,
    restaurant: RestaurantDetails,
    selectedOrderOption: HandoffOptions,
    selectedDeliveryMode: DeliveryMode
) {
    // Catering orders read the catering address holder and every other option reads the regular
    // one. Only the option is a key, so the choice is recomputed when the option changes.
    val addressState = remember(selectedOrderOption) {
        derivedStateOf {
            if (selectedOrderOption == HandoffOptions.CATERING) {
                state.cateringDeliveryAddress
            } else {
                state.deliveryAddress
            }
        }
    }.value

    // Dispatch mode or the delivery option shows the delivery address. Every other combination
    // falls through to the pickup summary.
    val showDeliveryInformation = remember(selectedDeliveryMode, selectedOrderOption) {
        derivedStateOf {
            selectedDeliveryMode == DeliveryMode.DISPATCH || selectedOrderOption == HandoffOptions.DELIVERY
        }
    }.value


    Row(
        modifier = Modifier
            .clickable {
                state.openHandoffDetails(selectedOrderOption, selectedDeliveryMode)
            }
            .fillMaxWidth()
            .padding(
                start = dimens.sectionPadding,
                top = dimens.sectionPadding,
                end = dimens.itemPadding,
                bottom = dimens.sectionPadding
            )
            // Accessibility services read the whole row as one element
            .semantics(mergeDescendants = true) {},
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (showDeliveryInformation) {
            DeliveryInformation(
                Modifier.weight(1f),
                addressState.deliveryAddress.value,
                state.hasPreviousDeliveryLocation.value,
                selectedOrderOption == HandoffOptions.CATERING,
                addressState.showDeliveryAddressForm.value,
                {
                    state.openHandoffDetails(selectedOrderOption, selectedDeliveryMode)
                }
            )
        } else {
            PickupInformation(
                modifier = Modifier.weight(1f),
                selectedOrderOption,
                selectedDeliveryMode,
                restaurantName = restaurant.restaurantName.value,
                restaurantAddress = restaurant.restaurantAddress.value,
                openDetails = {
                    state.openHandoffDetails(selectedOrderOption, selectedDeliveryMode)
                }
            )
        }
    }

    // This sits outside the row, so it renders below it. The address form appears only when
    // dispatch is selected, and the catering flag is set only when delivery information is shown.
    DeliveryForm(
        addressState.showDeliveryAddressForm.value && (selectedDeliveryMode == DeliveryMode.DISPATCH),
        showDeliveryInformation && selectedOrderOption == HandoffOptions.CATERING,
        AddressFormData(
            addressState.addressComplement.value,
            addressState.addressInstructions.value,
            addressState.onAddressInstructionsChanged,
            addressState.onAddressComplementChanged,
        )
    )
}

@Composable
fun OrderTimeActionButton(
    onSelectTimeModeClicked: (OrderTimePreference) -> Unit,
    selectedTimeMode: OrderTimePreference,
    toggleDatePicker: () -> Unit
) {
    val asapTxt = stringResource(R.string.order_get_asap_button)
    val scheduleTxt = stringResource(R.string.order_schedule_button)
    // The list order defines the segment indices: 0 is ASAP and 1 is ADVANCE. The selected index
    // and the click handler below both depend on that order.
    val timeOptions = remember {
        listOf(
            asapTxt to OrderTimePreference.ASAP,
            scheduleTxt to OrderTimePreference.ADVANCE
        )
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimens.sectionPadding,
                top = dimens.sectionPadding,
                end = dimens.sectionPadding
            ),
        verticalAlignment = Alignment.Top
    ) {

        // ASAP maps to index 0, and every other preference maps to index 1 (Schedule).
        RoundedSingleSelectHollowSegmentedButton(
            if (selectedTimeMode == OrderTimePreference.ASAP) {
                0
            } else {
                1
            },
            timeOptions.map { it.first },
            "time_mode"
        ) { index ->
            onSelectTimeModeClicked(timeOptions[index].second)
            // The preference is reported before the date picker is toggled. Tapping ASAP never
            // touches the picker.
            if (timeOptions[index].second == OrderTimePreference.ADVANCE) {
                toggleDatePicker()
            }
        }
    }
}

@Composable
private fun OrderTimeInformation(
    showTimeInformation: Boolean,
    state: ScheduleDateTimeState,
    onSelectTimeModeClicked: (OrderTimePreference) -> Unit,
    selectedTiemMode: OrderTimePreference,
    isCatering: Boolean
) {
    // When this is false, nothing is rendered, including the ASAP time-frame text.
    if (showTimeInformation) {
        OrderTimeActionButton(
            onSelectTimeModeClicked = onSelectTimeModeClicked,
            selectedTimeMode = selectedTiemMode,
            toggleDatePicker = state.toggleDatePicker
        )
        // The date and time details appear only for scheduled orders.
        if (selectedTiemMode == OrderTimePreference.ADVANCE) {
            Spacer(
                Modifier.height(MediumSpace)
            )
            DateTimeInformation(state = state)
        }
        Text(
            color = NeutralGrey,
            style = Body2Regular,
            text =
                when (selectedTiemMode) {
                    // Only ASAP shows a time-frame note, with a separate text for catering. Other
                    // preferences still emit an empty, padded Text.
                    OrderTimePreference.ASAP -> if (isCatering) {
                        stringResource(R.string.time_frame_text_catering)
                    } else {
                        stringResource(R.string.time_frame_text)
                    }

                    else -> ""
                }, modifier = Modifier.padding(
                start = dimens.sectionPadding,
                top = dimens.sectionPadding,
                end = dimens.sectionPadding,
                bottom = TinySpace
            )
        )
    }
}

@Composable
private fun PickupInformation(
    modifier: Modifier,
    selectedOrderOption: HandoffOptions,
    selectedDeliveryMode: DeliveryMode,
    restaurantName: String,
    restaurantAddress: String,
    openDetails: () -> Unit
) {

    Column(
        modifier = modifier
    ) {

        // The label for the current option and mode is formatted into the "from" string.
        Text(
            text = stringResource(
                R.string.delivery_mode_from,
                stringResource(getDeliveryModeStringResource(selectedOrderOption, selectedDeliveryMode))
            ),
            modifier = Modifier.padding(vertical = dimens.itemPadding),
            color = NeutralGrey,
            style = Body2Regular
        )
        // These state holders are rebuilt from the current arguments on every recomposition, so
        // they always show the latest restaurant name and address.
        LocationSummary(
            LocationSummaryState(
                mutableStateOf(
                    LocationSummaryUIModel(
                        "",
                        "",
                        ""
                    )
                ),
                mutableStateOf(restaurantAddress),
                mutableStateOf(restaurantName),
                openDetails
            )
        )
    }
}

@Composable
private fun PickupModeRadioButtons(
    selectedDeliveryMode: DeliveryMode,
    onSelect: (DeliveryMode) -> Unit
) {
    // Pick-up and drive-thru are the only two choices offered here.
    OrderActionRadioButtons(
        selectedDeliveryMode,
        DeliveryModeUI.PICK_UP,
        DeliveryModeUI.DRIVE_THRU,
        onSelect
    )
}
