/*
 * Draws outlined and filled text buttons on top of Material 3 TextButton, plus variants with a
 * different corner shape and design previews. PotbellyBorderButton and PotbellyFilledButton do all
 * the drawing. Each remembers an interaction source, reads its pressed flag, and picks gold,
 * pressedGold or lightGrey from the enabled and pressed flags. The four cut variants only copy the
 * style with a fixed shape and the caller's text style, copy the default boolean state with the
 * caller's layout flags, and delegate. Test tags come from the caller's tag plus fixed suffixes,
 * so the button and its label can be found apart.
 */
@file:JvmName("PotbellyFilledButtonKt")

package com.mobile.potbelly.compose.ui.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.mobile.potbelly.compose.resources.PotbellyUITheme
import com.mobile.potbelly.compose.resources.borderWidth
import com.mobile.potbelly.compose.resources.colors
import com.mobile.potbelly.compose.resources.gold
import com.mobile.potbelly.compose.resources.lightGrey
import com.mobile.potbelly.compose.resources.pressedGold
import com.mobile.potbelly.compose.resources.roundedButtonShape
import com.mobile.potbelly.compose.resources.roundedEndButtonShape
import com.mobile.potbelly.compose.resources.roundedStartButtonShape

/**
 * Sample label shared by every preview below.
 */
private const val DEFAULT_TEXT = "ADD ITEM  \$6.95"

/**
 * Reads the theme's titleMedium typography, so it must run inside a composable under a
 * MaterialTheme; the third value is zero padding.
 */
@Composable
fun defaultFilledButtonStyle(): ButtonStyle =
    ButtonStyle(MaterialTheme.typography.titleMedium, roundedButtonShape, PaddingValues(0.dp))

@Composable
fun PotbellyBorderButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    style: ButtonStyle = defaultFilledButtonStyle(),
    state: ButtonBooleanState = defaultPrimaryButtonBooleanState(),
    testTag: String
) {
    // Tracks presses so the outline can switch to the pressed gold shade
    val interactionSource = remember { MutableInteractionSource() }
    // Delegated state: when a press starts or ends, this composable recomposes, so the outline
    // colour follows the finger.
    val isPressed by interactionSource.collectIsPressedAsState()
    // The caller's modifier comes first and the full-width modifier before the border, so the
    // outline is drawn around the widened bounds. Modifier itself is the empty modifier, so the
    // else branch adds nothing.
    TextButton(
        onClick = { onClick() },
        modifier = modifier
            .then(if (state.fillMaxWidth) Modifier.fillMaxWidth() else Modifier)
            .border(
                borderWidth,
                if (state.enabled) {
                    // Only reached while enabled; a disabled button never shows the pressed shade,
                    // even if touched.
                    if (isPressed) pressedGold else gold
                } else {
                    // Any disabled button gets the grey outline, whatever the pressed state.
                    lightGrey
                },
                style.shape
            )
            .testTag("${testTag}_button"),
        enabled = state.enabled,
        shape = style.shape,
        interactionSource = interactionSource
    ) {
        // With singleLine true, a long label is cut to one line ending in an ellipsis; with false,
        // maxLines is Int.MAX_VALUE, so the label wraps and is effectively never cut. A testTag of
        // "save" yields "save_button_text" here and "save_button" on the button.
        Text(
            text = text,
            modifier = Modifier.testTag("${testTag}_button_text"),
            color = colors.onBackground,
            fontWeight = style.textStyle.fontWeight,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = if (!state.singleLine) Int.MAX_VALUE else 1,
            style = style.textStyle
        )
    }
}

