/*
 * Wraps one address id, a BigDecimal under the RestaurantId alias, encoded by
 * DeliveryAddressIdDtoSerializer.
 */
package data.model.user

import kotlinx.serialization.Serializable
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

@Serializable(with = DeliveryAddressIdDtoSerializer::class)
data class DeliveryAddressIdDto(
    val addressId: RestaurantId
) {
    companion object {

    }
}
