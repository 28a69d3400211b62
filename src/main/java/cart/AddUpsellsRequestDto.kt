package cart

import serializers.checkFields

import kotlinx.serialization.KSerializer
import serializers.lazyElement
import kotlinx.serialization.builtins.ListSerializer

import kotlinx.serialization.Serializable

/**
 * Each item is read and written with AddUpsellPostItemDto's own serializer.
 */
@Serializable(with = AddUpsellsRequestSerializer::class)
data class AddUpsellsRequestDto(
    val items: List<AddUpsellPostItemDto>
) {
    /**
     * The constructor the written-out serializer calls: each bit of the mask says whether that
     * element's key was read. A missing required key fails decoding; a missing optional key takes
     * its default.
     */
    internal constructor(seen0: Int, items: List< AddUpsellPostItemDto>?) : this(
        items = run { checkFields(seen0, 1, AddUpsellsRequestSerializer.descriptor); items as List< AddUpsellPostItemDto> },
    )

    companion object {
        /** Element serializers, indexed like the descriptor's elements. */
        internal val serializers: Array<Lazy<KSerializer<Any>>> = arrayOf(
            lazyElement { ListSerializer(AddUpsellPostItemDto.serializer()) },
        )
    }
}
