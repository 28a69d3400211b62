package com.mobile.potbelly.compose.order.details

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.mobile.potbelly.compose.resources.body2Bold
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.resources.gold
import com.mobile.potbelly.compose.resources.lightGrey
import com.mobile.potbelly.compose.resources.neutralGrey
import com.mobile.potbelly.compose.resources.smallSpace
import com.mobile.potbelly.compose.resources.tinySpace
import com.mobile.potbelly.compose.resources.xLargeSpace
import com.mobile.potbelly.compose.ui.buttons.RoundedSingleSelectSegmentedButton
import app.checkout2.DeliveryMode

@Composable
fun OrderActionRadioButtons(
    selectDeliveryMode: DeliveryMode,
    firstButton: DeliveryModeUI,
    secondButton: DeliveryModeUI,
    onClick: (DeliveryMode) -> Unit,
) {
    val firstText = stringResource(firstButton.textResource)
    val secondText = stringResource(secondButton.textResource)
    // The labels are kept for as long as the pair of buttons stays the same
    val list = remember(firstButton, secondButton) { listOf(firstText, secondText) }
    // Any mode that is not the first button's mode selects the second item. Items are matched by
    // label text, so two equal labels both show as selected and both report the first button's
    // mode.
    val selectedItem = if (selectDeliveryMode == firstButton.deliveryMode) list[0] else list[1]

    Row(Modifier.fillMaxWidth(1f).padding(dimens.contentPadding)) {
        list.forEach { item ->
            val isSelected = item == selectedItem
            Row(Modifier
                .height(xLargeSpace)
                .selectable(selected = isSelected, role = Role.RadioButton, onClick = { onClick(if (item == list[0]) firstButton.deliveryMode else secondButton.deliveryMode) })
                .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically) {
                // The row's selectable handles taps and accessibility, so this button only draws
                // the state and takes no clicks of its own.
                RadioButton(
                    selected = item == selectedItem,
                    onClick = null,
                    enabled = false,
                    colors = RadioButtonDefaults.colors(
                        selectedColor = gold,
                        unselectedColor = lightGrey,
                    )
                )
                Text(
                    text = item,
                    modifier = Modifier.padding(start = smallSpace),
                    color = neutralGrey,
                    style = body2Bold
                )
            }
        }
    }
}

/**
 * Shows the two delivery modes as a segmented control. Per-segment enabled flags gate the callback
 * only.
 */
@Composable
fun OrderActionSegmentedButtons(
    selectDeliveryMode: DeliveryMode,
    firstButton: DeliveryModeUI,
    secondButton: DeliveryModeUI,
    isLoading: Boolean = false,
    firstButtonEnabled: Boolean = true,
    secondButtonEnabled: Boolean = true,
    onClick: (DeliveryMode) -> Unit,
) {
    Box(Modifier
        .fillMaxWidth(1f)
        .padding(start = dimens.contentPadding, top = 0.dp, end = dimens.contentPadding, bottom = tinySpace)) {
        // Any mode that is not the first button's mode maps to index 1.
        val index = if (selectDeliveryMode == firstButton.deliveryMode) 0 else 1

        val items = listOf(stringResource(firstButton.textResource), stringResource(secondButton.textResource))
        RoundedSingleSelectSegmentedButton(
            selectedIndex = index,
            items = items,
            description = "delivery_mode",
            onClick = { _index: Int ->
                when {
                    // A tap on a disabled segment is dropped without calling onClick. A tap on the
                    // segment that is already selected still calls it.
                    _index == 0 && firstButtonEnabled -> {
                        onClick(firstButton.deliveryMode)
                    }
                    _index == 1 && secondButtonEnabled -> {
                        onClick(secondButton.deliveryMode)
                    }
                }
            }
        )
    }
}
