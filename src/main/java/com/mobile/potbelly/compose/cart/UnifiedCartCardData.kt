package com.mobile.potbelly.compose.cart

import com.mobile.potbelly.compose.R
import java.time.LocalDateTime

/**
 * Unified data class for the reward, promo, BOGO and offer cards shown in the cart.
 * 
 * @param onClickPrimary Callback for primary CTA action.
 */
data class UnifiedCartCardData(
    val cardType: CartCardType,
    val ctaType: CartCardCTAType,
    val title: String,
    val buttonText: String,
    val isEnabled: Boolean = true,
    val isApplied: Boolean = false,
    val isExpiring: Boolean = false,
    // Image properties - either URL or resource ID
    val imageUrl: String? = null,
    val imageResId: Int? = null,
    val imageScale: androidx.compose.ui.layout.ContentScale = androidx.compose.ui.layout.ContentScale.Crop,
    // Text content
    val expirationDate: String? = null,
    val expirationDateTime: LocalDateTime? = null,
    val validationDate: LocalDateTime? = null,
    val perksCode: String? = null,
    val reference: String? = null,
    val subtitle: String? = null,
    val isActive: Boolean = false,
    // BOGO specific
    val isBogo: Boolean = false,
    val tooltipText: String = "",
    val showCrown: Boolean = false,
    
    // ===== Callbacks =====
    
    /**
     * Primary CTA action callback.
     * 
     * @param data The card data (useful for unified handling)
     */
    val onClickPrimary: (UnifiedCartCardData) -> Unit = { },
    
    // ===== Remove action =====
    
    /**
     * Remove action callback
     */
    val onRemove: (UnifiedCartCardData) -> Unit = { }
) {
    /**
     * Get the default image resource ID based on card type if not provided
     */
    fun getDefaultImageResId(): Int {
        // Used as an expression without else, so a new CartCardType value will not compile until
        // it gets a branch.
        return when (cardType) {
            // Unlike the other types, rewards never fall back to imageResId, so a supplied
            // resource is ignored here.
            CartCardType.REWARD -> {
                // For rewards with perksCode, don't show coin icon (will show crown only)
                // For regular rewards, show coin
                if (perksCode.isNullOrEmpty()) {
                    R.drawable.p_coin_with_crown
                } else {
                    R.drawable.ic_menuitem_placeholder
                }
            }
            CartCardType.PROMO -> {
                // For JOIN CTA type, use the small perks logo
                if (ctaType == CartCardCTAType.JOIN) {
                    // JOIN is checked before BOGO, so a JOIN promo keeps the perks logo even when
                    // its title contains "bogo".
                    imageResId ?: R.drawable.perks_logo_small
                } else {
                    // For BOGO promos, use BOGO placeholder
                    if (isBogoCard()) {
                        imageResId ?: R.drawable.ic_bogo_placeholder
                    } else {
                        // For other promos, use general promo placeholder
                        imageResId ?: R.drawable.ic_promo_placeholder_2
                    }
                }
            }
            CartCardType.BOGO -> imageResId ?: R.drawable.ic_bogo_placeholder
            CartCardType.OFFER -> imageResId ?: R.drawable.ic_bogo_fallback
        }
    }
    
    /**
     * Check if this is a BOGO card (BOGO flag set or "bogo" in the title)
     */
    fun isBogoCard(): Boolean {
        // The title match is a case-insensitive substring, so any title containing "Bogo" counts,
        // whatever the cardType.
        return isBogo || title.contains("bogo", ignoreCase = true)
    }
    
    /**
     * Check if crown should be shown
     * Show crown when:
     * - Reward card with a perksCode
     */
    fun shouldShowCrown(): Boolean {
        return when {
            // Empty and null perksCode are treated alike, matching the reward image choice: the
            // crown is shown exactly when the reward gets the menu-item placeholder instead of the
            // coin. The showCrown field is not read here.
            cardType == CartCardType.REWARD && !perksCode.isNullOrEmpty() -> true
            else -> false
        }
    }
}