@Composable
fun PotbellyBorderCutLeftButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    textStyle: TextStyle = MaterialTheme.typography.titleMedium,
    style: ButtonStyle = defaultFilledButtonStyle(),
    fillMaxWidth: Boolean = true,
    singleLine: Boolean = true,
    testTag: String
) {
    // Keeps the caller's style except text style and shape, which always become
    // roundedEndButtonShape. Enabled is not a parameter here, so it stays whatever
    // defaultPrimaryButtonBooleanState gives.
    PotbellyBorderButton(
        modifier,
        text,
        onClick,
        style.copy(textStyle = textStyle, shape = roundedEndButtonShape),
        defaultPrimaryButtonBooleanState().copy(fillMaxWidth = fillMaxWidth, singleLine = singleLine),
        testTag
    )
}

@Composable
fun PotbellyBorderCutRightButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    textStyle: TextStyle = MaterialTheme.typography.titleMedium,
    fillMaxWidth: Boolean = true,
    singleLine: Boolean = true,
    testTag: String
) {
    // Unlike the cut-left variant, there is no style parameter: the default style is copied with
    // roundedStartButtonShape, so its padding can't be changed by callers.
    PotbellyBorderButton(
        modifier,
        text,
        onClick,
        defaultFilledButtonStyle().copy(textStyle = textStyle, shape = roundedStartButtonShape),
        defaultPrimaryButtonBooleanState().copy(fillMaxWidth = fillMaxWidth, singleLine = singleLine),
        testTag
    )
}

@Composable
fun PotbellyFilledButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    style: ButtonStyle = defaultFilledButtonStyle(),
    state: ButtonBooleanState = defaultPrimaryButtonBooleanState(),
    testTag: String
) {
    // Tracks presses so the fill and outline can switch to the pressed gold shade
    val interactionSource = remember { MutableInteractionSource() }
    // Same pressed tracking as the border button; here it drives both the fill and the outline.
    val isPressed by interactionSource.collectIsPressedAsState()
    // The background is clipped to style.shape, so the fill's corners match the TextButton shape
    // and the border drawn on it.
    TextButton(
        onClick = { onClick() },
        modifier = modifier
            .then(if (state.fillMaxWidth) Modifier.fillMaxWidth() else Modifier)
            .background(
                if (state.enabled) {
                    // The fill and the border (below) use the same colour choice, so the button
                    // reads as one solid block in every state.
                    if (isPressed) pressedGold else gold
                } else {
                    // Disabled buttons are filled grey.
                    lightGrey
                },
                style.shape
            )
            .testTag("${testTag}_button"),
        enabled = state.enabled,
        shape = style.shape,
        border = BorderStroke(
            borderWidth,
            if (state.enabled) {
                // The colour is computed again rather than shared with the fill; a change to one
                // branch must be mirrored in the other to keep them equal.
                if (isPressed) pressedGold else gold
            } else {
                // Disabled buttons get a grey outline.
                lightGrey
            }
        ),
        interactionSource = interactionSource
    ) {
        Text(
            text = text,
            modifier = Modifier.testTag("${testTag}_button_text"),
            color = colors.onBackground,
            fontWeight = style.textStyle.fontWeight,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = if (!state.singleLine) Int.MAX_VALUE else 1,
            style = style.textStyle
        )
    }
}

/**
 * The only cut variant that passes an enabled flag, taken from the shared object together with the
 * two layout flags.
 */
@Composable
fun PotbellyFilledCutLeftButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    textStyle: TextStyle = MaterialTheme.typography.titleMedium,
    style: ButtonStyle = defaultFilledButtonStyle(),
    shared: PotbellyFilledButtonBoolean = PotbellyFilledButtonBoolean(),
    testTag: String
) {
    // The shape is forced to roundedEndButtonShape whatever shape the style carried.
    PotbellyFilledButton(
        modifier,
        text,
        onClick,
        style.copy(textStyle = textStyle, shape = roundedEndButtonShape),
        defaultPrimaryButtonBooleanState().copy(
            enabled = shared.enabled,
            fillMaxWidth = shared.fillMaxWidth,
            singleLine = shared.singleLine
        ),
        testTag
    )
}

