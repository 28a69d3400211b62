/*
 * Holds one list of times, which TimesDtoSerializer encodes and decodes using the element
 * serializer kept in the companion.
 */
package restaurant.dto

import kotlinx.serialization.KSerializer
import serializers.lazyElement
import kotlinx.serialization.builtins.ListSerializer

import kotlinx.serialization.Serializable

@Serializable(with = TimesDtoSerializer::class)
internal data class TimesDto(
    val times: List<TimeDto>,
) {
    /**
     * Index 0 belongs to times; any new property needs its own entry at the matching index.
     */
    companion object {
        /** Element serializers, indexed like the descriptor's elements. */
        internal val serializers: Array<Lazy<KSerializer<Any>>> = arrayOf(
            lazyElement { ListSerializer(TimeDto.serializer()) },
        )
    }
}
