/*
 * Raw JSON objects for included entries and assets, serialized by ContentfulIncludesDtoSerializer.
 */
package contentful

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable(with = ContentfulIncludesDtoSerializer::class)
data class ContentfulIncludesDto (
    val entries : List<JsonObject>,
    val assets : List<JsonObject>
)
