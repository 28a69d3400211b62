/*
 * Draws one single-select reward product card with fixed sample values: a redeemable cookie at
 * zero cost, zero padding and a click that does nothing.
 */
package com.mobile.potbelly.compose.perk.rewards

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

@Composable
fun SingleSelectRewardProductPreview() {
    SingleSelectProductRewardCard(
        productImage = "",
        productName = "Cookie",
        productQuantity = "100 cal",
        paddingValues = PaddingValues(vertical = 0.dp, horizontal = 0.dp),
        cost = 0,
        isRedeemable = true,
        onItemClick = {}
    )
}
