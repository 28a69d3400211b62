/*
 * Groups upsell items under a title; the companion maps index 0 to the title's string serializer
 * and index 1 to a list serializer for UpsellItemDto.
 */
package cart

import kotlinx.serialization.KSerializer
import serializers.lazyElement
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

import kotlinx.serialization.Serializable

@Serializable(with = UpsellGroupDtoSerializer::class)
data class UpsellGroupDto(
    val title: String,
    val items: List<UpsellItemDto>
) {
    /**
     * The table order must match the property order, title then items, because it is read by
     * index.
     */
    companion object {
        /** Element serializers, indexed like the descriptor's elements. */
        internal val serializers: Array<Lazy<KSerializer<Any>>> = arrayOf(
            lazyElement { String.serializer() },
            lazyElement { ListSerializer(UpsellItemDto.serializer()) },
        )
    }
}
