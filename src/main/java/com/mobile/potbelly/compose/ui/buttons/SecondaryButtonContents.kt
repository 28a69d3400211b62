/*
 * Renders LargeSecondaryButton, SmallSecondaryButton and SmallThinSecondaryButton twice each,
 * always with the same label, an empty test tag and a no-op click. The WithState functions build a
 * ButtonBooleanState starting at false and pass it as state.
 */
package com.mobile.potbelly.compose.ui.buttons

import androidx.compose.runtime.Composable

@Composable
internal fun largeSecondaryWithStateContent() {
    // The state is created directly rather than remembered, so each recomposition passes a new
    // instance that starts at false again.
    val state = ButtonBooleanState(false)
    LargeSecondaryButton(
        text = "Add item  $6.95",
        onClick = {},
        testTag = "",
        state = state,
    )
}

@Composable
internal fun smallSecondaryWithStateContent() {
    val state = ButtonBooleanState(false)
    SmallSecondaryButton(
        text = "Add item  $6.95",
        onClick = {},
        testTag = "",
        state = state,
    )
}

@Composable
internal fun smallThinSecondaryWithStateContent() {
    val state = ButtonBooleanState(false)
    SmallThinSecondaryButton(
        text = "Add item  $6.95",
        onClick = {},
        testTag = "",
        state = state,
    )
}

@Composable
internal fun largeSecondaryContent() {
    // Omits state, so the parameter's default stays in effect.
    LargeSecondaryButton(
        text = "Add item  $6.95",
        onClick = {},
        testTag = "",
    )
}

@Composable
internal fun smallSecondaryContent() {
    SmallSecondaryButton(
        text = "Add item  $6.95",
        onClick = {},
        testTag = "",
    )
}

@Composable
internal fun smallThinSecondaryContent() {
    SmallThinSecondaryButton(
        text = "Add item  $6.95",
        onClick = {},
        testTag = "",
    )
}
