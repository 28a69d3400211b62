package com.mobile.potbelly.domain.order.model.payment

import androidx.annotation.DrawableRes

/**
 * A payment card as the older checkout shows it: a saved billing account or a card entered for
 * this order.
 */
interface CardInfo {
    @DrawableRes
    fun getCardIcon(): Int

    fun getCardSuffix(): String

    fun getDisplayName(): String

    fun getFormattedExpiration(): String
}
