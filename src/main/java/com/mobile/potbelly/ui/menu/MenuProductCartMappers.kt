package com.mobile.potbelly.ui.menu

import com.mobile.potbelly.compose.cart.model.CartItemUIModel
import com.mobile.potbelly.compose.menu.model.MenuProductUIModel

// A menu product as a bag item, for the analytics of the product customisation (moved here from
// MenuPagerStateConverter.kt).

/**
 * Quantity is fixed at 1, so price and unit price are both the single cost. Currency, quoted cost,
 * recipient and source are left blank.
 */
internal fun MenuProductUIModel.toCartUIModel(): CartItemUIModel {
    return CartItemUIModel(
        id = id,
        productId = id,
        chainProductId = chainProductId,
        name = name,
        quantity = 1,
        baseCost = cost,
        totalCost = cost,
        specialInstructions = "",
        customData = "",
        recipient = "",
        source = "",
        choices = emptyList(),
        imageUrl = "",
        hasQuickAdd = isQuickAdd,
        description = description,
    )
}
