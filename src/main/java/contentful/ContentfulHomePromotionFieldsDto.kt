package contentful

import kotlinx.serialization.Serializable

/**
 * All properties are nullable with defaults, so absent keys decode; minimumCoinThreshold defaults
 * to 0 and visibility flags to false.
 */
@Serializable
data class ContentfulHomePromotionFieldsDto(
    val promoTitle: String? = null,
    val cardSequence: Int? = null,
    val cardTitle: String? = null,
    val header: String? = null,
    val promoImage: ContentfulLinkDto? = null,
    val ctaText: String? = null,
    val ctaUrl: String? = null,
    val minimumCoinThreshold: Int? = 0,
    val visibleToGuests: Boolean? = false,
    val visibleWithRewards: Boolean? = false,
    val layoutTemplate: String? = null,
    val slug: String? = null,
) {
    companion object
}
