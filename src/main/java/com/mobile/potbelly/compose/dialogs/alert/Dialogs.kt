/*
 * Supplies the app's standard alert dialogs, a radio row for dialogs and an info icon with a
 * tooltip. Each public dialog returns at once unless dialogState.showDialog is true. It then
 * builds its content from the private title, text and button pieces inside DialogFrame, which owns
 * the window. DialogFrame lets back press or an outside tap reach the dismiss callback only when
 * dialogState.isCancellable. The tooltip icon works with AddTalkbackForTooltip, which announces
 * the message whenever the caller's TooltipState turns visible; showing the tooltip is launched in
 * the caller's coroutine scope.
 */
@file:JvmName("DialogsKt")

package com.mobile.potbelly.compose.dialogs.alert

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.Body1Bold
import com.mobile.potbelly.compose.resources.Body1Regular
import com.mobile.potbelly.compose.resources.Body2Regular
import com.mobile.potbelly.compose.resources.BorderWidth
import com.mobile.potbelly.compose.resources.DarkGrey
import com.mobile.potbelly.compose.resources.ExtraSmallSpace
import com.mobile.potbelly.compose.resources.Gold
import com.mobile.potbelly.compose.resources.GreyShadow
import com.mobile.potbelly.compose.resources.MediumSpace
import com.mobile.potbelly.compose.resources.NeutralGrey
import com.mobile.potbelly.compose.resources.RoundedCTAShape
import com.mobile.potbelly.compose.resources.Small
import com.mobile.potbelly.compose.resources.SmallSpace
import com.mobile.potbelly.compose.resources.SubHeaderDialog
import com.mobile.potbelly.compose.resources.White
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.resources.x8LargeSpace
import com.mobile.potbelly.compose.ui.buttons.ButtonStyle
import com.mobile.potbelly.compose.ui.buttons.LargePrimaryButton
import com.mobile.potbelly.compose.ui.buttons.LargeSecondaryButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Dialog with a close icon, a message and one button. Shows nothing unless dialogState.showDialog
 * is true. The button runs positiveAction, the close icon negativeAction, and both then call
 * onDismiss; back press and outside clicks call onDismiss only when the state is cancellable.
 */
@Composable
fun GenericDialog(
    dialogState: DialogState,
    text: String,
    buttonText: String,
    textStyle: TextStyle = Body1Regular,
    onDismiss: () -> Unit = {}
) {
    // With showDialog false no Dialog is composed at all, so setting it false on a later
    // recomposition is what removes the window.
    if (!dialogState.showDialog) return
    DialogFrame(dialogState, onDismiss) {
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
            // The close click does not pass through DialogFrame's cancellable check, so it works
            // even when back press and outside taps are off; it runs negativeAction before
            // onDismiss.
            Box(
                modifier = Modifier
                    .clickable(role = Role.Button) {
                        dialogState.negativeAction()
                        onDismiss()
                    }
                    .testTag("dialog_close")
            ) {
                // The clickable area is only as large as whatever closeButtonContent draws.
                ComposableSingletonsDialogsKt.closeButtonContent()
            }
        }
        DialogText(text, textStyle)
        // negativeText null leaves a single button, so the empty onNegativeClick is never reached.
        // The button runs positiveAction and then onDismiss, in that order.
        DialogButtons(
            positiveText = buttonText,
            negativeText = null,
            onPositiveClick = {
                dialogState.positiveAction()
                onDismiss()
            },
            onNegativeClick = {}
        )
    }
}

/**
 * Dialog with an image, a title, an optional description, a primary button and an optional
 * secondary button. Shows nothing unless dialogState.showDialog is true. The primary button runs
 * dialogState.positiveAction and the secondary one dialogState.negativeAction; back press and
 * outside clicks call onDismissRequest only when the state is cancellable.
 */
