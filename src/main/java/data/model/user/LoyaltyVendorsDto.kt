package data.model.user

import kotlinx.serialization.KSerializer
import serializers.lazyElement
import kotlinx.serialization.builtins.ListSerializer

import kotlinx.serialization.Serializable
import serializers.checkFields

/** A data transport object of the ordering API's user routes, read and written by its serializer. */
@Serializable(with = LoyaltyVendorsDtoSerializer::class)
data class LoyaltyVendorsDto(
    val vendors: List<LoyaltyVendorDto>,
) {
    companion object {
        /** Element serializers, indexed like the descriptor's elements. */
        internal val serializers: Array<Lazy<KSerializer<Any>>> = arrayOf(
            lazyElement { ListSerializer(LoyaltyVendorDto.serializer()) },
        )
    }

    /** The constructor the written-out serializer calls: each bit of [seen0] marks a key that was read. */
    internal constructor(seen0: Int, vendors: List<LoyaltyVendorDto>?) : this(
        run { checkFields(seen0, 1, LoyaltyVendorsDtoSerializer.descriptor); vendors as List<LoyaltyVendorDto> },
    )
}
