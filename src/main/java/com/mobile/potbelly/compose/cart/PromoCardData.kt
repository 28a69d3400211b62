/*
 * Holds what a promo card shows: title and button text, optional expiration and validation dates,
 * tooltip, expiring and applied flags, image resource and scaling, and the click callback.
 */
package com.mobile.potbelly.compose.cart

import androidx.compose.ui.layout.ContentScale
import com.mobile.potbelly.compose.R
import java.time.LocalDateTime

data class PromoCardData(
    val title: String,
    val buttonText: String,
    val expirationDate: LocalDateTime? = null,
    val validationDate: LocalDateTime? = null,
    val tooltipText: String = "",
    val isExpiring: Boolean = false,
    val isOfferApplied: Boolean = false,
    val imageScale: ContentScale = ContentScale.Crop,
    val imageId: Int = R.drawable.perks_logo_small,
    val onClick: () -> Unit
)
