package restaurant.dto

import kotlinx.serialization.Serializable

/**
 * Both key and value must be non-null strings, or decoding fails.
 */
@Serializable
data class MetadataDto(
    val key: String,
    val value: String
)
