package com.mobile.potbelly.ui.menu

import app.order.OrderProduct
import app.order.OrderProductChoice
import com.mobile.potbelly.compose.menu.reorder.model.MenuOrderProductChoiceUIModel
import com.mobile.potbelly.compose.menu.reorder.model.MenuOrderProductUIModel

/**
 * A null id, chain id or name becomes "", a null total cost 0.
 */
internal fun OrderProduct.toMenuOrderProductUIModel() = MenuOrderProductUIModel(
    id = this.id?.toStringExpanded() ?: "",
    chainProductId = this.chainProductId?.toStringExpanded() ?: "",
    name = this.name.orEmpty(),
    quantity = this.quantity,
    totalCost = this.totalCost ?: 0.0,
    specialInstructions = this.specialInstructions,
    customPassThroughData = this.customPassthroughData,
    choices = this.choices.map {
        it.toMenuOrderProductChoiceUIModel()
    },
)


/**
 * A null id or chain choice id becomes "".
 */
internal fun OrderProductChoice.toMenuOrderProductChoiceUIModel() = MenuOrderProductChoiceUIModel(
    id = id?.toStringExpanded() ?: "",
    chainChoiceId = chainChoiceId?.toStringExpanded() ?: "",
    name = name,
    quantity = quantity,
)
