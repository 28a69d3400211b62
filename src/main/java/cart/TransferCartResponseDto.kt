package cart

import serializers.checkFields

import kotlinx.serialization.KSerializer
import serializers.lazyElement
import kotlinx.serialization.builtins.ListSerializer

import kotlinx.serialization.Serializable

/**
 * Items that did not transfer use CartProductDtoSerializer for each element.
 */
@Serializable(with = TransferCartResponseSerializer::class)
data class TransferCartResponseDto(
    val basket: CartDto,
    val itemsNotTransferred: List<@Serializable(with = CartProductDtoSerializer::class) CartProductDto>
) {
    /**
     * The constructor the written-out serializer calls: each bit of the mask says whether that
     * element's key was read. A missing required key fails decoding; a missing optional key takes
     * its default.
     */
    internal constructor(seen0: Int, basket: CartDto?, itemsNotTransferred: List< CartProductDto>?) : this(
        basket = run { checkFields(seen0, 3, TransferCartResponseSerializer.descriptor); basket as CartDto },
        itemsNotTransferred = itemsNotTransferred as List< CartProductDto>,
    )

    companion object {
        /** Element serializers, indexed like the descriptor's elements. */
        internal val serializers: Array<Lazy<KSerializer<Any>>> = arrayOf(
            lazyElement { CartDto.serializer() },
            lazyElement { ListSerializer(CartProductDto.serializer()) },
        )
    }
}
