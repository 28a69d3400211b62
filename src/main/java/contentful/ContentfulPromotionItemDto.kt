/*
 * Holds one promotion entry's metadata, system fields and promotion fields, converted by
 * ContentfulPromotionItemDtoSerializer.
 */
package contentful

import kotlinx.serialization.Serializable

@Serializable(with = ContentfulPromotionItemDtoSerializer::class)
data class ContentfulPromotionItemDto(
    val metadata: ContentfulMetadata,
    val sys: ContentfulEntrySys,
    val fields: ContentfulPromotionFieldsDto,
)
