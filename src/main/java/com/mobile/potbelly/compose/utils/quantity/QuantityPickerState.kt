/*
 * Holds a quantity picker's observable id and count with its click handlers.
 */
package com.mobile.potbelly.compose.utils.quantity

import androidx.compose.runtime.MutableState

/**
 * Both handlers default to doing nothing.
 */
data class QuantityPickerState(
    val uniqueId: MutableState<String>,
    var quantity: MutableState<Int>,
    val onAddClick: () -> Unit = { Unit },
    val onSubtractClick: () -> Unit = { Unit }
)