@Composable
fun GenericWithImageDialog(
    dialogState: DialogState,
    image: Painter,
    title: String,
    positiveText: String,
    negativeText: String? = null,
    description: String? = null,
    titleStyle: TextStyle = SubHeaderDialog,
    onDismissRequest: () -> Unit = {},
    descriptionStyle: TextStyle = Body1Regular
) {
    // Unlike GenericDialog, neither button here calls onDismissRequest. After a click the dialog
    // stays up unless the actions lead the caller to set showDialog false.
    if (!dialogState.showDialog) return
    DialogFrame(dialogState, onDismissRequest) {
        Image(
            painter = image,
            contentDescription = null,
            modifier = Modifier.size(x8LargeSpace).testTag("dialog_image")
        )
        Spacer(modifier = Modifier.height(SmallSpace))
        DialogTitle(title, titleStyle)
        // Both null and an empty string skip the description together with its spacer; inside the
        // branch description is smart-cast to String.
        if (!description.isNullOrEmpty()) {
            Spacer(modifier = Modifier.height(ExtraSmallSpace))
            DialogText(description, descriptionStyle)
        }
        DialogButtons(
            positiveText = positiveText,
            negativeText = negativeText,
            onPositiveClick = dialogState.positiveAction,
            onNegativeClick = dialogState.negativeAction
        )
    }
}

/**
 * Dialog with a title, a message and two buttons, where the caller chooses what the secondary
 * button does (negativeClick, dialogState.negativeAction by default). The primary button runs
 * dialogState.positiveAction; back press and outside clicks run negativeClick when cancellable.
 */
@Composable
fun GenericWithMessageDialogCustomDismissAction(
    dialogState: DialogState,
    title: String,
    message: String,
    positiveText: String,
    negativeText: String,
    negativeClick: () -> Unit = dialogState.negativeAction
) {
    if (!dialogState.showDialog) return
    // negativeClick serves as both the dismiss request and the secondary button, so back press, an
    // outside tap and that button all do the same thing. A non-cancellable state leaves only the
    // button.
    DialogFrame(dialogState, negativeClick) {
        DialogTitle(title, SubHeaderDialog)
        Spacer(modifier = Modifier.height(ExtraSmallSpace))
        DialogText(message, Body1Regular)
        DialogButtons(
            positiveText = positiveText,
            negativeText = negativeText,
            onPositiveClick = dialogState.positiveAction,
            onNegativeClick = negativeClick
        )
    }
}

/**
 * A radio button with its label, for choices inside a dialog. The whole row is selectable.
 */
@Composable
fun DialogRadioButton(
    onClick: () -> Unit,
    selected: Boolean,
    text: String,
    testTag: String
) {
    // The row carries the selection and the radio-button role. The RadioButton gets onClick null,
    // so it is only drawn and takes no taps or focus apart from the row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .selectable(selected = selected, role = Role.RadioButton, onClick = onClick)
            .padding(vertical = ExtraSmallSpace)
            .testTag(testTag),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(
            selected = selected,
            onClick = null,
            colors = RadioButtonDefaults.colors(selectedColor = Gold, unselectedColor = NeutralGrey)
        )
        Text(
            modifier = Modifier.padding(start = ExtraSmallSpace),
            text = text,
            color = DarkGrey,
            style = Body2Regular
        )
    }
}

