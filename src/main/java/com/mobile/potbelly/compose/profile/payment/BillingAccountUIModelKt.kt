/*
 * JvmName sets the Java-visible class name for this file's top-level declarations to
 * BillingAccountUIModelKt.
 */
@file:JvmName("BillingAccountUIModelKt")

package com.mobile.potbelly.compose.profile.payment

import cards.CardType
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/**
 * Preset instance with a zero id, a null balance and isDefault false.
 */
val defaultBillingAccountUIModel = BillingAccountUIModel(
    accountId = RestaurantId.ZERO,
    accountIdString = "0",
    cardType = CardType.MASTER_CARD,
    cardSuffix = "1234",
    expiration = "2022-12",
    balance = null,
    isDefault = false
)
