package com.mobile.potbelly.compose.order.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.dialogs.alert.DialogState
import com.mobile.potbelly.compose.dialogs.alert.GenericWithImageDialog
import com.mobile.potbelly.compose.resources.body3Regular
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.resources.neutralGrey
import com.mobile.potbelly.compose.resources.subHeader2
import com.mobile.potbelly.compose.resources.tinySpace
import com.mobile.potbelly.compose.ui.buttons.DropdownButtonWithImage
import com.mobile.potbelly.compose.ui.text.PotbellyOutlinedTextField
import com.mobile.potbelly.compose.ui.text.TextFieldTextUIData
import com.mobile.potbelly.compose.ui.text.TextFieldUIConfiguration
import app.checkout2.DeliveryMode
import app.billing.OrderTimePreference
import java.util.Locale

/**
 * Asks before moving the bag to another restaurant, delivery mode or time preference. Confirming
 * transfers it with these values and cancelling keeps it, and each choice is reported with its
 * button label.
 */
@Composable
private fun ChangeLocationDialog(
    state: OrderDetailsState,
    details: RestaurantDetails,
    t: DeliveryMode,
    g: OrderTimePreference,
) {
    // Locale.ROOT keeps the uppercasing the same on every device locale, and this uppercased title
    // is also sent with the modal analytics events.
    val head = stringResource(R.string.head_up).uppercase(Locale.ROOT)
    val description = stringResource(R.string.clear_bag_transfer_order_description)
    val yesChange = stringResource(R.string.yes_change_selection)
    val cancel = stringResource(R.string.cta_cancel)
    // The view effect sits inside this check, so it leaves composition when the dialog closes and
    // reopening reports another view.
    val isOpen = state.transferCartDialog.value
    if (isOpen) {
        // Reports the modal view once per restaurant, delivery mode and time selection while shown
        LaunchedEffect(details.restaurantId, t, g) {
            state.onModalViewedEventTrigger(head, description)
        }
    }
    // The action is reported before the transfer starts.
    val onYes = {
        state.onModalActionEventTrigger(head, description, yesChange)
        state.transferBasket(details.restaurantId.value, t, g)
    }
    // The action is reported before the clear is cancelled.
    val onNo = {
        state.onModalActionEventTrigger(head, description, cancel)
        state.onCancelClearBasket()
    }
    // The dialog is composed even when closed, and isOpen is passed in with the callbacks.
    val dialogState = DialogState(true, onYes, onNo, isOpen)
    val icon = painterResource(R.drawable.ic_alert_yellow)
    // Dismissing the dialog without a button hides every dialog in the state, reports no action
    // and calls neither callback.
    GenericWithImageDialog(
        dialogState,
        icon,
        head,
        yesChange,
        cancel,
        description,
    ) { state.hideAllDialogs() }
}

/**
 * Shows the selected date and time as two pickers of equal width.
 */
@Composable
fun DateTimeInformation(
    state: ScheduleDateTimeState,
) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(start = dimens.screenPadding, end = dimens.screenPadding, bottom = tinySpace),
    ) {
        // Passing true opens the picker on the date; the time button passes false.
        DropdownButtonWithImage(
            Modifier.weight(1f),
            state.selectedDateStr,
            "date_selector_button",
            R.drawable.ic_calendar_gold,
        ) { state.onClickDateTimePicker(true) }
        Spacer(modifier = Modifier.width(16.dp))

        DropdownButtonWithImage(
            Modifier.weight(1f),
            state.selectedTimeStr,
            "time_selector_button",
            R.drawable.ic_clock_gold,
        ) { state.onClickDateTimePicker(false) }
    }
}

/**
 * Renders nothing unless isDelivery is true, so pickup orders get no address fields.
 */
@Composable
fun DeliveryForm(isDelivery: Boolean, isCatering: Boolean, addressFormData: AddressFormData) {
    if (isDelivery) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimens.screenPadding)
                .padding(top = dimens.screenPadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.optional_details),
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("optional_details_text"),
                color = neutralGrey,
                textAlign = TextAlign.Start,
                style = subHeader2
            )
            //APT FIELD
            PotbellyOutlinedTextField(
                TextFieldTextUIData(
                    text = addressFormData.addressComplement,
                    placeholder = stringResource(R.string.bldg_suite_apt_optional),
                    onValueChange = addressFormData.onAddressComplementChanged
                ),
                Modifier
                    .padding(top = dimens.itemSpacing)
                    .fillMaxWidth(),
                "address_complement_text_field",
                TextFieldUIConfiguration(imeAction = ImeAction.Next, keyboardType = KeyboardType.Text)
            )

            //INSTRUCTIONS FIELD
            PotbellyOutlinedTextField(
                TextFieldTextUIData(
                    text = addressFormData.addressInstructions,
                    placeholder = stringResource(R.string.delivery_instructions),
                    onValueChange = addressFormData.onAddressInstructionsChanged
                ),
                Modifier
                    .padding(vertical = dimens.screenPadding)
                    .fillMaxWidth(),
                "address_instructions_text_field",
                TextFieldUIConfiguration(imeAction = ImeAction.Done, keyboardType = KeyboardType.Text)
            )

            // Catering orders show their own minimum-order note.
            Text(
                text = stringResource(
                    if (isCatering) R.string.catering_deliver_note_minimum_required else R.string.deliver_note_minimum_required
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = dimens.itemSpacing),
                color = neutralGrey,
                textAlign = TextAlign.Start,
                style = body3Regular
            )
        }
    }
}
