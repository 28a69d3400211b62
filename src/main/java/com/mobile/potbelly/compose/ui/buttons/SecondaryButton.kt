/*
 * Draws the app's secondary, gold-outlined buttons in Compose. SecondaryButton wraps Material3
 * OutlinedButton, and LargeSecondaryButton and SmallSecondaryButton only add size modifiers before
 * handing off to it. SmallThinSecondaryButton builds its own look from two nested Boxes: an outer
 * clickable touch target and an inner drawn pill. The two boxes share one
 * MutableInteractionSource, so a press anywhere in the outer box recolours the inner one. Each
 * button reads its flags from a ButtonBooleanState and its text styling from a ButtonStyle, and
 * the two default-state factories supply starting flags that the previews copy and override.
 */
package com.mobile.potbelly.compose.ui.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import com.mobile.potbelly.compose.resources.Body3Bold
import com.mobile.potbelly.compose.resources.ButtonClickableHeight
import com.mobile.potbelly.compose.resources.ButtonText
import com.mobile.potbelly.compose.resources.DarkGrey
import com.mobile.potbelly.compose.resources.Gold
import com.mobile.potbelly.compose.resources.LightGrey
import com.mobile.potbelly.compose.resources.NeutralGrey
import com.mobile.potbelly.compose.resources.PotbellyUITheme
import com.mobile.potbelly.compose.resources.PressedGold
import com.mobile.potbelly.compose.resources.RoundedCTAShape
import com.mobile.potbelly.compose.resources.SecondaryButtonBorderWidth
import com.mobile.potbelly.compose.resources.SmallSpace
import com.mobile.potbelly.compose.resources.SmallThinButtonClickableHeight
import com.mobile.potbelly.compose.resources.SubHeader2
import com.mobile.potbelly.compose.resources.Transparent
import com.mobile.potbelly.compose.resources.White
import com.mobile.potbelly.compose.resources.X3LargeSpace
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.utils.extensions.addShadowToTwoState

/**
 * Starting flags for the outlined variants: enabled, no shadow and not stretched. Callers change
 * single flags with copy, as the disabled previews do.
 */
fun defaultSecondaryButtonBooleanState() =
    ButtonBooleanState(enabled = true, addShadow = false, fillMaxWidth = false)

// Basic Secondary Button that has state for pressed colours
@Composable
fun SecondaryButton(
    modifier: Modifier = Modifier,
    text: String,
    testTag: String,
    onClick: () -> Unit,
    state: ButtonBooleanState = defaultSecondaryButtonBooleanState(),
    style: ButtonStyle = ButtonStyle(),
) {
    // Remembered so the same source survives recomposition. It is handed to OutlinedButton below,
    // which emits the press interactions that isPressed reads.
    val interactionSource = remember { MutableInteractionSource() }
    // Becomes true while a press is in progress and recomposes the button, so the border colour
    // tracks the finger.
    val isPressed by interactionSource.collectIsPressedAsState()
    // Disabled wins over pressed, so a disabled button keeps the LightGrey border even when
    // touched. An enabled button that is held down gets PressedGold, and Gold otherwise.
    val borderColor =
        if (state.enabled) {
            if (isPressed) {
                PressedGold
            } else {
                Gold
            }
        } else {
            LightGrey
        }

    // The background stays White in both states. Only the label colour changes: DarkGrey when
    // enabled and NeutralGrey when disabled.
    val colors =
        ButtonDefaults.outlinedButtonColors(
            containerColor = White,
            contentColor = DarkGrey,
            disabledContainerColor = White,
            disabledContentColor = NeutralGrey,
        )

    // Every state gets the same dimens.space0dot5 elevation, so a shadowed button does not rise or
    // sink on press, focus or hover.
    val elevation =
        if (state.addShadow) {
            ButtonDefaults.buttonElevation(
                defaultElevation = dimens.space0dot5,
                pressedElevation = dimens.space0dot5,
                focusedElevation = dimens.space0dot5,
                hoveredElevation = dimens.space0dot5,
                disabledElevation = dimens.space0dot5,
            )
        } else {
            // A null elevation makes OutlinedButton draw no shadow at all.
            null
        }

    val shape = style.shape

    // The enabled flag makes OutlinedButton ignore clicks and use the disabled colours. The border
    // colour is worked out above from the same flag.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.testTag(testTag),
        enabled = state.enabled,
        shape = shape,
        colors = colors,
        elevation = elevation,
        border = BorderStroke(SecondaryButtonBorderWidth, borderColor),
        interactionSource = interactionSource,
    ) {
        // A maxLines of 1 is what lets Ellipsis cut off a long label. With singleLine false, the
        // text wraps onto as many lines as it needs.
        Text(
            text,
            modifier = style.internalPadding?.let {
                // A null internalPadding leaves the text with no extra padding, so only
                // OutlinedButton's own content padding insets it.
                Modifier.padding(it)
            } ?: Modifier,
            fontWeight = style.textStyle.fontWeight,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            style = style.textStyle,
            maxLines = if (state.singleLine) 1 else Int.MAX_VALUE,
        )
    }
}

