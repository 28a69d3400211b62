package com.mobile.potbelly.compose.ui.buttons

import androidx.compose.runtime.Composable
import com.mobile.potbelly.compose.menu.product.ProductOptionGroupUIModel
import com.mobile.potbelly.compose.utils.preview.menu.menuOptionsPreviewItems2
import com.mobile.potbelly.compose.utils.preview.menu.optionPreview

@Composable
internal fun radioOptionContent() {
    // Throws if the first preview item is missing or is not a ProductOptionGroupUIModel.
    val item = menuOptionsPreviewItems2[0] as ProductOptionGroupUIModel
    RadioButtonOption(
        item,
        optionPreview,
        0,
        onClick = { _, _, _ -> },
    )
}

@Composable
internal fun singleListItemContent() {
    // Same cast as radioOptionContent, so it fails the same way if the preview list changes.
    val item = menuOptionsPreviewItems2[0] as ProductOptionGroupUIModel
    OptionModifierSingleListItem(
        optionGroup = item,
        option = optionPreview,
        onClick = { _, _, _ -> },
        testTag = "",
    )
}
