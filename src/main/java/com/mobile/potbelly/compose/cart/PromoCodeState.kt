package com.mobile.potbelly.compose.cart

import s1.w2_2

/**
 * Every callback takes a nullable code, so handlers must accept null.
 */
data class PromoCodeState(
    val promoCode: w2_2<String?>,
    val promoCodeError: w2_2<String?>,
    val hasAnyDiscountApplied: w2_2<Boolean?>,
    val promoCodeErrorMessage: w2_2<String?>,

    val onPromoValueChanged: (String?) -> Unit,
    val onApplyPromoClicked: (String?) -> Unit,
    val onRemovePromoClicked: (String?) -> Unit
)
