/*
 * Builds fixed sample state for Compose previews: a quantity picker that starts at 10 with add and
 * subtract callbacks that do nothing, and a product customization state filled from the preview
 * menu product and its option items. The same picker instance is passed into the product state, so
 * both refer to one quantity state object. The JvmName annotation sets the name of the Java class
 * that holds these top-level values.
 */
@file:JvmName("QuantityPickerPreviewDataKt")

package com.mobile.potbelly.compose.utils.quantity

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import com.mobile.potbelly.compose.menu.product.ComboPagePositionData
import com.mobile.potbelly.compose.menu.product.DressingChangeDialog
import com.mobile.potbelly.compose.menu.product.ProductCustomizationState
import com.mobile.potbelly.compose.menu.product.optionClickCallbacksPreview
import com.mobile.potbelly.compose.menu.product.toProductChoiceList
import com.mobile.potbelly.compose.utils.preview.menu.menuOptionsPreviewItems
import com.mobile.potbelly.compose.utils.preview.menu.menuPreviewProduct1

/**
 * Both click handlers are empty lambdas, so clicking never changes the count, and a preview shows
 * 10 unless code writes to quantity directly.
 */
val quantityPickerPreviewData = QuantityPickerState(
    uniqueId = mutableStateOf(""),
    quantity = mutableIntStateOf(10),
    onAddClick = { },
    onSubtractClick = { })

// Sample product customization state for previews; every callback is a no-op.
var pdpPreview = ProductCustomizationState(
    mutableStateOf(menuPreviewProduct1),
    mutableStateOf(menuOptionsPreviewItems),
    mutableStateOf(menuOptionsPreviewItems.toProductChoiceList()),
    optionClickCallbacksPreview,
    mutableStateOf(""),
    mutableStateOf("Product Name"),
    mutableStateOf("Description"),
    mutableStateOf(""),
    mutableStateOf(true),
    { },
    mutableStateOf(""),
    { },
    quantityPickerPreviewData,
    { },
    { },
    { _, _ -> },
    mutableStateOf(false),
    mutableStateOf(false),
    mutableStateOf(null),
    { },
    { },
    mutableStateOf(false),
    mutableStateOf(false),
    mutableStateOf(""),
    mutableStateOf(""),
    { },
    { },
    mutableStateOf(""),
    mutableStateOf(false),
    { },
    mutableStateOf(hashMapOf()),
    mutableStateOf(ComboPagePositionData()),
    mutableStateOf(false),
    mutableStateOf(0),
    mutableStateOf(false),
    { },
    { _, _, _, _ -> },
    { _, _, _ -> },
    { },
    mutableStateOf(false),
    { },
    mutableStateOf(DressingChangeDialog()),
    { },
    mutableStateOf(false)
)
