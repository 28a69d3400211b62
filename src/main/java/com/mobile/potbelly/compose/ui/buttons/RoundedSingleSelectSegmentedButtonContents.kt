/*
 * Renders RoundedSingleSelectSegmentedButton with indices 0, 1 and 2, one per entry of a
 * three-item list, each with "preview" and a no-op callback, plus an empty composable. Each
 * function builds its own list, so edits don't carry over.
 */
package com.mobile.potbelly.compose.ui.buttons

import androidx.compose.runtime.Composable

@Composable
internal fun segmentedIndex0Content() {
    val options = listOf("Skinny", "Original", "Big")
    RoundedSingleSelectSegmentedButton(
        0,
        options,
        "preview",
        {},
    )
}

@Composable
internal fun segmentedIndex1Content() {
    val options = listOf("Skinny", "Original", "Big")
    RoundedSingleSelectSegmentedButton(
        1,
        options,
        "preview",
        {},
    )
}

@Composable
internal fun segmentedIndex2Content() {
    val options = listOf("Skinny", "Original", "Big")
    RoundedSingleSelectSegmentedButton(
        2,
        options,
        "preview",
        {},
    )
}

@Composable
internal fun emptySegmentedButtonContent() {
}
