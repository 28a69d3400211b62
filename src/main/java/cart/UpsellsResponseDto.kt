package cart

import serializers.checkFields

import kotlinx.serialization.KSerializer
import serializers.lazyElement
import kotlinx.serialization.builtins.ListSerializer
import serializers.BigDecimalSerializer

import kotlinx.serialization.Serializable
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/**
 * chainProductIds has no default, so decoding fails when the key is absent.
 */
@Serializable(with = UpsellsResponseDtoSerializer::class)
data class UpsellsResponseDto(
    val chainProductIds: List<RestaurantId>,
) {
    /**
     * The constructor the written-out serializer calls: each bit of the mask says whether that
     * element's key was read. A missing required key fails decoding; a missing optional key takes
     * its default.
     */
    internal constructor(seen0: Int, chainProductIds: List<RestaurantId>?) : this(
        chainProductIds = run { checkFields(seen0, 1, UpsellsResponseDtoSerializer.descriptor); chainProductIds as List<RestaurantId> },
    )

    companion object {
        /** Element serializers, indexed like the descriptor's elements. */
        internal val lazySerializers: Array<Lazy<KSerializer<Any>>> = arrayOf(
            lazyElement { ListSerializer(BigDecimalSerializer) },
        )
    }
}
