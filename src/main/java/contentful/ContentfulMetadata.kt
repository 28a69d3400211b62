package contentful

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Both lists need a contextual serializer for Any registered at runtime.
 */
@Serializable
internal data class ContentfulMetadata(
    val tags: List<@Contextual Any>,
    val concepts: List<@Contextual Any>
) {
    companion object
}
