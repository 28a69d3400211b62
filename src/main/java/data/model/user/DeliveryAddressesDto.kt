package data.model.user

import app.billing.dto.DeliveryAddressDto
import serializers.checkFields

import kotlinx.serialization.KSerializer
import serializers.lazyElement
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable

import kotlinx.serialization.Serializable

/**
 * A missing deliveryAddresses key decodes as null, not as an empty list.
 */
@Serializable(with = DeliveryAddressesDtoSerializer::class)
data class DeliveryAddressesDto(
    val deliveryAddresses: List<DeliveryAddressDto>? = null,
) {
    /**
     * The constructor the written-out serializer calls: each bit of the mask says whether that
     * element's key was read. A missing required key fails decoding; a missing optional key takes
     * its default.
     */
    internal constructor(seen0: Int, deliveryAddresses: List<DeliveryAddressDto>?) : this(
        deliveryAddresses = run { checkFields(seen0, 0, DeliveryAddressesDtoSerializer.descriptor); if (seen0 and 1 != 0) deliveryAddresses else null },
    )

    companion object {
        /** Element serializers, indexed like the descriptor's elements. */
        internal val serializers: Array<Lazy<KSerializer<Any>>> = arrayOf(
            lazyElement { ListSerializer(DeliveryAddressDto.serializer()).nullable },
        )
    }
}
