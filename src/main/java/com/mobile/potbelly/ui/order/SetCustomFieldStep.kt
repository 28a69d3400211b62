/*
 * Forwards the cart, catering id, time preference, selected date-time and catering flag unchanged
 * to setCustomField. The cateringId type RestaurantId is an import alias for the bignum
 * BigDecimal.
 */
package com.mobile.potbelly.ui.order

import app.billing.OrderTimePreference
import delivery.Cart2
import java.time.LocalDateTime
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

internal suspend fun BaseBasketViewModel.setCustomFieldStep(
    cart: Cart2,
    cateringId: RestaurantId,
    timeMode: OrderTimePreference,
    selectedDateTime: LocalDateTime,
    isCatering: Boolean
) {
    setCustomField(
        cart = cart,
        cateringId = cateringId,
        timeMode = timeMode,
        selectedDateTime = selectedDateTime,
        isCatering = isCatering
    )
}
