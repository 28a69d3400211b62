/*
 * Decodes a content type; all properties but sys are nullable without defaults.
 */
package restaurant.dto

import kotlinx.serialization.Serializable

@Serializable
data class ContentTypeDto(
    val sys: SysInnerDto,
    val name: String?,
    val description: String?,
    val displayField: String?,
    val fields: List<FieldsDto>?
)
