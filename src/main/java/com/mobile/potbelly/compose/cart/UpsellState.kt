package com.mobile.potbelly.compose.cart

import s1.w2_2

/**
 * Click handler matches UpsellItemState's signature, so one function can serve both.
 */
data class UpsellState(
    val showUpsell: w2_2<Boolean>,
    val upsellMenuProducts: w2_2<List<UpsellItemState>>,
    val baseImageUrl: w2_2<String>,
    val onUpsellItemClicked: (Int, Int?) -> Unit
)
