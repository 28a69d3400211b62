/*
 * Carries a home promotion card's settings, each one nullable and optional, and is decoded through
 * its own serializer. Defaults are null except for minimumCoinThreshold, which is 0, and the two
 * visibility flags, which are false.
 */
package contentful

import serializers.checkFields

import kotlinx.serialization.Serializable

/**
 * In the mask constructor below, bit i (value 2 to the power i) belongs to the i-th property in
 * declaration order, and an argument whose bit is clear is discarded. For seen0 = 257, which is
 * 256 + 1, only promoTitle and visibleToGuests keep the passed values; minimumCoinThreshold
 * becomes 0, visibleWithRewards false and the rest null.
 */
@Serializable(with = ContentfulHomePromotionFieldsDtoSerializer::class)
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
    /**
     * The constructor the written-out serializer calls: each bit of the mask says whether that
     * element's key was read. A missing required key fails decoding; a missing optional key takes
     * its default.
     */
    internal constructor(seen0: Int, promoTitle: String?, cardSequence: Int?, cardTitle: String?, header: String?, promoImage: ContentfulLinkDto?, ctaText: String?, ctaUrl: String?, minimumCoinThreshold: Int?, visibleToGuests: Boolean?, visibleWithRewards: Boolean?, layoutTemplate: String?, slug: String?) : this(
        promoTitle = run { checkFields(seen0, 0, ContentfulHomePromotionFieldsDtoSerializer.descriptor); if (seen0 and 1 != 0) promoTitle else null },
        cardSequence = if (seen0 and 2 != 0) cardSequence else null,
        cardTitle = if (seen0 and 4 != 0) cardTitle else null,
        header = if (seen0 and 8 != 0) header else null,
        promoImage = if (seen0 and 16 != 0) promoImage else null,
        ctaText = if (seen0 and 32 != 0) ctaText else null,
        ctaUrl = if (seen0 and 64 != 0) ctaUrl else null,
        minimumCoinThreshold = if (seen0 and 128 != 0) minimumCoinThreshold else 0,
        visibleToGuests = if (seen0 and 256 != 0) visibleToGuests else false,
        visibleWithRewards = if (seen0 and 512 != 0) visibleWithRewards else false,
        layoutTemplate = if (seen0 and 1024 != 0) layoutTemplate else null,
        slug = if (seen0 and 2048 != 0) slug else null,
    )

    companion object
}
