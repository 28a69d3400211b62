/*
 * Holds one home promotion entry: its metadata, system data and fields, handled by a dedicated
 * serializer.
 */
package contentful

import kotlinx.serialization.Serializable

@Serializable(with = ContentfulHomePromotionEntryDtoSerializer::class)
data class ContentfulHomePromotionEntryDto(
    val metadata: ContentfulMetadata,
    val sys: ContentfulEntrySys,
    val fields: ContentfulHomePromotionFieldsDto
)
