/*
 * Holds one billing account's display fields, with the id both as a RestaurantId number and as a
 * string.
 */
package com.mobile.potbelly.compose.profile.payment

import app.billing.BillingBalance
import cards.CardType
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/**
 * cardType and balance are nullable, so consumers must handle their absence.
 */
data class BillingAccountUIModel(
    val accountId: RestaurantId,
    val accountIdString: String,
    val cardType: CardType?,
    val cardSuffix: String,
    val expiration: String,
    val balance: BillingBalance?,
    val isDefault: Boolean,
)
