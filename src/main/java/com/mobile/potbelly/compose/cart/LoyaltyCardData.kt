/*
 * Holds everything the cart needs to draw and act on one loyalty card: its type, call-to-action,
 * state flags, image source, expiration data, offer identifiers and click callbacks. Derived
 * members choose an analytics name from the image URL and a fallback drawable by card type and
 * content. Other helpers format the expiration for display and convert the card into an
 * AvailableRewardUIModel.
 */
package com.mobile.potbelly.compose.cart

import androidx.annotation.DrawableRes
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.perk.rewards.AvailableRewardUIModel
import com.mobile.potbelly.compose.utils.extensions.toMonthDayStringDate
import com.mobile.potbelly.compose.utils.extensions.toStringDate
import androidx.compose.ui.layout.ContentScale
import com.ionspin.kotlin.bignum.decimal.BigDecimal as CategoryId
import java.time.LocalDateTime

/**
 * Both callbacks default to no-ops, so a card built without them can be clicked or removed without
 * effect. The categoryId type is BigDecimal imported under the alias CategoryId.
 */
data class LoyaltyCardData(
    val cardType: CartCardType,
    val ctaType: CartCardCTAType,
    val title: String,
    val buttonText: String,
    val isEnabled: Boolean = true,
    val isApplied: Boolean = false,
    val isExpiring: Boolean = false,
    val imageUrl: String? = null,
    @param:DrawableRes
    val imageResId: Int? = null,
    val imageScale: ContentScale = ContentScale.Crop,
    val expirationDate: String? = null,
    val expirationDateTime: LocalDateTime? = null,
    val validationDate: LocalDateTime? = null,
    val perksCode: String? = null,
    val reference: String? = null,
    val subtitle: String? = null,
    val isActive: Boolean = false,
    val isBogo: Boolean = false,
    val tooltipText: String = "",
    val showCrown: Boolean = false,
    val offerId: String = "",
    val categoryId: CategoryId? = null,
    val tinyName: String? = null,
    val availableOnline: Boolean = false,
    val availableOffline: Boolean = false,
    val paytronixCard: String = "",
    val onClickPrimary: (LoyaltyCardData, Int) -> Unit = { _, _ -> },
    val onRemove: (LoyaltyCardData) -> Unit = {},

    ) {
    // Last path segment of the image URL without its extension, or "featuredPromo" when there is none
    val analyticsCreativeName: String
        get() = imageUrl?.split("/")?.lastOrNull()
            ?.substringBeforeLast(".")
            .orEmpty()
            .ifEmpty { "featuredPromo" }

    // Picks a drawable for the card, using imageResId where a branch allows it.
    val defaultImageResId: Int
        get() = when (cardType) {
            CartCardType.REWARD -> {
                // A reward without a perks code always gets the coin-with-crown image, even when
                // imageResId is set. A non-BOGO reward with a code also ignores imageResId.
                if (perksCode.isNullOrEmpty()) {
                    R.drawable.p_coin_with_crown
                } else if (isBogoCard())
                    imageResId ?: R.drawable.ic_bogo_placeholder
                else {
                    R.drawable.ic_menuitem_placeholder
                }
            }

            CartCardType.PROMO -> {
                // JOIN is checked before BOGO, so a JOIN card titled "BOGO Deal" still falls back
                // to the perks logo.
                if (ctaType == CartCardCTAType.JOIN) {
                    imageResId ?: R.drawable.perks_logo_small
                } else if (isBogoCard()) {
                    imageResId ?: R.drawable.ic_bogo_placeholder
                } else {
                    imageResId ?: R.drawable.ic_promo_placeholder_2
                }
            }

            CartCardType.BOGO -> {
                imageResId ?: R.drawable.ic_bogo_placeholder
            }

            CartCardType.OFFER -> {
                imageResId ?: R.drawable.ic_bogo_fallback
            }
        }

    // The title match ignores case, so a title such as "Bogo Friday" counts even when isBogo is
    // false.
    fun isBogoCard() = isBogo || title.contains("BOGO", ignoreCase = true)

    // A formatted expirationDateTime wins. Otherwise a non-blank expirationDate string is
    // reformatted, and null or blank input gives null.
    internal fun offerExpirationDisplayDate(): String? {
        val fromTime = expirationDateTime?.toStringDate()
        if (fromTime != null) return fromTime
        val raw = expirationDate?.takeIf { it.isNotBlank() } ?: return null
        return raw.toMonthDayStringDate()
    }

    // Uses the same test as the first REWARD branch of defaultImageResId; the showCrown field is
    // not read here.
    fun shouldShowCrown(): Boolean {
        return cardType == CartCardType.REWARD && !perksCode.isNullOrEmpty()
    }

    // The arguments are positional, with title passed twice. The raw expirationDate string is
    // passed without formatting.
    fun toAvailableRewardUIModel(): AvailableRewardUIModel {
        return AvailableRewardUIModel(
            title,
            subtitle.orEmpty(),
            isApplied,
            expirationDate.orEmpty(),
            availableOnline,
            availableOffline,
            perksCode,
            imageUrl,
            title,
            true,
            reference.orEmpty(),
            tinyName,
        )
    }
}
