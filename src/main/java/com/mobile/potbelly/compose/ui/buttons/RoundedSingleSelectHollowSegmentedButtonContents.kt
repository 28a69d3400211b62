/*
 * Renders RoundedSingleSelectHollowSegmentedButton with indices 0, 1 and 2, one per entry of a
 * three-item list, each time with "preview" and a no-op callback, plus an empty composable. Each
 * function builds its own list, so edits don't carry over.
 */
package com.mobile.potbelly.compose.ui.buttons

import androidx.compose.runtime.Composable

@Composable
internal fun hollowSegmentedIndex0Content() {
    val options = listOf("Skinny", "Original", "Big")
    RoundedSingleSelectHollowSegmentedButton(
        0,
        options,
        "preview",
        {},
    )
}

@Composable
internal fun hollowSegmentedIndex1Content() {
    val options = listOf("Skinny", "Original", "Big")
    RoundedSingleSelectHollowSegmentedButton(
        1,
        options,
        "preview",
        {},
    )
}

@Composable
internal fun hollowSegmentedIndex2Content() {
    val options = listOf("Skinny", "Original", "Big")
    RoundedSingleSelectHollowSegmentedButton(
        2,
        options,
        "preview",
        {},
    )
}

@Composable
internal fun emptyHollowSegmentedContent() {
}
