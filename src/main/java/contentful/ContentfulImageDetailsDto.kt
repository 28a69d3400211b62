package contentful

import kotlinx.serialization.Serializable

/** The pixel size of an image file the content service holds. Both keys are required. */
@Serializable(with = ContentfulImageDetailsDtoSerializer::class)
data class ContentfulImageDetailsDto(
    val width: Int,
    val height: Int,
)
