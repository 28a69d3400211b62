/*
 * Holds the arguments for one basket transfer and, when run is called, forwards them unchanged to
 * the view model's transferBasketApiCall. Unlike the transfer action, it does no handoff change,
 * basket id lookup or toast reset, so callers must supply an already resolved basketId.
 */
package com.mobile.potbelly.ui.order

import app.billing.OrderTimePreference
import address.DeliveryAddress
import app.checkout2.DeliveryMode
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId
import java.time.LocalDateTime

class BaseBasketViewModelTransferBasketApiCall(
    private val viewModel: BaseBasketViewModel,
    private val basketId: String,
    private val restaurantId: RestaurantId,
    private val deliveryMode: DeliveryMode,
    private val timeMode: OrderTimePreference,
    private val deliveryAddress: DeliveryAddress,
    private val isCatering: Boolean,
    private val selectedDateTime: LocalDateTime
) {
    suspend fun run() {
        viewModel.transferBasketApiCall(
            basketId,
            restaurantId,
            deliveryMode,
            timeMode,
            deliveryAddress,
            isCatering,
            selectedDateTime
        )
    }
}
