/*
 * Pairs an optional image path with a required list of disclaimers, encoded and decoded by
 * DisclaimersDtoSerializer using the companion's per-element serializers.
 */
package restaurant.dto

import kotlinx.serialization.KSerializer
import serializers.lazyElement
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

import kotlinx.serialization.Serializable

@Serializable(with = DisclaimersDtoSerializer::class)
internal data class DisclaimersDto(
    val imagePath: String? = null,
    val disclaimers: List<DisclaimerDto>,
) {
    /**
     * Entries follow the property order: index 0 is imagePath, made nullable to match String?, and
     * index 1 is the disclaimers list.
     */
    companion object {
        /** Element serializers, indexed like the descriptor's elements. */
        internal val serializers: Array<Lazy<KSerializer<Any>>> = arrayOf(
            lazyElement { String.serializer().nullable },
            lazyElement { ListSerializer(DisclaimerDto.serializer()) },
        )
    }
}
