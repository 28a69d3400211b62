/*
 * Bundles observable promo-code state with callbacks that take a nullable code, so a UI can read
 * values and report edits, applies and removals.
 */
package com.mobile.potbelly.compose.cart

import androidx.compose.runtime.State

data class PromoCodeState(
    val promoCode: State<String?>,
    val promoCodeError: State<String?>,
    val hasAnyDiscountApplied: State<Boolean?>,
    val promoCodeErrorMessage: State<String?>,

    val onPromoValueChanged: (String?) -> Unit,
    val onApplyPromoClicked: (String?) -> Unit,
    val onRemovePromoClicked: (String?) -> Unit
)
