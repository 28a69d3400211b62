/*
 * Serializable file record; both upload strings default to null, so decoded input may omit them.
 */
package app.perks.model

import kotlinx.serialization.Serializable

@Serializable
data class ImageFileDto(
    val fileName: String,
    val contentType: String,
    val url: String,
    val upload: String? = null,
    val uploadFrom: String? = null,
    val details: ImageDetailsDto,
)
