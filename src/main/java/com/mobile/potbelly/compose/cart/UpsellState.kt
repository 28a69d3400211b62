package com.mobile.potbelly.compose.cart

import androidx.compose.runtime.State
import com.mobile.potbelly.compose.menu.model.MenuProductUIModel

/**
 * The click handler receives the product and whether it was quick-added.
 */
data class UpsellState(
    val showUpsell: State<Boolean>,
    val upsellMenuProducts: State<List<MenuProductUIModel>>,
    val baseImageUrl: State<String>,
    val onUpsellItemClicked: (MenuProductUIModel, Boolean) -> Unit
)
