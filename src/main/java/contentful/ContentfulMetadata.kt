/*
 * Holds an entry's tags and concepts as lists whose element serializers are found at run time in
 * the format's serializers module via @Contextual.
 */
package contentful

import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import serializers.lazyElement
import kotlinx.serialization.builtins.ListSerializer

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable(with = ContentfulMetadataSerializer::class)
data class ContentfulMetadata(
    val tags: List<@Contextual Any>,
    val concepts: List<@Contextual Any>
) {
    companion object {
        /** Element serializers, indexed like the descriptor's elements. */
        internal val serializers: Array<Lazy<KSerializer<Any>>> = arrayOf(
            lazyElement { ListSerializer(ContextualSerializer(Any::class)) },
            lazyElement { ListSerializer(ContextualSerializer(Any::class)) },
        )
    }
}
