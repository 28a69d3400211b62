package com.mobile.potbelly.compose.cart

import androidx.compose.runtime.State

/**
 * Bundles the state the utensils dialog reads and the callbacks it invokes.
 */
internal data class UtensilsState (
    val utensilsCategory: State<ProductCategory?>,
    val showUtensilsDialog: State<Boolean>,
    val onDismissUtensils: () -> Unit,
    val onButtonClick: (UtensilsButton) -> Unit,
)
