package com.mobile.potbelly.compose.cart

import androidx.compose.runtime.State

/**
 * Click handler matches UpsellItemState's signature, so one function can serve both.
 */
data class UpsellState(
    val showUpsell: State<Boolean>,
    val upsellMenuProducts: State<List<UpsellItemState>>,
    val baseImageUrl: State<String>,
    val onUpsellItemClicked: (Int, Int?) -> Unit
)
