/*
 * Holds a nullable RestaurantId with a non-null slotId string.
 */
package app.obdenix

import vendor.RestaurantId

data class GartaTixSlots(
    val chainProductId: RestaurantId?,
    val slotId: String
)
