/*
 * Immutable values for one reward card: the applied and enabled flags, the CTA type, and remove
 * and redeem callbacks that each receive a CartViewModel.
 */
package com.mobile.potbelly.compose.cart

data class CartRedeemRewardCardData(
    val isEnabled: Boolean,
    val appliedReward: Boolean,
    val label: String,
    val imageUrl: String,
    val expirationDate: String,
    val perksCode: String?,
    val reference: String,
    val ctaType: CartRedeemRewardCTAType,
    val onClickRemoveReward: (CartViewModel) -> Unit,
    val onClickRedeemReward: (CartViewModel) -> Unit
)
