/*
 * Holds one product line of a batch request: an optional product id, a quantity, three required
 * strings, optional CartChoiceDto choices, an optional source and an upsell flag. The internal
 * constructor takes a mask of the keys that were read, checks it against 30, and fills defaults
 * for unread optional keys. The companion's lazy table supplies each element's serializer by
 * index.
 */
package cart

import serializers.checkFields

import kotlinx.serialization.KSerializer
import serializers.lazyElement
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import serializers.BigDecimalSerializer

import kotlinx.serialization.Serializable
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/**
 * Mask 30 is bits 2, 4, 8 and 16, which are quantity through customData, the four elements with no
 * default. productId (bit 1) and choices, source and isUpsell (bits 32, 64, 128) are optional, so
 * a mask of exactly 30 gives null, null, null and false.
 */
@Serializable(with = BatchProductDtoSerializer::class)
data class BatchProductDto(
    val productId: RestaurantId? = null,
    val quantity: Int,
    val specialInstructions: String,
    val recipient: String,
    val customData: String,
    val choices: List<CartChoiceDto>? = null,
    val source: String? = null,
    val isUpsell: Boolean = false
) {
    /**
     * The constructor the written-out serializer calls: each bit of the mask says whether that
     * element's key was read. A missing required key fails decoding; a missing optional key takes
     * its default.
     */
    internal constructor(seen0: Int, productId: RestaurantId?, quantity: Int?, specialInstructions: String?, recipient: String?, customData: String?, choices: List<CartChoiceDto>?, source: String?, isUpsell: Boolean?) : this(
        productId = run { checkFields(seen0, 30, BatchProductDtoSerializer.descriptor); if (seen0 and 1 != 0) productId else null },
        quantity = quantity as Int,
        specialInstructions = specialInstructions as String,
        recipient = recipient as String,
        customData = customData as String,
        choices = if (seen0 and 32 != 0) choices else null,
        source = if (seen0 and 64 != 0) source else null,
        isUpsell = if (seen0 and 128 != 0) isUpsell as Boolean else false,
    )

    /**
     * Entries are Lazy, so the CartChoiceDto list serializer is built only on first use. Entry
     * order must follow element order, because each element's serializer is looked up by its
     * index.
     */
    companion object {
        /** Element serializers, indexed like the descriptor's elements. */
        internal val serializers: Array<Lazy<KSerializer<Any>>> = arrayOf(
            lazyElement { BigDecimalSerializer.nullable },
            lazyElement { Int.serializer() },
            lazyElement { String.serializer() },
            lazyElement { String.serializer() },
            lazyElement { String.serializer() },
            lazyElement { ListSerializer(CartChoiceDto.serializer()).nullable },
            lazyElement { String.serializer().nullable },
            lazyElement { Boolean.serializer() },
        )
    }
}
