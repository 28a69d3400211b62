package data.model.user

import kotlinx.serialization.Serializable

/**
 * A missing deliveryAddresses key decodes as null, not as an empty list.
 */
@Serializable
data class DeliveryAddressesDto(
    val deliveryAddresses: List<DeliveryAddressDto>? = null,
)
