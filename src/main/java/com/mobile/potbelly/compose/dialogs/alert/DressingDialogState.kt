/*
 * Holds the visibility, cancel setting and callbacks of a dialog whose positive action receives a
 * product option group and option.
 */
package com.mobile.potbelly.compose.dialogs.alert

import com.mobile.potbelly.compose.menu.product.ProductOptionGroupUIModel
import com.mobile.potbelly.compose.menu.product.ProductOptionsUIModel

/**
 * Defaults give a hidden, cancellable dialog whose actions do nothing.
 */
data class DressingDialogState(
    val isCancellable: Boolean = true,
    val positiveAction: (ProductOptionGroupUIModel, ProductOptionsUIModel) -> Unit = { _, _ -> },
    val negativeAction: () -> Unit = { },
    val showDialog: Boolean = false
)
