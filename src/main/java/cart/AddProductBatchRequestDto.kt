package cart

import serializers.checkFields

import kotlinx.serialization.KSerializer
import serializers.lazyElement
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

import kotlinx.serialization.Serializable

/**
 * Request to add multiple products to a cart in a single batch operation.
 *
 * @property products List of products to add
 * @property replaceBasketContents If true, replaces all existing cart contents
 * @property source Source identifier
 * @property isUpsell Whether the products are added as an upsell
 */
@Serializable(with = AddProductBatchRequestDtoSerializer::class)
data class AddProductBatchRequestDto(
    val products: List<AddProductRequestDto>,
    val replaceBasketContents: Boolean,
    val source: String? = null,
    val isUpsell: Boolean = false
) {
    /**
     * The constructor the written-out serializer calls: each bit of the mask says whether that
     * element's key was read. A missing required key fails decoding; a missing optional key takes
     * its default.
     */
    internal constructor(seen0: Int, products: List<AddProductRequestDto>?, replaceBasketContents: Boolean?, source: String?, isUpsell: Boolean?) : this(
        products = run { checkFields(seen0, 3, AddProductBatchRequestDtoSerializer.descriptor); products as List<AddProductRequestDto> },
        replaceBasketContents = replaceBasketContents as Boolean,
        source = if (seen0 and 4 != 0) source else null,
        isUpsell = if (seen0 and 8 != 0) isUpsell as Boolean else false,
    )

    companion object {
        /** Element serializers, indexed like the descriptor's elements. */
        internal val serializers: Array<Lazy<KSerializer<Any>>> = arrayOf(
            lazyElement { ListSerializer(AddProductRequestDto.serializer()) },
            lazyElement { Boolean.serializer() },
            lazyElement { String.serializer().nullable },
            lazyElement { Boolean.serializer() },
        )
    }
}
