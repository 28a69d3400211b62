/*
 * Renders a full-height modal bottom sheet where the user enters a gift card number and PIN. Every
 * value shown comes from an AddGiftCardBottomSheetState, and every user action goes back through
 * that state's callbacks: text, validity flags, inline error, button enablement and loading.
 * AddGiftCardBottomSheetScreen hosts the sheet and its title bar, and hands the body to
 * AddGiftCardForm. The form only strips non-digits before forwarding text. Validation and the
 * enabled flag are decided by whoever owns the state. Three previews build that state by hand for
 * empty, invalid and valid input.
 */
package com.mobile.potbelly.compose.checkout.addgiftcard

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.dialogs.alert.DialogTooltipContainer
import com.mobile.potbelly.compose.errors.InlineError
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.ui.InternalAppBar
import com.mobile.potbelly.compose.ui.LoadingScreen
import com.mobile.potbelly.compose.ui.buttons.ButtonBooleanState
import com.mobile.potbelly.compose.ui.buttons.LargePrimaryButton
import com.mobile.potbelly.compose.ui.text.PotbellyOutlinedTextField
import com.mobile.potbelly.compose.ui.text.TextFieldTextUIData
import com.mobile.potbelly.compose.ui.text.TextFieldUIConfiguration
import com.mobile.potbelly.compose.utils.HorizontalDropShadow
import com.mobile.potbelly.compose.utils.text.BirthdayTextFieldVisualTransformation

/**
 * Shows the sheet opened straight to full height, because skipPartiallyExpanded is true. A
 * drag-down dismissal, the back action and the close action of the title bar all call the same
 * onDismissRequest. The title bar is placed in the drag-handle slot, so it sits above the white
 * form body.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddGiftCardBottomSheetScreen(
    state: AddGiftCardBottomSheetState
) {
    ModalBottomSheet(
        onDismissRequest = state.onDismissRequest,
        modifier = Modifier.padding(top = dimens.paddingExtraLarge),
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        dragHandle = {
            InternalAppBar(
                isCloseButton = false,
                onBackPressed = state.onDismissRequest,
                onClosePressed = state.onDismissRequest,
                modifier = Modifier,
                title = stringResource(R.string.add_gift_card)
            )
        }
    ) {
        Surface(color = Color.White) {
            AddGiftCardForm(state)
        }
    }
}

/**
 * Preview with empty fields, both validity flags false and the button disabled.
 */
@Preview(showBackground = true)
@Composable
fun AddGiftCardBottomSheetScreenEmptyPreview() {
    AddGiftCardBottomSheetScreen(
        AddGiftCardBottomSheetState(
            isLoading = mutableStateOf(false),
            inlineError = mutableStateOf(null),
            onDismissRequest = {},
            cardNumber = mutableStateOf(""),
            cardNumberValid = mutableStateOf(false),
            pinNumber = mutableStateOf(""),
            pinNumberValid = mutableStateOf(false),
            bottomCtaEnabled = mutableStateOf(false),
            cardNumberChanged = {},
            onCardNumberFocusChanged = {},
            pinNumberChanged = {},
            onPinNumberFocusChanged = {},
            actionAddGiftCard = {}
        )
    )
}

/**
 * Preview where a three-digit card number and a two-digit PIN carry false validity flags, so both
 * fields render their error text and the button stays disabled.
 */
@Preview(showBackground = true)
@Composable
fun AddGiftCardBottomSheetScreenInvalidValuesPreview() {
    AddGiftCardBottomSheetScreen(
        AddGiftCardBottomSheetState(
            isLoading = mutableStateOf(false),
            inlineError = mutableStateOf(null),
            onDismissRequest = {},
            cardNumber = mutableStateOf("123"),
            cardNumberValid = mutableStateOf(false),
            pinNumber = mutableStateOf("12"),
            pinNumberValid = mutableStateOf(false),
            bottomCtaEnabled = mutableStateOf(false),
            cardNumberChanged = {},
            onCardNumberFocusChanged = {},
            pinNumberChanged = {},
            onPinNumberFocusChanged = {},
            actionAddGiftCard = {}
        )
    )
}

/**
 * Preview with a 16-digit card number, which the card mask displays as "1234 5678 9012 3456", a
 * four-digit PIN and the button enabled.
 */
