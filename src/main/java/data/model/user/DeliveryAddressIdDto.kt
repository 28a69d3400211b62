package data.model.user

import kotlinx.serialization.Serializable
import vendor.RestaurantId

/**
 * The wire form of addressId is whatever the RestaurantId serializer produces.
 */
@Serializable
data class DeliveryAddressIdDto(
    val addressId: RestaurantId
) {
    companion object {

    }
}
