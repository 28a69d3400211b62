/*
 * Holds a promotion's title and two optional string lists that default to null.
 */
package contentful

import kotlinx.serialization.Serializable

@Serializable(with = ContentfulPromotionFieldsDtoSerializer::class)
data class ContentfulPromotionFieldsDto(
    val promoTitle: String,
    val mobileAppHomePromotions: List<String>? = null,
    val mobileAppHeroes: List<String>? = null
)
