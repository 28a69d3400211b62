/*
 * Holds one vendor record: a BigDecimal id, name and address text, distance, four service flags
 * and an untyped rewards list.
 */
package app.entity

import java.util.ArrayList
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

data class LoyaltyVendor(
    val id: RestaurantId,
    val name: String,
    val storeName: String,
    val streetAddress: String,
    val distance: Double,
    val extRef: String,
    val supportsOnlineOrdering: Boolean,
    val canDeliver: Boolean,
    val canPickup: Boolean,
    val supportsCurbside: Boolean,
    val rewards: ArrayList<Any>
)
