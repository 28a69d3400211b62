package restaurant.dto

import kotlinx.serialization.Serializable

/**
 * One field of a content type: its id, display name and value type, and the flags the content
 * service sends with it. Every key may be absent.
 */
@Serializable
data class FieldsDto(
    val id: String? = null,
    val name: String? = null,
    val type: String? = null,
    val localized: Boolean? = null,
    val required: Boolean? = null,
    val disabled: Boolean? = null,
    val omitted: Boolean? = null,
)
