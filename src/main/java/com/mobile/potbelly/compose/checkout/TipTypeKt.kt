/*
 * Maps each tip type to the string resource for its label, and Java code reads the map through a
 * static getter on TipTypeKt.
 */
@file:JvmName("TipTypeKt")

package com.mobile.potbelly.compose.checkout

import com.mobile.potbelly.compose.R

/**
 * All five TipType values have an entry.
 */
@get:JvmName("getTipTypeToStringResMap")
val tipTypeToStringResMap: Map<TipType, Int> =
    mapOf(
        TipType.NONE to R.string.checkout_tip_none,
        TipType.TEN_PERCENT to R.string.checkout_tip_ten_percent,
        TipType.FIFTEEN_PERCENT to R.string.checkout_tip_fifteen_percent,
        TipType.TWENTY_PERCENT to R.string.checkout_tip_twenty_percent,
        TipType.OTHER to R.string.checkout_tip_other,
    )
