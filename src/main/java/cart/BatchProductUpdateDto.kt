package cart

import serializers.checkFields

import kotlinx.serialization.KSerializer
import serializers.lazyElement
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import serializers.BigDecimalSerializer

import kotlinx.serialization.Serializable
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/**
 * A single product update within a batch cart update.
 *
 * @property productId ID of the product
 * @property quantity Quantity of the product in the cart
 * @property specialInstructions Special instructions for this product
 * @property recipient Recipient for this product
 * @property customData Custom data for this product
 * @property choices List of selected choices for this product
 */
@Serializable(with = BatchProductUpdateDtoSerializer::class)
data class BatchProductUpdateDto(
    val productId: RestaurantId,
    val quantity: Int,
    val specialInstructions: String,
    val recipient: String,
    val customData: String,
    val choices: List<CartChoiceDto>
) {
    /**
     * The constructor the written-out serializer calls: each bit of the mask says whether that
     * element's key was read. A missing required key fails decoding; a missing optional key takes
     * its default.
     */
    internal constructor(seen0: Int, productId: RestaurantId?, quantity: Int?, specialInstructions: String?, recipient: String?, customData: String?, choices: List<CartChoiceDto>?) : this(
        productId = run { checkFields(seen0, 63, BatchProductUpdateDtoSerializer.descriptor); productId as RestaurantId },
        quantity = quantity as Int,
        specialInstructions = specialInstructions as String,
        recipient = recipient as String,
        customData = customData as String,
        choices = choices as List<CartChoiceDto>,
    )

    companion object {
        /** Element serializers, indexed like the descriptor's elements. */
        internal val serializers: Array<Lazy<KSerializer<Any>>> = arrayOf(
            lazyElement { BigDecimalSerializer },
            lazyElement { Int.serializer() },
            lazyElement { String.serializer() },
            lazyElement { String.serializer() },
            lazyElement { String.serializer() },
            lazyElement { ListSerializer(CartChoiceDto.serializer()) },
        )
    }
}