@Composable
fun PotbellyFilledCutRightButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    textStyle: TextStyle = MaterialTheme.typography.titleMedium,
    style: ButtonStyle = defaultFilledButtonStyle(),
    fillMaxWidth: Boolean = true,
    singleLine: Boolean = true,
    testTag: String
) {
    // Enabled comes from the default state; only width and line mode follow the caller.
    PotbellyFilledButton(
        modifier,
        text,
        onClick,
        style.copy(textStyle = textStyle, shape = roundedStartButtonShape),
        defaultPrimaryButtonBooleanState().copy(fillMaxWidth = fillMaxWidth, singleLine = singleLine),
        testTag
    )
}

/**
 * Previews use the fixed tag "preview", so they render with tags such as "preview_button".
 */
@Preview
@Composable
private fun IgniteBorderCutRightPreview() {
    // The theme wrapper supplies the MaterialTheme typography that the default style reads.
    PotbellyUITheme {
        PotbellyBorderCutRightButton(text = DEFAULT_TEXT, onClick = {}, testTag = "preview")
    }
}

/**
 * Renders the outlined button with roundedEndButtonShape and default flags.
 */
@Preview
@Composable
private fun IgniteCutBorderButtonRoundedEndSelectedPreview() {
    PotbellyUITheme {
        PotbellyBorderCutLeftButton(text = DEFAULT_TEXT, onClick = {}, testTag = "preview")
    }
}

@Preview
@Composable
private fun IgniteCutBorderButtonRoundedStartSelectedPreview() {
    PotbellyUITheme {
        PotbellyBorderCutRightButton(text = DEFAULT_TEXT, onClick = {}, testTag = "preview")
    }
}

/**
 * Renders the filled variant with a default PotbellyFilledButtonBoolean for its flags.
 */
@Preview
@Composable
private fun IgniteCutFilledButtonRoundedEndSelectedPreview() {
    PotbellyUITheme {
        PotbellyFilledCutLeftButton(text = DEFAULT_TEXT, onClick = {}, testTag = "preview")
    }
}

/**
 * Renders the filled button with roundedStartButtonShape, full width and one line.
 */
@Preview
@Composable
private fun IgniteCutFilledButtonRoundedStartPreview() {
    PotbellyUITheme {
        PotbellyFilledCutRightButton(text = DEFAULT_TEXT, onClick = {}, testTag = "preview")
    }
}

@Preview
@Composable
private fun IgniteCutFilledButtonRoundedStartSelectedPreview() {
    PotbellyUITheme {
        PotbellyFilledCutRightButton(text = DEFAULT_TEXT, onClick = {}, testTag = "preview")
    }
}

@Preview
@Composable
private fun IgniteFilledCutRightPreview() {
    PotbellyUITheme {
        PotbellyFilledCutRightButton(text = DEFAULT_TEXT, onClick = {}, testTag = "preview")
    }
}

/**
 * Outlined roundedEndButtonShape variant with default text style.
 */
@Preview
@Composable
private fun PotbellyBorderCutLeftPreview() {
    PotbellyUITheme {
        PotbellyBorderCutLeftButton(text = DEFAULT_TEXT, onClick = {}, testTag = "preview")
    }
}

@Preview
@Composable
private fun PotbellyCutBorderButtonRoundedEndPreview() {
    PotbellyUITheme {
        PotbellyBorderCutLeftButton(text = DEFAULT_TEXT, onClick = {}, testTag = "preview")
    }
}

@Preview
@Composable
private fun PotbellyCutFilledButtonRoundedEndPreview() {
    PotbellyUITheme {
        PotbellyFilledCutLeftButton(text = DEFAULT_TEXT, onClick = {}, testTag = "preview")
    }
}

/**
 * Filled roundedEndButtonShape variant; its enabled state depends on PotbellyFilledButtonBoolean's
 * default.
 */
@Preview
@Composable
private fun PotbellyFilledCutLeftPreview() {
    PotbellyUITheme {
        PotbellyFilledCutLeftButton(text = DEFAULT_TEXT, onClick = {}, testTag = "preview")
    }
}
