package com.mobile.potbelly.compose.order.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.Body2Bold
import com.mobile.potbelly.compose.resources.Body2Regular
import com.mobile.potbelly.compose.resources.Body3Regular
import com.mobile.potbelly.compose.resources.DarkGrey
import com.mobile.potbelly.compose.resources.Dimens
import com.mobile.potbelly.compose.resources.NeutralGrey
import com.mobile.potbelly.compose.resources.SubHeader2
import com.mobile.potbelly.compose.ui.buttons.ButtonBooleanState
import com.mobile.potbelly.compose.ui.buttons.TwoStatesSmallThinPrimaryButton
import com.mobile.potbelly.compose.utils.extensions.adaptForTestTag
import app.checkout2.DeliveryMode

@Composable
private fun DeliveryInformation(
    modifier: Modifier,
    address: String,
    isDeliverySelected: Boolean,
    isCatering: Boolean,
    hideMinimumNote: Boolean,
    onAddressClick: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // An empty address means none has been chosen yet. The title then depends on whether
        // delivery is selected. Once an address exists, a "delivering to" label and the summary
        // replace it.
        if (address.isEmpty()) {
            val title = if (!isDeliverySelected) {
                stringResource(R.string.search_for_delivery_address)
            } else {
                stringResource(R.string.deliver_to)
            }
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                color = DarkGrey,
                textAlign = TextAlign.Start,
                style = if (!isDeliverySelected) Body2Bold
                else if (isDeliverySelected) SubHeader2
                else Body2Bold
            )
        } else {
            Text(
                text = stringResource(R.string.delivering_to),
                modifier = Modifier.padding(vertical = Dimens.spacingSmall),
                color = NeutralGrey,
                style = Body2Regular
            )
        }

        if (address.isNotEmpty()) {
            // The state is rebuilt on every composition, so it always reflects the current address
            // and click handler. Only the address is filled in; the other two model fields and
            // both extra states stay empty.
            val locationSummaryState = LocationSummaryState(
                mutableStateOf(LocationSummaryUIModel("", "", address)),
                mutableStateOf(""),
                mutableStateOf(""),
                onAddressClick
            )
            LocationSummary(locationSummaryState)
        }

        // The minimum order note is hidden once a delivery address is chosen or when asked to hide it
        if (!(address.isNotEmpty() && isDeliverySelected || hideMinimumNote)) {
            // An address with delivery not selected still shows the note. Catering orders get
            // their own wording.
            Text(
                text = stringResource(
                    if (isCatering) R.string.catering_deliver_note_minimum_required
                    else R.string.deliver_note_minimum_required
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = Dimens.spacingMedium,
                        bottom = Dimens.spacingLarge
                    ),
                color = NeutralGrey,
                textAlign = TextAlign.Start,
                style = Body3Regular
            )
        }
    }
}

@Composable
fun DeliveryOptionsRow(
    orderOptions: List<HandoffOptions>,
    onOptionClick: (HandoffOptions) -> Unit,
    selectedOption: HandoffOptions,
    testTag: String
) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(
                top = Dimens.spacingMedium,
                start = Dimens.spacingMedium,
                end = Dimens.spacingMedium,
                bottom = Dimens.spacingSmall
            ),
        horizontalArrangement = Arrangement.Center
    ) {
        // Tags are positional: testTag "opts" gives "opts_0", "opts_1" and so on. Reordering
        // options changes which tag each card gets.
        orderOptions.forEachIndexed { index, option ->
            val onClick = remember(option) { { onOptionClick(option) } }
            // A card is highlighted only when it equals selectedOption. If nothing matches, no
            // card is highlighted. Equal weights split the row evenly.
            OrderOptionCard(
                orderOption = option,
                isSelected = option == selectedOption,
                onClick = onClick,
                modifier = Modifier.weight(1f),
                testTag = "${testTag}_$index"
            )
        }
    }
}

/**
 * A button shows as selected when its delivery mode equals selectDeliveryMode. isLoading applies
 * to both buttons at once.
 */
@Composable
fun OrderActionButtons(
    selectDeliveryMode: DeliveryMode,
    firstButton: DeliveryModeUI,
    secondButton: DeliveryModeUI,
    isLoading: Boolean = false,
    button1Enabled: Boolean = true,
    button2Enabled: Boolean = true,
    onClick: (DeliveryMode) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = Dimens.spacingMedium,
                end = Dimens.spacingMedium
            ),
        horizontalArrangement = Arrangement.Start
    ) {
        // button 1:
        TwoStatesSmallThinPrimaryButton(
            buttonText = stringResource(firstButton.textResource),
            buttonState = ButtonBooleanState(
                button1Enabled,
                isLoading,
                true,
                selectDeliveryMode == firstButton.deliveryMode
            ),
            modifier = Modifier.weight(1f, isLoading),
            testTag = stringResource(firstButton.textResource).adaptForTestTag() + "_button",
            onClick = { onClick(firstButton.deliveryMode) }
        )

        Spacer(modifier = Modifier.width(Dimens.spacingMedium))

        // button 2:
        TwoStatesSmallThinPrimaryButton(
            buttonText = stringResource(secondButton.textResource),
            buttonState = ButtonBooleanState(
                button2Enabled,
                isLoading,
                true,
                selectDeliveryMode == secondButton.deliveryMode
            ),
            modifier = Modifier.weight(1f, isLoading),
            testTag = stringResource(secondButton.textResource).adaptForTestTag() + "_button",
            onClick = { onClick(secondButton.deliveryMode) }
        )
    }
}
