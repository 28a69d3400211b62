/*
 * Draws the checkout tip picker: a bold question, a segmented button with one option per TipType
 * and, while OTHER is selected, an animated box for a custom amount. State is hoisted. The caller
 * passes the current tipType and tipAmount, gets changes back through onTipSelected and
 * onTipChanged, and recomposes with the new values. So each keystroke in the custom box goes
 * through the caller before the field shows it. A tip is saved either by the keyboard's Done
 * action or by the save button, and both call onSaveTip.
 */
package com.mobile.potbelly.compose.checkout.widgets

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.checkout.TipType
import com.mobile.potbelly.compose.checkout.tipTypeToStringResMap
import com.mobile.potbelly.compose.resources.DarkGrey
import com.mobile.potbelly.compose.resources.LightGrey
import com.mobile.potbelly.compose.resources.NeutralGrey
import com.mobile.potbelly.compose.resources.PotbellyUITheme
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.ui.buttons.ButtonBooleanState
import com.mobile.potbelly.compose.ui.buttons.PotbellySegmentedButton
import com.mobile.potbelly.compose.ui.buttons.SmallThinPrimaryButton
import java.util.Locale

/**
 * Limits the length of the raw field text, including the decimal separator. Typing onto "99.99"
 * gives "99.999" (6 characters), which is accepted and becomes 999.99. One more digit makes 7
 * characters and is dropped, so 999.99 is the largest amount that can be typed.
 */
const val MAX_TIP_CHARACTERS = 6

@Composable
fun CustomTipBox(
    tipAmount: Double,
    onTipChanged: (Double) -> Unit,
    onSaveTip: () -> Unit
) {
    // The focus requester and interaction source are remembered so they outlive recompositions.
    // isFocused comes from the interaction source and stops focus being requested again while the
    // field already has it.
    val focusRequester = remember { FocusRequester() }
    val interactionSource = remember { MutableInteractionSource() }
    val focusManager = LocalFocusManager.current
    val isFocused by interactionSource.collectIsFocusedAsState()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimens.spacingLarge)
            .border(1.dp, LightGrey, RoundedCornerShape(dimens.spacingExtraSmall))
            .testTag("checkout_custom_tip_box"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier
                .weight(1f)
                .clickable {
                    // Tapping the amount area moves focus into the text field
                    if (!isFocused) {
                        focusRequester.requestFocus()
                    }
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "$",
                modifier = Modifier.padding(start = dimens.spacingMedium),
                color = NeutralGrey,
                style = MaterialTheme.typography.bodyLarge
            )
            // The field value is rebuilt from tipAmount on each recomposition. A selection of
            // Int.MAX_VALUE is clamped to the end of the text, so the cursor stays at the end and
            // new digits are appended. Amounts of zero or below show empty text.
            BasicTextField(
                value = TextFieldValue(
                    text = if (tipAmount > 0) String.format(Locale.getDefault(), "%.2f", tipAmount) else "",
                    selection = TextRange(Int.MAX_VALUE)
                ),
                onValueChange = { input ->
                    // Longer input is ignored; the digits are read as cents
                    if (input.text.length <= MAX_TIP_CHARACTERS) {
                        // Every non-digit is dropped, whether a dot, a comma from a
                        // locale-formatted value, or a minus sign. The remaining digits shift left
                        // one place each time a digit is added. For example, "1.234" gives the
                        // digits "1234", which become 12.34.
                        val digits = input.text.filter { it.isDigit() }
                        // Empty digits give 0.0, so clearing the field sets the tip to zero and
                        // brings back the placeholder.
                        val value = digits.toDoubleOrNull() ?: 0.0
                        val formattedValue = value / 100
                        onTipChanged(formattedValue)
                    }
                },
                modifier = Modifier
                    .padding(start = dimens.space0dot5)
                    .focusRequester(focusRequester)
                    .testTag("checkout_custom_tip_amount"),
                textStyle = MaterialTheme.typography.bodyLarge.copy(color = Color.Black),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Decimal,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        focusManager.clearFocus()
                        onSaveTip()
                    }
                ),
                interactionSource = interactionSource
            )
        }
        // The placeholder appears only for exactly 0.0. Like the amount area, it moves focus into
        // the hidden-looking empty field when tapped.
        if (tipAmount == 0.0) {
            Text(
                text = stringResource(R.string.checkout_custom_tip_placeholder),
                modifier = Modifier
                    .padding(start = dimens.spacingMedium)
                    .clickable {
                        if (!isFocused) {
                            focusRequester.requestFocus()
                        }
                    }
                    .testTag("checkout_default_tip_amount"),
                color = LightGrey,
                style = MaterialTheme.typography.bodyLarge
            )
        }
        Spacer(modifier = Modifier.width(dimens.spacingMedium))
        // The save button calls onSaveTip directly and leaves focus where it is, while the Done
        // action clears focus first.
        SmallThinPrimaryButton(
            modifier = Modifier.padding(end = dimens.spacingSmall),
            text = stringResource(R.string.checkout_save_tip_button),
            onClick = onSaveTip,
            testTag = "checkout_save_tip",
            state = ButtonBooleanState(fillMaxWidth = false)
        )
    }
}

@SuppressLint("MemberExtensionConflict")
@Composable
fun TipSelectionSection(
    onTipSelected: (TipType) -> Unit,
    tipType: TipType,
    tipAmount: Double,
    onTipChanged: (Double) -> Unit,
    onSaveTip: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = dimens.spacingLarge)
            .testTag("checkout_tip_selection")
    ) {
        Text(
            text = stringResource(R.string.checkout_tip_question),
            modifier = Modifier.testTag("checkout_tip_question"),
            color = DarkGrey,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodySmall
        )
        Spacer(modifier = Modifier.height(dimens.spacingLarge))
        // The segment index and the enum are tied by position. The selected index is the ordinal,
        // and a clicked index is mapped back through entries. So the labels, the selection and the
        // callbacks all depend on the same order of TipType.entries.
        val allOptions = TipType.entries
        // A type without an entry in tipTypeToStringResMap falls back to its enum name as the
        // label.
        val optionNames = TipType.entries.map { type ->
            tipTypeToStringResMap[type]?.let { stringResource(it) } ?: type.name
        }
        PotbellySegmentedButton(
            selectedIndex = tipType.ordinal,
            options = optionNames,
            testTagPrefix = "checkout_tip_selection",
            onClick = { index -> onTipSelected(allOptions[index]) }
        )
        // The custom amount box is shown only for OTHER. Switching to another type animates it
        // out, but tipAmount is left unchanged.
        AnimatedVisibility(visible = tipType == TipType.OTHER) {
            CustomTipBox(
                tipAmount = tipAmount,
                onTipChanged = onTipChanged,
                onSaveTip = onSaveTip
            )
        }
        Spacer(modifier = Modifier.height(dimens.spacingExtraLarge))
    }
}

@Preview(showBackground = true)
@Composable
fun TipSelectionSectionPreview() {
    PotbellyUITheme {
        // The preview selects the first TipType with a zero amount, so the custom box appears only
        // if OTHER happens to be the first entry.
        TipSelectionSection(
            onTipSelected = {},
            tipType = TipType.entries.first(),
            tipAmount = 0.0,
            onTipChanged = {},
            onSaveTip = {}
        )
    }
}