/**
 * An info icon that shows message in a tooltip when clicked.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DialogTooltipContainer(
    message: String,
    tooltipState: TooltipState,
    scope: CoroutineScope,
    testTag: String,
    modifier: Modifier = Modifier,
    image: Int = R.drawable.ic_info
) {
    // Shares tooltipState with the TooltipBox below, so the announcement follows the same
    // visibility the box shows.
    AddTalkbackForTooltip(tooltipState, message)
    // focusable false leaves touches and accessibility focus with the screen while the tooltip is
    // up; the spoken message comes from AddTalkbackForTooltip instead.
    TooltipBox(
        positionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider(),
        tooltip = {
            PlainTooltip { Text(text = message, style = Body2Regular) }
        },
        state = tooltipState,
        focusable = false
    ) {
        // A tap launches the suspend block that showContainerTooltip builds for tooltipState. It
        // runs in the caller's scope, so it is cancelled along with that scope. The icon's content
        // description is the message itself.
        Icon(
            painter = painterResource(image),
            contentDescription = message,
            tint = DarkGrey,
            modifier = modifier
                .size(MediumSpace)
                .clickable(role = Role.Button) { scope.launch(block = showContainerTooltip(tooltipState)) }
                .testTag(testTag)
        )
    }
}

/**
 * Reads text aloud through the accessibility service each time the tooltip becomes visible.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddTalkbackForTooltip(tooltipState: TooltipState, text: String) {
    val view = LocalView.current
    // Keyed on isVisible, the effect restarts on every change and announces only when the new
    // value is true, including when it is already true on first composition. If text changes while
    // the tooltip stays visible, it is not announced again.
    LaunchedEffect(tooltipState.isVisible) {
        if (tooltipState.isVisible) {
            view.announceForAccessibility(text)
        }
    }
}

/**
 * Wraps content in the dialog window and a white rounded card. dismissOnBackPress and
 * dismissOnClickOutside follow isCancellable, and the onDismissRequest lambda checks it again, so
 * onDismissRequest never runs for a non-cancellable state.
 */
@Composable
private fun DialogFrame(
    dialogState: DialogState,
    onDismissRequest: () -> Unit,
    content: @Composable () -> Unit
) {
    Dialog(
        onDismissRequest = { if (dialogState.isCancellable) onDismissRequest() },
        properties = DialogProperties(
            dismissOnBackPress = dialogState.isCancellable,
            dismissOnClickOutside = dialogState.isCancellable
        )
    ) {
        Surface(
            modifier = Modifier.padding(SmallSpace),
            shape = RoundedCornerShape(Small),
            color = White
        ) {
            // Children are centred horizontally, and the card's height wraps its content.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = MediumSpace, vertical = SmallSpace),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                content()
            }
        }
    }
}

/**
 * The primary button is always shown. The secondary one appears for any non-null negativeText, an
 * empty string included; RewardsFeedbackDialog maps empty text to null to hide it.
 */
@Composable
private fun DialogButtons(
    positiveText: String,
    negativeText: String?,
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit
) {
    Column(
        modifier = Modifier.padding(vertical = SmallSpace),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LargePrimaryButton(
            modifier = Modifier.padding(horizontal = dimens.medium),
            text = positiveText,
            onClick = onPositiveClick,
            testTag = "dialog_buttons_confirm",
            style = ButtonStyle(textStyle = Body1Bold)
        )
        if (negativeText != null) {
            Spacer(modifier = Modifier.height(SmallSpace))
            LargeSecondaryButton(
                modifier = Modifier
                    .padding(horizontal = dimens.medium)
                    .shadow(elevation = BorderWidth, shape = RoundedCTAShape, ambientColor = GreyShadow),
                text = negativeText,
                onClick = onNegativeClick,
                testTag = "dialog_buttons_negative",
                style = ButtonStyle(textStyle = Body1Bold)
            )
        }
    }
}

/**
 * DialogTitle and DialogText differ only in their test tags, dialog_title and dialog_message; both
 * draw centred dark grey text in the given style.
 */
@Composable
private fun DialogTitle(text: String, style: TextStyle) {
    Text(
        modifier = Modifier.testTag("dialog_title"),
        text = text,
        color = DarkGrey,
        textAlign = TextAlign.Center,
        style = style
    )
}

@Composable
private fun DialogText(text: String, style: TextStyle) {
    Text(
        modifier = Modifier.testTag("dialog_message"),
        text = text,
        color = DarkGrey,
        textAlign = TextAlign.Center,
        style = style
    )
}
