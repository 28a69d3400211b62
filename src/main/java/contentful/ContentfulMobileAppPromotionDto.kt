package contentful

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails when any key is absent.
 */
@Serializable
data class ContentfulMobileAppPromotionDto(
    val sys: ContentfulSys,
    val total: Int,
    val skip: Int,
    val limit: Int,
    val items: List<ContentfulPromotionItemDto>,
    val includes: ContentfulIncludesDto
)
