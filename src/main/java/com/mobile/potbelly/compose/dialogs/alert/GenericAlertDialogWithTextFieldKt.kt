/*
 * Shows a modal dialog with a title, a message, one text field and a confirm/cancel button pair,
 * all driven by a DialogWithTextFieldState that the caller owns. The public composable reads
 * showDialog to decide whether the dialog is on screen and reads isCancellable to decide which
 * dismiss gestures work, then passes everything to the private content composable. The content
 * reads and writes the field only through the state's textFieldValue and onValueChanged, so typing
 * changes nothing unless the caller's onValueChanged updates textFieldValue. Both buttons finish
 * by calling onDismissRequest, and the caller must use it to set showDialog false before the
 * dialog goes away.
 */
@file:JvmName("GenericAlertDialogWithTextFieldKt")

package com.mobile.potbelly.compose.dialogs.alert

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.mobile.potbelly.compose.resources.Body1Bold
import com.mobile.potbelly.compose.resources.Body1Regular
import com.mobile.potbelly.compose.resources.BorderWidth
import com.mobile.potbelly.compose.resources.DarkGrey
import com.mobile.potbelly.compose.resources.ExtraSmallSpace
import com.mobile.potbelly.compose.resources.GreyShadow
import com.mobile.potbelly.compose.resources.MediumSpace
import com.mobile.potbelly.compose.resources.RoundedCTAShape
import com.mobile.potbelly.compose.resources.Small
import com.mobile.potbelly.compose.resources.SmallSpace
import com.mobile.potbelly.compose.resources.SubHeaderDialog
import com.mobile.potbelly.compose.resources.White
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.ui.buttons.ButtonBooleanState
import com.mobile.potbelly.compose.ui.buttons.ButtonStyle
import com.mobile.potbelly.compose.ui.buttons.LargePrimaryButton
import com.mobile.potbelly.compose.ui.buttons.LargeSecondaryButton
import com.mobile.potbelly.compose.ui.text.PotbellyOutlinedTextField
import com.mobile.potbelly.compose.ui.text.TextFieldTextUIData
import com.mobile.potbelly.compose.ui.text.TextFieldUIConfiguration

/**
 * Composes nothing while showDialog is false. isEnabled goes straight into the text field
 * configuration, so with the default of false the field is built with enabled = false.
 */
@Composable
fun GenericAlertDialogWithTextField(
    dialogState: DialogWithTextFieldState,
    dialogTitle: String,
    message: String,
    textFieldLabel: String,
    positiveButtonTitle: String,
    negativeButtonTitle: String,
    onDismissRequest: () -> Unit,
    onConfirm: (String) -> Unit,
    initialText: String = "",
    isEnabled: Boolean = false
) {
    // Remembered so that the same instance survives recompositions: the one attached to the field
    // in the content is the one the effect below asks for focus.
    val focusRequester = remember { FocusRequester() }
    if(dialogState.showDialog.value) {
        // Back press and taps outside reach onDismissRequest only when isCancellable is true. With
        // false, the two buttons are the only way to close the dialog.
        Dialog(
            onDismissRequest = onDismissRequest,
            properties = DialogProperties(
                dismissOnBackPress = dialogState.isCancellable,
                dismissOnClickOutside = dialogState.isCancellable
            ),
            content = {
                GenericAlertDialogWithTextFieldContent(
                    dialogTitle,
                    message,
                    focusRequester,
                    dialogState,
                    initialText,
                    textFieldLabel,
                    isEnabled,
                    onDismissRequest,
                    onConfirm,
                    positiveButtonTitle,
                    negativeButtonTitle
                )
            })
        // Keyed on showDialog and placed inside the if block, so the effect leaves composition
        // when the dialog hides and starts again each time it is shown, which focuses the field on
        // every opening. The inner check repeats the outer condition.
        LaunchedEffect(dialogState.showDialog.value) {
            if(dialogState.showDialog.value) {
                focusRequester.requestFocus()
            }
        }
    }
}

/**
 * Receives its arguments by position from the public composable, and several of them are Strings.
 * A reordered parameter list would still compile, so keep the call and this signature in the same
 * order.
 */