/**
 * Preview of the full-width disabled state, which shows the grey border and the NeutralGrey label.
 */
@Composable
@Preview
private fun LargeDisabledSecondaryPreview() {
    PotbellyUITheme {
        LargeSecondaryButton(
            text = "A secondary button",
            testTag = "previewLargeSecondary",
            state = defaultSecondaryButtonBooleanState().copy(enabled = false, fillMaxWidth = true),
            onClick = { },
        )
    }
}

/**
 * Preview with the default flags: enabled, flat and sized to its label.
 */
@Composable
@Preview
private fun LargeSecondaryPreview() {
    PotbellyUITheme {
        LargeSecondaryButton(
            text = "A secondary button",
            testTag = "previewLargeSecondary",
            onClick = { },
        )
    }
}

/**
 * Large variant. It forces a minimum height of ButtonClickableHeight and then either stretches to
 * the parent's width or uses that same value as its minimum width, so a short label still gives a
 * button at least as wide as it is tall.
 */
@Composable
fun LargeSecondaryButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    testTag: String,
    state: ButtonBooleanState = defaultSecondaryButtonBooleanState(),
    style: ButtonStyle = ButtonStyle(textStyle = ButtonText),
) {
    val mod = modifier.heightIn(min = ButtonClickableHeight).then(
        if (state.fillMaxWidth) {
            Modifier.fillMaxWidth()
        } else {
            Modifier.widthIn(min = ButtonClickableHeight)
        },
    )

    SecondaryButton(
        modifier = mod,
        text = text,
        testTag = testTag,
        onClick = onClick,
        state = state,
        style = style,
    )
}

/**
 * Preview of the small variant with its default flags.
 */
@Composable
@Preview
private fun SmallSecondaryPreview() {
    PotbellyUITheme {
        SmallSecondaryButton(
            text = "Small Secondary button",
            testTag = "previewSmallSecondary",
            onClick = { },
        )
    }
}

/**
 * Small variant. It adds only a minimum height of ButtonClickableHeight, so its width follows the
 * label and the caller's modifier. Its default ButtonStyle is built from SubHeader2.
 */
@Composable
fun SmallSecondaryButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    testTag: String,
    state: ButtonBooleanState = defaultSecondaryButtonBooleanState(),
    style: ButtonStyle = ButtonStyle(SubHeader2),
) {
    SecondaryButton(
        modifier = modifier.heightIn(min = ButtonClickableHeight),
        text = text,
        testTag = testTag,
        onClick = onClick,
        state = state,
        style = style,
    )
}

/**
 * Preview of the small variant with enabled turned off.
 */
@Composable
@Preview
private fun SmallDisabledSecondaryPreview() {
    PotbellyUITheme {
        SmallSecondaryButton(
            text = "A small secondary button",
            state = defaultSecondaryButtonBooleanState().copy(enabled = false),
            testTag = "previewSmallDisabledSecondary",
            onClick = { },
        )
    }
}

/**
 * Starting flags for SmallThinSecondaryButton: enabled, flat and limited to one line, so a long
 * label ends in an ellipsis.
 */
fun defaultSmallThinSecondaryButtonBooleanState() =
    ButtonBooleanState(enabled = true, singleLine = true, addShadow = false)

