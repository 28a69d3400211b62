/*
 * Holds the display fields of one past order as an immutable value: identity, restaurant, delivery
 * mode, products, subtotal, status and times.
 */
package com.mobile.potbelly.compose.home.model

import app.billing.DeliveryAddress
import app.checkout2.DeliveryMode
import com.mobile.potbelly.compose.menu.reorder.model.MenuOrderProductUIModel
import com.mobile.potbelly.compose.orderconfirmation.OrderStatus
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/**
 * vendorId is a BigDecimal under the RestaurantId alias; restaurantUtc defaults to null and
 * showStatusChip to true, so callers may omit both.
 */
data class RecentOrderUIModel(
    val id: String,
    val oloId: String,
    val vendorId: RestaurantId,
    val title: String,
    val quantityItems: Int,
    val isFavorite: Boolean,
    val store: String,
    val address: DeliveryAddress?,
    val deliveryMode: DeliveryMode,
    val isCatering: Boolean,
    val products: List<MenuOrderProductUIModel>,
    val subtotal: Double?,
    val restaurantBrand: String,
    val image: String?,
    val status: OrderStatus?,
    val timePlaced: String,
    val readyTime: String,
    val restaurantUtc: Float? = null,
    val showStatusChip: Boolean = true,
) {
    fun isOrderNotCompletedOrScheduledOrCanceled(): Boolean {
        // A null status differs from all three compared values, so an order without a status
        // yields true, the same as any unlisted status.
        return status != OrderStatus.COMPLETED && status != OrderStatus.CANCELED && status != OrderStatus.SCHEDULED
    }

    // The tracked ids are not consulted; the model is returned unchanged.
    fun suppressChipIfTracked(trackedPartnerIds: Set<String>): RecentOrderUIModel {
        return this
    }
}
