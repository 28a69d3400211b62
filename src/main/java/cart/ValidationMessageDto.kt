package cart

import kotlinx.serialization.Serializable

/**
 * No defaults: key, value and category must all be present to decode.
 */
@Serializable
data class ValidationMessageDto(
    val key: String,
    val value: String,
    val category: String
)
