/*
 * Renders one button variant per composable, each with fixed text, a no-op click and an empty test
 * tag. The four cut functions call their dedicated left or right filled and border buttons with
 * just those three arguments. The rest call PotbellyFilledButton or PotbellyBorderButton with a
 * copy of defaultFilledButtonStyle whose shape is set to roundedStartButtonShape or
 * roundedEndButtonShape. Only the two Primary functions also pass defaultPrimaryButtonBooleanState
 * as state, while every other call leaves state at its parameter default.
 */
package com.mobile.potbelly.compose.ui.buttons

import androidx.compose.runtime.Composable
import com.mobile.potbelly.compose.resources.roundedEndButtonShape
import com.mobile.potbelly.compose.resources.roundedStartButtonShape

@Composable
internal fun filledCutLeftContent() {
    // The cut buttons get no style or state argument, so their own parameter defaults decide shape
    // and look.
    PotbellyFilledCutLeftButton(
        text = "cut left button unselected",
        onClick = {},
        testTag = "",
    )
}

@Composable
internal fun filledCutRightSelectedContent() {
    PotbellyFilledCutRightButton(
        text = "cut right button selected",
        onClick = {},
        testTag = "",
    )
}

@Composable
internal fun borderCutLeftUnselectedContent() {
    PotbellyBorderCutLeftButton(
        text = "cut left button unselected",
        onClick = {},
        testTag = "",
    )
}

@Composable
internal fun borderCutRightContent() {
    PotbellyBorderCutRightButton(
        text = "cut right button selected",
        onClick = {},
        testTag = "",
    )
}

@Composable
internal fun filledStartButtonContent() {
    // copy() keeps every other field of the default filled style and replaces only the shape; the
    // start and end variants differ only in which shape goes in.
    PotbellyFilledButton(
        text = "ADD ITEM  $6.95",
        onClick = {},
        style = defaultFilledButtonStyle().copy(shape = roundedStartButtonShape),
        testTag = "",
    )
}

@Composable
internal fun filledStartPrimaryButtonContent() {
    // Same arguments as filledStartButtonContent, plus defaultPrimaryButtonBooleanState as
    // state.
    PotbellyFilledButton(
        text = "ADD ITEM  $6.95",
        onClick = {},
        style = defaultFilledButtonStyle().copy(shape = roundedStartButtonShape),
        state = defaultPrimaryButtonBooleanState(),
        testTag = "",
    )
}

@Composable
internal fun filledEndButtonContent() {
    PotbellyFilledButton(
        text = "ADD ITEM  $6.95",
        onClick = {},
        style = defaultFilledButtonStyle().copy(shape = roundedEndButtonShape),
        testTag = "",
    )
}

@Composable
internal fun borderStartPrimaryButtonContent() {
    PotbellyBorderButton(
        text = "ADD ITEM  $6.95",
        onClick = {},
        style = defaultFilledButtonStyle().copy(shape = roundedStartButtonShape),
        state = defaultPrimaryButtonBooleanState(),
        testTag = "",
    )
}

@Composable
internal fun borderEndButtonContent() {
    PotbellyBorderButton(
        text = "ADD ITEM  $6.95",
        onClick = {},
        style = defaultFilledButtonStyle().copy(shape = roundedEndButtonShape),
        testTag = "",
    )
}

@Composable
internal fun addItemFilledContent() {
    // Passes the same arguments as filledEndButtonContent.
    PotbellyFilledButton(
        text = "ADD ITEM  $6.95",
        onClick = {},
        style = defaultFilledButtonStyle().copy(shape = roundedEndButtonShape),
        testTag = "",
    )
}

@Composable
internal fun textContent() {
    // Passes the same arguments as borderEndButtonContent.
    PotbellyBorderButton(
        text = "ADD ITEM  $6.95",
        onClick = {},
        style = defaultFilledButtonStyle().copy(shape = roundedEndButtonShape),
        testTag = "",
    )
}