@Composable
@Preview
private fun SmallThinSecondaryButtonPreview() {
    PotbellyUITheme {
        SmallThinSecondaryButton(
            text = "A small thin secondary button",
            testTag = "previewSmallThinSecondary",
            onClick = { },
        )
    }
}

/**
 * Thin variant, drawn by hand rather than by a Material button. The height parameter sets the
 * inner pill's minimum width, not its height.
 */
@Composable
fun SmallThinSecondaryButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    testTag: String,
    state: ButtonBooleanState = defaultSmallThinSecondaryButtonBooleanState(),
    height: Dp = ButtonClickableHeight,
    contentDescription: String = "",
    style: ButtonStyle = ButtonStyle(textStyle = Body3Bold),
) {
    // One source is shared by both boxes. The outer box's clickable writes presses into it, and
    // the inner box reads them to choose its fill and border.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    // The outer box is the touch target, the inner box draws the thin button
    Box(
        modifier.background(Transparent)
            .heightIn(min = X3LargeSpace)
            .clickable(interactionSource = interactionSource, indication = null) {
                // The clickable stays active when the button is disabled, so presses are still
                // recorded. This check alone keeps onClick from running, and no ripple shows
                // because indication is null.
                if (state.enabled) {
                    onClick()
                }
            }
            .semantics {
                // The role is set here because clickable was given none, which lets accessibility
                // services announce the outer box as a button.
                role = Role.Button
            }.testTag(testTag),
        contentAlignment = Alignment.CenterStart,
    ) {
        // The inner pill is centred inside the outer box. The outer box has its own minimum height
        // of X3LargeSpace, so the touch area can be taller than what is drawn.
        Box(
            Modifier.heightIn(min = SmallThinButtonClickableHeight)
                .then(
                    if (state.fillMaxWidth && !state.addShadow) {
                        // Full width is applied only when there is no shadow. With addShadow set,
                        // the width falls back to the minimum and fillMaxWidth is passed to
                        // addShadowToTwoState instead.
                        Modifier.fillMaxWidth()
                    } else {
                        Modifier.widthIn(min = height)
                    },
                )
                .then(
                    if (state.addShadow) {
                        Modifier.addShadowToTwoState(false, state.fillMaxWidth)
                    } else {
                        Modifier
                    },
                )
                .background(White, RoundedCTAShape)
                .background(if (isPressed) LightGrey else White, RoundedCTAShape)
                .border(
                    SecondaryButtonBorderWidth,
                    if (state.enabled) {
                        // The border follows the same rule as SecondaryButton: grey when disabled,
                        // PressedGold while held and Gold otherwise. The fill above turns
                        // LightGrey on any press, even when disabled, because presses still reach
                        // the shared source.
                        if (isPressed) PressedGold else Gold
                    } else {
                        LightGrey
                    },
                    RoundedCTAShape,
                )
                .semantics {
                    // An empty contentDescription falls back to the label. With the default "" and
                    // text "Add", the pill is announced as "Add".
                    this.contentDescription = contentDescription.ifEmpty {
                        text
                    }
                }.testTag("${testTag}_text_container"),
            contentAlignment = Alignment.Center,
        ) {
            val textStyle = style.textStyle
            // The colour is set here directly because no button colour scheme applies. Tags
            // derived from testTag, such as "pay_text" for testTag "pay", let tests reach the
            // container and the label separately.
            Text(
                text,
                modifier = Modifier.padding(horizontal = SmallSpace).testTag("${testTag}_text"),
                color = if (state.enabled) DarkGrey else NeutralGrey,
                fontWeight = style.textStyle.fontWeight,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                style = textStyle,
                maxLines = if (state.singleLine) 1 else Int.MAX_VALUE,
            )
        }
    }
}

/**
 * Preview of the thin variant with enabled copied to false.
 */
@Composable
@Preview
internal fun SmallThinDisabledSecondaryButtonPreview() {
    PotbellyUITheme {
        SmallThinSecondaryButton(
            text = "A small thin secondary button",
            testTag = "previewSmallThinDisabledSecondaryButton",
            state =
                defaultSmallThinSecondaryButtonBooleanState().copy(enabled = false),
            onClick = { },
        )
    }
}
