/*
 * Holds the arguments of one setCustomField call so it can be repeated later. Invoking it forwards
 * the cart, cateringId, time mode, selected date-time and catering flag unchanged, including any
 * nulls.
 */
package com.mobile.potbelly.ui.order

import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId
import timing.TimeMode
import carts.Cart
import java.time.LocalDateTime

internal class SetCustomFieldRetry3(
    private val viewModel: BaseCartViewModel,
    private val cart: Cart,
    private val cateringId: RestaurantId?,
    private val timeMode: TimeMode?,
    private val selectedDateTime: LocalDateTime?,
    private val isCatering: Boolean,
) {
    suspend operator fun invoke() {
        viewModel.setCustomField(
            cart,
            cateringId,
            timeMode,
            selectedDateTime,
            isCatering
        )
    }
}
