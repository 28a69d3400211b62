/*
 * Groups the utensil category list and dialog-visibility state with the dismiss and button-click
 * callbacks. onButtonClick accepts a null product.
 */
package com.mobile.potbelly.compose.cart

import androidx.compose.runtime.State
import com.mobile.potbelly.compose.menu.model.MenuProductUIModel

data class UtensilsState (
    val utensilsCategory: State<List<MenuProductUIModel>>,
    val showUtensilsDialog: State<Boolean>,
    val onDismissUtensils: () -> Unit,
    val onButtonClick: (MenuProductUIModel?) -> Unit,
)
