package com.mobile.potbelly.utils.braze

import android.content.Context
import com.braze.Braze
import com.braze.models.cards.CaptionedImageCard
import com.braze.models.cards.Card
import com.braze.models.cards.ShortNewsCard
import com.braze.models.cards.TextAnnouncementCard
import com.mobile.potbelly.compose.home.model.DashboardConfigItemType
import com.mobile.potbelly.compose.home.model.DashboardConfigItemUIModel
import com.mobile.potbelly.compose.home.model.PromotionalCardLayoutTemplate
import com.mobile.potbelly.compose.utils.extensions.toLocalDateTime
import logging.Logger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Manages Braze Content Cards
 */
class BrazeContentCardManager : KoinComponent {

    companion object {
        private const val TAG = "BrazeContentCardManager"
    }

    // Injecting dependencies using Koin
    private val context: Context by inject()
    private val log: Logger by inject()

    // Private cache to store original content cards
    private val cardCache = mutableMapOf<String, Card>()

    /**
     * Fetches content cards from Braze and converts them to DashboardConfigItemUIModel objects
     * @return List of DashboardConfigItemUIModel objects or null if no cards are available
     */
    internal fun getContentCards(): List<DashboardConfigItemUIModel>? {
        return try {
            val cards = Braze.getInstance(context).getCachedContentCards()

            // An empty or missing list returns before the cache is cleared, so entries from the
            // previous load stay usable for logging.
            if (cards.isNullOrEmpty()) {
                return null
            }
            prepareCardInformation(cards)
        } catch (e: Exception) {
            // Any Braze failure here is logged and yields null, like the other methods.
            log.e(TAG, "Error getting content cards: ${e.message}")
            null
        }
    }

    /**
     * Converts a content card to a DashboardConfigItemUIModel object
     * @param card The content card to convert
     * @return DashboardConfigItemUIModel object or null if conversion fails
     */
    private fun convertCardToDashboardItem(card: Card): DashboardConfigItemUIModel? {
        try {
            val extrasMap = card.extras

            // Extract card information from the card type
            val (imageUrl, title, description, domain, url) = when (card) {
                // Captioned Image Card - has image, title, captions/description, domain, and url
                is CaptionedImageCard -> listOf(
                    card.imageUrl,
                    card.title,
                    card.description,
                    card.domain,
                    card.url
                )
                // Short News Card - has image, title, description, domain, and url
                is ShortNewsCard -> listOf(
                    card.imageUrl,
                    card.title,
                    card.description,
                    card.domain,
                    card.url
                )
                // Text Announcement Card - has title, description, domain, and url but no image
                is TextAnnouncementCard -> listOf(
                    null,
                    card.title,
                    card.description,
                    card.domain,
                    card.url
                )
                else -> listOf(null, null, null, null, null)
            }

            // Use extras as first priority
            val finalTitle = extrasMap["promo_title"] ?: extrasMap["card_title"] ?: title
            // A missing or non-numeric card_order becomes null here, while sorting treats it as
            // Int.MAX_VALUE.
            val finalCardOrder = extrasMap["card_order"]?.toIntOrNull()
            val finalImageUrl = extrasMap["image_url"] ?: imageUrl
            val finalHeader = extrasMap["header"] ?: description
            // Without header or body extras, both fall back to the same description text.
            val finalBody = extrasMap["body"] ?: description
            val finalCtaText = extrasMap["cta_text"] ?: domain
            // For card types outside the three matched, url is null, so card.url is used.
            val finalCtaAction = url ?: card.url
            // Unlike finalTitle, this ignores promo_title.
            val cardTitle = extrasMap["card_title"] ?: title
            // A missing or non-integer threshold means 0.
            val minimumCoinThreshold = extrasMap["minimum_coin_threshold"]?.toIntOrNull() ?: 0
            // Only the exact strings "true" and "false" are read; anything else, such as "TRUE",
            // defaults to visible.
            val visibleToGuests = extrasMap["visible_to_guests"]?.toBooleanStrictOrNull() ?: true
            val isDismissible = true
            val contentfulCardInformation = DashboardConfigItemUIModel(
                finalTitle,
                finalCardOrder,
                finalImageUrl,
                finalHeader,
                finalBody,
                finalCtaText,
                finalCtaAction,
                null,
                cardTitle,
                minimumCoinThreshold,
                visibleToGuests,
                isDismissible,
                PromotionalCardLayoutTemplate.getTemplateFromValue(
                    extrasMap["layout_template"]
                ),
                card.id,
                card.expiresAt.toLocalDateTime(),
                DashboardConfigItemType.CONTENTFUL,
                null,
                extrasMap["campaign"].orEmpty()
            )

            return contentfulCardInformation
        } catch (e: Exception) {
            // The card is dropped from the list instead of failing the whole batch.
            log.e(TAG, "Error converting card to DashboardConfigItemUIModel: ${e.message}")
            return null
        }
    }

    /**
     * Logs an impression for a card when it's displayed to the user
     * @param cardId The ID of the card
     */
    fun logCardImpression(cardId: String) {
        try {
            // Unknown or uncached ids do nothing.
            cardCache[cardId]?.logImpression()
        } catch (e: Exception) {
            log.e(TAG, "Error logging card impression: ${e.message}")
        }
    }

    /**
     * Logs a click for a card
     * @param cardId The ID of the card
     */
    fun logCardClick(cardId: String) {
        try {
            cardCache[cardId]?.logClick()
        } catch (e: Exception) {
            log.e(TAG, "Error logging card click: ${e.message}")
        }
    }

    /**
     * Requests a refresh of content cards from Braze
     */
    fun requestContentCardsRefresh() {
        try {
            Braze.getInstance(context).requestContentCardsRefresh()
        } catch (e: Exception) {
            log.e(TAG, "Error requesting content cards refresh: ${e.message}")
        }
    }

    /**
     * Returns null rather than an empty list when no card converts, matching the no-cards result
     * of getContentCards.
     */
    private fun prepareCardInformation(cards: List<Card>): List<DashboardConfigItemUIModel>? {
        // Clear previous cache
        cardCache.clear()

        // Sort by pinned status first (descending), then by cardOrder if available (ascending),
        // then by creation time (ascending)
        val cardsSorted = cards.sortedWith(
            compareByDescending<Card> { it.isPinned }
                .thenBy { it.extras["card_order"]?.toIntOrNull() ?: Int.MAX_VALUE }
                .thenBy { it.created }
        )

        // Convert all cards with mapNotNull, caching each successfully converted one
        val contentfulCardInformationList = cardsSorted.mapNotNull { card ->
            convertCardToDashboardItem(card)?.also {
                // Only cards that converted are cached, so a card skipped by conversion can never
                // log an impression or click.
                cardCache[card.id] = card
            }
        }

        return contentfulCardInformationList.takeIf { it.isNotEmpty() }
    }
}
