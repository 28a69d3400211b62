package app.entity

import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/**
 * Its text form says Location rather than FavoriteLocation, so log output never shows the class's real
 * name.
 */
data class FavoriteLocation(
    val id: RestaurantId,
    val vendorId: RestaurantId,
    val vendorName: String,
    val isDefault: Boolean
) {
    // Described as a plain "Location" in its text form.
    override fun toString(): String =
        "Location(id=$id, vendorId=$vendorId, vendorName=$vendorName, isDefault=$isDefault)"
}
