package restaurant.dto

import kotlinx.serialization.Serializable

/**
 * description is nullable but has no default, so its key is still required. The localized maps may
 * hold null values.
 */
@Serializable
data class ImageDto(
    val sys: ImageSysDto,
    val description: String?,
    val title: String,
    val file: FileDto,
    val titleLocalized: Map<String, String?>,
    val descriptionLocalized: Map<String, String?>,
    val filesLocalized: Map<String, FileDto>
)
