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
 * customFields defaults to null, so input may leave it out.
 */
@Serializable(with = CartProductChoiceSerializer::class)
data class CartProductChoiceDto(
    val choiceId: RestaurantId,
    val quantity: Int,
    val customFields: List<SetCustomFieldRequestDto>? = null
) {
    /**
     * The constructor the written-out serializer calls: each bit of the mask says whether that
     * element's key was read. A missing required key fails decoding; a missing optional key takes
     * its default.
     */
    internal constructor(seen0: Int, choiceId: RestaurantId?, quantity: Int?, customFields: List<SetCustomFieldRequestDto>?) : this(
        choiceId = run { checkFields(seen0, 3, CartProductChoiceSerializer.descriptor); choiceId as RestaurantId },
        quantity = quantity as Int,
        customFields = if (seen0 and 4 != 0) customFields else null,
    )

    companion object {
        /** Element serializers, indexed like the descriptor's elements. */
        internal val serializers: Array<Lazy<KSerializer<Any>>> = arrayOf(
            lazyElement { BigDecimalSerializer },
            lazyElement { Int.serializer() },
            lazyElement { ListSerializer(SetCustomFieldRequestDto.serializer()).nullable },
        )
    }
}
