/*
 * Holds a delivery address; every field has a default, so one can be built with no arguments.
 */
package app.billing

import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

data class DeliveryAddress(
    val id: RestaurantId? = null,
    val building: String? = null,
    val streetAddress: String = "",
    val city: String = "",
    val state: String = "",
    val zipCode: String = "",
    val phoneNumber: String = "",
    val specialInstructions: String? = "",
    val isDefault: Boolean = false
) {

    fun formatAddress(): String {
        // Omits state, building and phone, e.g. "1 Main St,\nSpringfield, 12345".
        return "$streetAddress,\n$city, $zipCode"
    }
}