@Preview(showBackground = true)
@Composable
fun AddGiftCardBottomSheetScreenPreview() {
    AddGiftCardBottomSheetScreen(
        AddGiftCardBottomSheetState(
            isLoading = mutableStateOf(false),
            inlineError = mutableStateOf(null),
            onDismissRequest = {},
            cardNumber = mutableStateOf("1234567890123456"),
            cardNumberValid = mutableStateOf(true),
            pinNumber = mutableStateOf("1234"),
            pinNumberValid = mutableStateOf(true),
            bottomCtaEnabled = mutableStateOf(true),
            cardNumberChanged = {},
            onCardNumberFocusChanged = {},
            pinNumberChanged = {},
            onPinNumberFocusChanged = {},
            actionAddGiftCard = {}
        )
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AddGiftCardForm(
    state: AddGiftCardBottomSheetState
) {
    // The tooltip state and coroutine scope survive recomposition and are handed to the PIN info
    // tooltip in the trailing icon.
    val tooltipState = rememberTooltipState()
    val scope = rememberCoroutineScope()
    Surface(color = Color.White) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The change handler is remembered per state instance and keeps only digits, so typing
            // "1234-5678" forwards "12345678". An error shows only when cardNumberValid is exactly
            // false. The mask has 24 '#' slots in groups of four, the same count as maxCharacters,
            // so the stored value stays digits-only while the display gains spaces.
            PotbellyOutlinedTextField(
                data = TextFieldTextUIData(
                    state.cardNumber.value,
                    errorText = stringResource(id = R.string.add_gift_card_card_number_error),
                    onValueChange = remember(state) { { input: String ->
                        state.cardNumberChanged(input.filter { it.isDigit() }) } },
                    onFocusChanged = state.onCardNumberFocusChanged,
                    hasError = state.cardNumberValid.value == false,
                    label = stringResource(R.string.add_gift_card_card_number_label)
                ),
                configuration = TextFieldUIConfiguration(
                    imeAction = ImeAction.Next,
                    keyboardType = KeyboardType.Number,
                    maxCharacters = 24,
                    visualTransformation =
                        BirthdayTextFieldVisualTransformation(
                            "#### #### #### #### #### ####")
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimens.paddingMedium),
                testTag = "add_gift_card_card_number"
            )
            // The PIN field applies the same digit filter and error rule as the card field but has
            // no display mask and a 17-character limit. It uses the Done IME action because it is
            // the last input.
            PotbellyOutlinedTextField(
                data = TextFieldTextUIData(
                    state.pinNumber.value,
                    errorText = stringResource(R.string.add_gift_card_pin_error),
                    onValueChange = remember(state) { { input: String -> state.pinNumberChanged(input.filter { it.isDigit() }) } },
                    onFocusChanged = state.onPinNumberFocusChanged,
                    hasError = state.pinNumberValid.value == false,
                    label = stringResource(R.string.add_gift_card_pin_label)
                ),
                configuration = TextFieldUIConfiguration(
                    imeAction = ImeAction.Done,
                    keyboardType = KeyboardType.Number,
                    maxCharacters = 17
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimens.paddingMedium),
                testTag = "add_gift_card_pin",
                trailingIcon = {
                    DialogTooltipContainer(
                        message = stringResource(R.string.add_gift_card_pin_info),
                        tooltipState = tooltipState,
                        scope = scope,
                        testTag = "add_gift_card_pin_info"
                    )
                }
            )
            // Pushes the error and the button to the bottom of the sheet
            Spacer(modifier = Modifier.weight(1f))
            // AnimatedVisibility keeps composing its content while the exit animation runs, after
            // inlineError has already become null. The empty-string fallback covers that window.
            AnimatedVisibility(visible = state.inlineError.value != null) {
                InlineError(
                    messageText = state.inlineError.value ?: "",
                    modifier = Modifier.padding(
                        vertical = dimens.paddingMedium,
                        horizontal = dimens.paddingSmall
                    )
                )
            }
            // Separates the scrolling inputs from the bottom action area.
            HorizontalDropShadow()
            // The click passes no arguments, so actionAddGiftCard must read the current card
            // number and PIN from the state itself. Enablement follows bottomCtaEnabled and is not
            // recomputed from the validity flags here.
            LargePrimaryButton(
                text = stringResource(R.string.add_gift_card),
                onClick = state.actionAddGiftCard,
                testTag = "add_gift_card_button",
                state = ButtonBooleanState(
                    enabled = state.bottomCtaEnabled.value
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimens.paddingMedium),
            )
        }
        // Composed after the Column inside the same Surface, so when isLoading is true it is drawn
        // over the form.
        LoadingScreen(enabled = state.isLoading.value)
    }
}
