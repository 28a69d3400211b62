package com.mobile.potbelly.ui.menu

import com.mobile.potbelly.compose.cart.model.CartItemUIModel
import com.mobile.potbelly.compose.menu.model.MenuProductUIModel
import com.mobile.potbelly.compose.menu.reorder.model.MenuOrderProductChoiceUIModel
import com.mobile.potbelly.compose.menu.reorder.model.MenuOrderProductUIModel
import app.catalog.RestaurantProductChoice

// A menu product as a bag item or as an ordered product, for the analytics of the product
// customisation and of reorders (moved here from MenuPagerStateConverter.kt).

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

/**
 * Applies the same per-item rules as toMenuOrderProductUIModel to every element. An empty list
 * gives an empty list.
 */
internal fun List<MenuProductUIModel>.toMenuOrderProductUI(): List<MenuOrderProductUIModel> {
    return this.map {
        MenuOrderProductUIModel(
            id = it.id?.toStringExpanded() ?: "",
            chainProductId = it.chainProductId?.toStringExpanded() ?: "",
            name = it.name.orEmpty(),
            quantity = it.quantity,
            totalCost = (it.cost ?: 0.0) * it.quantity,
            specialInstructions = "",
            customPassThroughData = "",
            choices = it.choices.toMenuOrderProductChoiceUI(),
        )
    }
}

/**
 * The default quantity is held as text. A missing or non-numeric value, such as "two", falls back
 * to 1. The option group name is always blank, and a missing id or name becomes "".
 */
internal fun List<RestaurantProductChoice>.toMenuOrderProductChoiceUI(): List<MenuOrderProductChoiceUIModel> {
    return this.map {
        MenuOrderProductChoiceUIModel(
            id = it.optionId ?: "",
            chainChoiceId = it.optionId ?: "",
            name = it.name ?: "",
            quantity = it.quantity?.toIntOrNull() ?: 1,
        )
    }
}
