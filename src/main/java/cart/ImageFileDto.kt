package cart

import kotlinx.serialization.Serializable

/**
 * details has no default, so decoding fails without it, unlike upload and uploadFrom.
 */
@Serializable
data class ImageFileDto(
    val fileName: String,
    val contentType: String,
    val url: String,
    val upload: String? = null,
    val uploadFrom: String? = null,
    val details: ImageDetailsDto,
)
