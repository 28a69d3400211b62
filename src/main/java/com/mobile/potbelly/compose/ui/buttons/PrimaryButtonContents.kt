package com.mobile.potbelly.compose.ui.buttons

import androidx.compose.runtime.Composable

@Composable
internal fun largePrimaryWithStateContent() {
    // A new state starting at false is passed explicitly; the functions below without "WithState"
    // omit state.
    val state = ButtonBooleanState(false)
    LargePrimaryButton(
        text = "Add item  $6.95",
        onClick = {},
        testTag = "",
        state = state,
    )
}

@Composable
internal fun smallPrimaryWithStateContent() {
    val state = ButtonBooleanState(false)
    SmallPrimaryButton(
        text = "Add item  $6.95",
        onClick = {},
        testTag = "",
        state = state,
    )
}

@Composable
internal fun smallThinPrimaryWithStateContent() {
    val state = ButtonBooleanState(false)
    SmallThinPrimaryButton(
        text = "Add item  $6.95",
        onClick = {},
        testTag = "",
        state = state,
    )
}

@Composable
internal fun largePrimaryContent() {
    // No state argument, so the button's own default for that parameter applies.
    LargePrimaryButton(
        text = "Add item  $6.95",
        onClick = {},
        testTag = "",
    )
}

@Composable
internal fun smallPrimaryContent() {
    SmallPrimaryButton(
        text = "Add item  $6.95",
        onClick = {},
        testTag = "",
    )
}

@Composable
internal fun smallThinPrimaryContent() {
    SmallThinPrimaryButton(
        text = "Add item  $6.95",
        onClick = {},
        testTag = "",
    )
}