@Composable
private fun GenericAlertDialogWithTextFieldContent(
    dialogTitle: String,
    message: String,
    focusRequester: FocusRequester,
    state: DialogWithTextFieldState,
    initialText: String,
    textFieldLabel: String,
    isEnabled: Boolean,
    onDismissRequest: () -> Unit,
    onConfirm: (String) -> Unit,
    positiveButtonTitle: String,
    negativeButtonTitle: String
) {
    Surface(
        // Merges the dialog's children into a single accessibility node
        modifier = Modifier.padding(SmallSpace).semantics(mergeDescendants = true) {},
        shape = RoundedCornerShape(Small),
        color = White
    ) {
        // Fills the surface's width and grows with its content. The horizontal padding keeps the
        // text and buttons off the rounded edges.
        Column(
            modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(horizontal = MediumSpace, vertical = SmallSpace),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // These spacers use heightIn with only a minimum, so each gap between items is at
            // least ExtraSmallSpace.
            Spacer(modifier = Modifier.heightIn(min = ExtraSmallSpace))

            DialogTitle(dialogTitle)

            Spacer(modifier = Modifier.heightIn(min = ExtraSmallSpace))

            DialogText(message)

            Spacer(modifier = Modifier.heightIn(min = ExtraSmallSpace))

            // The field's value always comes from the state, never from initialText. initialText
            // only fills the label.
            PotbellyOutlinedTextField(
                data = TextFieldTextUIData(
                    value = state.textFieldValue.value,
                    label = initialText,
                    onValueChange = remember(state) { { it: String -> state.onValueChanged(it) } },
                    placeholder = textFieldLabel
                ),
                modifier = Modifier.focusRequester(focusRequester).padding(vertical = MediumSpace),
                testTag = "dialog_text_field",
                configuration = TextFieldUIConfiguration(
                    singleLine = false,
                    enabled = isEnabled,
                    showClearButton = true
                ),
                onTailingIconClick = remember(state) { { _: String -> state.onValueChanged("") } },
            )

            // Confirm is enabled only when the text has a non-whitespace character: "  " trims to
            // "" and disables it, while " a " enables it. onConfirm still receives the untrimmed
            // value.
            val isPositiveEnabled = state.textFieldValue.value.trim().isNotEmpty()
            // Cancel runs the state's negativeAction before onDismissRequest. The lambda is
            // remembered and rebuilt only when the state or the callback changes.
            val onNegativeLocal = remember(state, onDismissRequest) { {
                state.negativeAction()
                onDismissRequest()
            } }
            // Reads textFieldValue at click time inside the lambda, so it confirms what is
            // currently typed even though the lambda itself is remembered across keystrokes.
            val onPositiveLocal = remember(onConfirm, state, onDismissRequest) { {
                onConfirm(state.textFieldValue.value)
                onDismissRequest()
            } }
            // With the prefix "dialog_buttons", the button tags become dialog_buttons_confirm and
            // dialog_buttons_negative.
            DialogButtons(onNegativeLocal, onPositiveLocal, positiveButtonTitle, negativeButtonTitle, isPositiveEnabled, "dialog_buttons")
        }
    }
}

/**
 * Previews an open dialog with static state. The callbacks do nothing, so typing, cancel and
 * confirm leave the preview unchanged. The starting text "Input Value" has non-blank content, so
 * the confirm button renders enabled.
 */
@PreviewLightDark
@Composable
fun GenericAlertDialogWithTextFieldPreview() {
    // Created with plain mutableStateOf rather than remember, which is enough for a single preview
    // render.
    val textField = mutableStateOf("Input Value")
    val onChange = remember { { _: String -> } }
    val onDismiss = remember { { } }
    val dialogShown = mutableStateOf(true)

    val state = DialogWithTextFieldState(
        textFieldValue = textField,
        isCancellable = true,
        onValueChanged = onChange,
        negativeAction = onDismiss,
        showDialog = dialogShown,
    )

    val onNeg = remember { { } }
    val onConfirm = remember { { _: String -> } }

    GenericAlertDialogWithTextField(
        dialogState = state,
        dialogTitle = "Dialog Title",
        message = "This is a message",
        textFieldLabel = "Input Type",
        positiveButtonTitle = "Confirm",
        negativeButtonTitle = "Cancel",
        onDismissRequest = onNeg,
        onConfirm = onConfirm,
        initialText = ""
    )
}

/**
 * Stacks the primary confirm button above the secondary cancel button. Only the confirm button
 * gets a ButtonBooleanState, so positiveEnabled has no effect on cancel.
 */
@Composable
private fun DialogButtons(
    onNegativeClick: () -> Unit,
    onPositiveClick: () -> Unit,
    positiveText: String,
    negativeText: String,
    positiveEnabled: Boolean = true,
    testTagPrefix: String
) {
    Column(modifier = Modifier.padding(vertical = ExtraSmallSpace), horizontalAlignment = Alignment.CenterHorizontally) {
        val positiveButtonStyle = ButtonStyle(
            textStyle = Body1Bold
        )
        val positiveButtonState = ButtonBooleanState(
            enabled = positiveEnabled
        )
        LargePrimaryButton(
            modifier = Modifier.padding(horizontal = dimens.medium),
            text = positiveText,
            onClick = onPositiveClick,
            testTag = "${testTagPrefix}_confirm",
            state = positiveButtonState,
            style = positiveButtonStyle
        )
        Spacer(modifier = Modifier.height(SmallSpace))
        val negativeButtonStyle = ButtonStyle(
            textStyle = Body1Bold
        )
        // The cancel button gets a thin shadow of BorderWidth elevation in RoundedCTAShape, tinted
        // with GreyShadow, which sets it apart from the confirm button.
        LargeSecondaryButton(
            modifier = Modifier
                .padding(horizontal = dimens.medium)
                .shadow(elevation = BorderWidth, shape = RoundedCTAShape, ambientColor = GreyShadow),
            text = negativeText,
            onClick = onNegativeClick,
            testTag = "${testTagPrefix}_negative",
            style = negativeButtonStyle
        )
    }
}

/**
 * Shows the message centered in DarkGrey under the tag dialog_message, so UI tests can find it.
 */
@Composable
private fun DialogText(text: String) {
    Text(
        modifier = Modifier.testTag("dialog_message"),
        text = text,
        color = DarkGrey,
        textAlign = TextAlign.Center,
        style = Body1Regular
    )
}

/**
 * Uppercases the title with Kotlin's locale-independent uppercase(), so "Dialog Title" renders as
 * "DIALOG TITLE". Tests should look up the tag dialog_title rather than the title as passed in.
 */
@Composable
private fun DialogTitle(text: String) {
    Text(
        modifier = Modifier.testTag("dialog_title"),
        text = text.uppercase(),
        color = DarkGrey,
        textAlign = TextAlign.Center,
        style = SubHeaderDialog
    )
}
