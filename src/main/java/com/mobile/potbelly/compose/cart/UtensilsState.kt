package com.mobile.potbelly.compose.cart

import s1.w2_2

/**
 * Bundles the state the utensils dialog reads and the callbacks it invokes.
 */
internal data class UtensilsState (
    val utensilsCategory: w2_2<ProductCategory?>,
    val showUtensilsDialog: w2_2<Boolean>,
    val onDismissUtensils: () -> Unit,
    val onButtonClick: (UtensilsButton) -> Unit,
)
