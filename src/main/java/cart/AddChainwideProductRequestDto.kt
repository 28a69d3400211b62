/*
 * Holds one chainwide product line for a cart request (a product value of the BigDecimal alias
 * RestaurantId, a quantity, chosen options, instructions, recipient and custom data), with lazily
 * read element serializers for its custom serializer.
 */
package cart

import kotlinx.serialization.KSerializer
import serializers.lazyElement
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import serializers.BigDecimalSerializer

import kotlinx.serialization.Serializable
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

@Serializable(with = AddChainwideProductRequestDtoSerializer::class)
data class AddChainwideProductRequestDto(
    val chainProductId: RestaurantId,
    val quantity: Int,
    val choices: List<CartChoiceDto>,
    val specialInstructions: String,
    val recipient: String,
    val customData: String,
) {
    /**
     * Entries are Lazy, so each element serializer is built only when its value is first read;
     * index 2 serializes the whole choices list, not a single choice.
     */
    companion object {
        /** Element serializers, indexed like the descriptor's elements. */
        internal val serializers: Array<Lazy<KSerializer<Any>>> = arrayOf(
            lazyElement { BigDecimalSerializer },
            lazyElement { Int.serializer() },
            lazyElement { ListSerializer(CartChoiceDto.serializer()) },
            lazyElement { String.serializer() },
            lazyElement { String.serializer() },
            lazyElement { String.serializer() },
        )
    }


}
