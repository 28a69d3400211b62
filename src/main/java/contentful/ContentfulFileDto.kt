package contentful

import kotlinx.serialization.Serializable

/**
 * Every property is required, because none declares a default value.
 */
@Serializable
data class ContentfulFileDto(
    val url: String,
    val details: ContentfulFileDetailsDto,
    val fileName: String,
    val contentType: String
)
