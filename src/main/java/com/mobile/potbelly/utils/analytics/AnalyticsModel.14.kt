package com.mobile.potbelly.utils.analytics

import app.billing.OrderTimePreference
import app.checkout2.delivery.HandoffMode
import com.mobile.potbelly.compose.menu.model.MenuUIModel
import com.mobile.potbelly.compose.menu.reorder.model.MenuOrderProductUIModel
import com.mobile.potbelly.compose.utils.text.ifNotEmpty

/**
 * Each event supplies its name and a parameter map built fresh on every call, so callers may
 * change the map freely.
 */
sealed class AnalyticsModel {

    data class PickUpArrivedButton(
        val restaurant: app.catalog.Restaurant?,
        val destination: String?,
        val destinationText: String,
        val order: app.order.Order2?,
        val menu: MenuUIModel?,
        val products: List<MenuOrderProductUIModel>,
    ) : AnalyticsModel() {
        override val eventName = "pickup_arrived_button"

        override fun toMutableMap(): MutableMap<String, Any?> {
            return mutableMapOf(
                "items" to order?.products?.mapIndexed { index, orderProduct ->
                    Product(
                        item_name = orderProduct.name,
                        item_id = orderProduct.id?.value,
                        product_id = orderProduct.chainProductId?.value,
                        price = orderProduct.totalCost.toFloat(),
                        item_category = restaurant?.slugPath.orEmpty(),
                        item_category2 = menu?.getProductCategory(products?.getOrNull(index)?.chainProductId)?.name,
                        analyticsVariant = products?.getOrNull(index)?.analyticsVariant,
                        index = index,
                        quantity = orderProduct.quantity,
                        isForYou = orderProduct.source == "user-for-you-product",
                        isCrossSell = orderProduct.source == "smart-cross-sell-product"
                    ).toMutableMap()
                }?.toTypedArray(),
                "value" to (order?.total?.toFloat()?.amount() ?: 0.0),

            ).apply {
                restaurant?.slugPath.ifNotEmpty { put("location_selected", it) }
                order?.let {
                    // Both order_type and pickup_type are left out when the order or its delivery
                    // mode is null. order_type also depends on the catering flag.
                    it.deliveryMode?.let { deliveryMode ->
                        put("order_type", HandoffMode.fromValue(deliveryMode).orderType(it.catering))
                        put("pickup_type", HandoffMode.fromValue(deliveryMode).pickupType())
                    }
                }

                restaurant?.let {
                    // A highlighted restaurant counts as "favorites" and any other as "nearby".
                    // The key is absent when there is no restaurant.
                    if (!it.highlighted) {
                        put("preference_type", "nearby")
                    } else {
                        put("preference_type", "favorites")
                    }
                }

                // A null order falls through to "scheduled", as does any time mode other than
                // ASAP.
                if (order?.timeMode == OrderTimePreference.ASAP) {
                    put("order_time_preference", "get it asap")
                } else {
                    put("order_time_preference", "scheduled")
                }
                put("destination", this@PickUpArrivedButton.destination)
                put("destination_text", this@PickUpArrivedButton.destinationText)
                put("transaction_id", order?.id)
                // This writes again the value given at construction, with the same figure. A
                // LinkedHashMap keeps the key's first position when it is put a second time.
                put("value", order?.total?.toFloat()?.amount() ?: 0.0)
            }
        }
    }

    data class PickUpCompleteButton(
        val restaurant: app.catalog.Restaurant?,
        val order: app.order.Order2?,
        val menu: MenuUIModel?,
        val products: List<MenuOrderProductUIModel>,
        val source: String,
    ) : AnalyticsModel() {
        override val eventName = "pickup_complete_button"

        override fun toMutableMap(): MutableMap<String, Any?> {
            // "items" maps to null when the order or its product list is null, and is still
            // present as a key.
            return mutableMapOf(
                "items" to order?.products?.mapIndexed { index, orderProduct ->
                    Product(
                        item_name = orderProduct.name,
                        item_id = orderProduct.id?.value,
                        product_id = orderProduct.chainProductId?.value,
                        price = orderProduct.totalCost.toFloat(),
                        item_category = restaurant?.slugPath.orEmpty(),
                        item_category2 = menu?.getProductCategory(products?.getOrNull(index)?.chainProductId)?.name,
                        analyticsVariant = products?.getOrNull(index)?.analyticsVariant,
                        index = index,
                        quantity = orderProduct.quantity,
                        isForYou = orderProduct.source == "user-for-you-product",
                        isCrossSell = orderProduct.source == "smart-cross-sell-product"
                    ).toMutableMap()
                }?.toTypedArray(),
                "value" to (order?.total?.toFloat()?.amount() ?: 0.0),
            ).apply {
                restaurant?.slugPath.ifNotEmpty { put("location_selected", it) }
                order?.let {
                    it.deliveryMode?.let { deliveryMode ->
                        put("order_type", HandoffMode.fromValue(deliveryMode).orderType(it.catering))
                        put("pickup_type", HandoffMode.fromValue(deliveryMode).pickupType())
                    }
                }

                restaurant?.let {
                    if (!it.highlighted) {
                        put("preference_type", "nearby")
                    } else {
                        put("preference_type", "favorites")
                    }
                }

                if (order?.timeMode == OrderTimePreference.ASAP) {
                    put("order_time_preference", "get it asap")
                } else {
                    put("order_time_preference", "scheduled")
                }
                // The text is fixed here, while the arrived event takes destinationText from the
                // caller.
                put("destination_text", "I picked up my order")
                put("transaction_id", order?.id)
                put("value", order?.total?.toFloat()?.amount() ?: 0.0)
                put("source", this@PickUpCompleteButton.source)
            }
        }

    }
}
