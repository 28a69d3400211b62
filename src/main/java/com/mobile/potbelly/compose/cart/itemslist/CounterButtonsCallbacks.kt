/*
 * Bundles two no-argument handlers, one for reducing and one for increasing an item.
 */
package com.mobile.potbelly.compose.cart.itemslist

data class CounterButtonsCallbacks(
    val reduceItemClicked: () -> Unit,
    val increaseItemClicked: () -> Unit
)
