/*
 * Waits for every deferred job in the list, hands the collected removed item names to the shared
 * basket view model, turns off the loading indicator, then transfers the basket with the given
 * restaurant and order settings.
 */
package com.mobile.potbelly.ui.order

import address.DeliveryAddress
import app.billing.OrderTimePreference
import app.checkout2.DeliveryMode
import java.time.LocalDateTime
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.awaitAll
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

internal suspend fun BaseBasketViewModel.removeInvalidProductsStep(
    jobs: List<Deferred<Any?>>,
    removedItems: MutableList<String>,
    restaurantId: RestaurantId,
    deliveryMode: DeliveryMode,
    timeMode: OrderTimePreference,
    deliveryAddress: DeliveryAddress,
    isCatering: Boolean,
    selectedDateTime: LocalDateTime
) {
    // awaitAll fails with the first job's exception, so one failed job stops the message update
    // and the transfer below; an empty list passes straight through.
    jobs.awaitAll()

    sharedBasketViewModel.updateTransferErrorMessage(removedItems)

    updateLoadingIndicator(false)
    transferBasket(
        restaurantId = restaurantId,
        deliveryMode = deliveryMode,
        timeMode = timeMode,
        deliveryAddress = deliveryAddress,
        isCatering = isCatering,
        selectedDateTime = selectedDateTime
    )
}
