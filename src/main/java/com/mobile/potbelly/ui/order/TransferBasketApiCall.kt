/*
 * Transfers a basket through the cart repository and sets _transferSuccess to true on success. On
 * failure it hands the error to the offline helper with a retry that repeats the same transfer.
 */
package com.mobile.potbelly.ui.order

import app.billing.DeliveryAddress
import app.billing.OrderTimePreference
import app.checkout2.DeliveryMode
import java.time.LocalDateTime
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/**
 * The expression body returns whatever the onFailure chain yields, and RestaurantId is BigDecimal
 * imported under another name.
 */
internal suspend fun BaseBasketViewModel.transferBasketApiCall(
    basketId: String,
    activeRestaurant: RestaurantId?,
    deliveryMode: DeliveryMode?,
    timeMode: OrderTimePreference?,
    deliveryAddress: DeliveryAddress,
    isCatering: Boolean,
    selectedDateTime: LocalDateTime?
) = cartRepository.transferBasket(basketId, activeRestaurant, deliveryMode, timeMode, deliveryAddress, isCatering, selectedDateTime)
    .onSuccess {
        _transferSuccess.value = true
    }.onFailure {
        offlineHelper.handleFailure(it, "TransferBasket") {
            launchIO {
                transferBasketApiCall(basketId, activeRestaurant, deliveryMode, timeMode, deliveryAddress, isCatering, selectedDateTime)
            }
        }
    }
