/*
 * Serializable file record holding the name, content type, URL, optional upload fields and nested
 * details.
 */
package restaurant.dto

import kotlinx.serialization.Serializable

@Serializable
data class FileDto(
    val fileName: String,
    val contentType: String,
    val url: String,
    val upload: String?,
    val uploadFrom: String?,
    val details: DetailsDto
)
