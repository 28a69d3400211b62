/*
 * Draws a quantity counter: a minus button, the current count and a plus button in one gold row
 * whose start-side corners are rounded. Every value comes from QuantityPickerState: the count is
 * read from state.quantity, and taps are passed to onSubtractClick and onAddClick, so the state
 * holds the number and applies any changes. Two previews use the same preview data, one with the
 * picker alone and one with it next to a submit button.
 */
package com.mobile.potbelly.compose.utils.quantity

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.menu.product.cta.QuantityPickerAndSubmitButton
import com.mobile.potbelly.compose.resources.PotbellyUITheme
import com.mobile.potbelly.compose.resources.borderWidth
import com.mobile.potbelly.compose.resources.buttonClickableHeight
import com.mobile.potbelly.compose.resources.colors
import com.mobile.potbelly.compose.resources.counterButtonWidth
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.resources.gold
import com.mobile.potbelly.compose.utils.Preview

@Composable
fun QuantityPicker(
    state: QuantityPickerState,
    modifier: Modifier = Modifier
) {
    // Only the start-side corners are rounded. The row is clipped to this shape and its border is
    // drawn with it, so the fill and the outline stay matched.
    val rightRoundedCornerShape = RoundedCornerShape(
        topStart = dimens.cornerRadius,
        topEnd = 0.dp,
        bottomStart = dimens.cornerRadius,
        bottomEnd = 0.dp
    )
    // mergeDescendants makes accessibility services read the buttons and the count as one node.
    // The minimum width and height keep a usable touch area when the content is small.
    Row(
        modifier = modifier
            .clip(rightRoundedCornerShape)
            .wrapContentWidth()
            .widthIn(min = counterButtonWidth)
            .heightIn(min = buttonClickableHeight)
            .background(color = gold, shape = RectangleShape)
            .border(
                width = borderWidth,
                color = gold,
                shape = rightRoundedCornerShape
            )
            .semantics(mergeDescendants = true) { },
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label is resolved here because the semantics lambda is not composable, so
        // stringResource cannot be called inside it.
        val minusAda = stringResource(R.string.customize_minus_ada)
        TextButton(
            onClick = { state.onSubtractClick() },
            modifier = Modifier
                .semantics {
                    contentDescription = minusAda
                    // Minus is turned off at a count of 1 or less, both through enabled and, for
                    // accessibility, through disabled(). At 2 a tap calls onSubtractClick, and at
                    // 1 the button does nothing, so this control never goes below 1.
                    if (state.quantity.value <= 1) { disabled() }
                }
                .testTag("minus_button"),
            enabled = state.quantity.value > 1,
            shape = RoundedCornerShape(dimens.cornerRadius),
        ) {
            Text(
                text = stringResource(R.string.cart_minus),
                modifier = Modifier.semantics { disabled() },
                color = colors.onBackground,
                style = MaterialTheme.typography.titleLarge,
            )
        }
        // The test tag lets UI tests read the count that is shown.
        Text(
            text = state.quantity.value.toString(),
            modifier = Modifier.wrapContentSize().testTag("quantity_text"),
            color = colors.onBackground,
            style = MaterialTheme.typography.titleLarge,
        )
        val plusAda = stringResource(R.string.customize_plus_ada)
        // The plus button has no enabled condition, so any upper limit has to come from onAddClick
        // in the state.
        TextButton(
            onClick = { state.onAddClick() },
            modifier = Modifier.semantics {
                contentDescription = plusAda
            }.testTag("plus_button"),
            shape = RoundedCornerShape(dimens.cornerRadius),
        ) {
            Text(
                text = stringResource(R.string.cart_plus),
                modifier = Modifier.semantics { disabled() },
                color = colors.onBackground,
                style = MaterialTheme.typography.titleLarge,
            )
        }
    }
}

@androidx.compose.ui.tooling.preview.Preview
@Composable
fun QuantityPickerInRow() {
    Preview {
        PotbellyUITheme {
            // Shows the picker as it sits next to the submit button, using the shared
            // quantityPickerPreviewData.
            QuantityPickerAndSubmitButton(
                quantityPickerPreviewData,
                6.99,
                true,
                {}
            )
        }
    }
}

@androidx.compose.ui.tooling.preview.Preview
@Composable
fun QuantityPreview() {
    Preview {
        PotbellyUITheme {
            // Shows the picker alone with the default Modifier, so it takes only its minimum size.
            QuantityPicker(quantityPickerPreviewData)
        }
    }
}
