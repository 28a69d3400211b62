/*
 * Renders RadioButtonOption and OptionModifierSingleListItem from the first entry of
 * menuOptionsPreviewItems2 together with optionPreview, with click handlers that ignore their
 * three arguments. The list item receives that entry as its optionGroup.
 */
package com.mobile.potbelly.compose.ui.buttons

import androidx.compose.runtime.Composable
import com.mobile.potbelly.compose.utils.preview.menu.menuOptionsPreviewItems2
import com.mobile.potbelly.compose.utils.preview.menu.optionPreview

@Composable
internal fun radioOptionContent() {
    // Throws if the first preview item is missing.
    val item = menuOptionsPreviewItems2[0]
    RadioButtonOption(
        item,
        optionPreview,
        0,
        onClick = { _, _, _ -> },
    )
}

@Composable
internal fun singleListItemContent() {
    val item = menuOptionsPreviewItems2[0]
    OptionModifierSingleListItem(
        optionGroup = item,
        option = optionPreview,
        onClick = { _, _, _ -> },
        testTag = "",
    )
}
