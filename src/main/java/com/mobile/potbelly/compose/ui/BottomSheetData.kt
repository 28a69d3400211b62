/*
 * BottomSheetData is a sealed set of three bottom sheet payloads, each pairing display values with
 * callback lambdas. A when over the type is exhaustive without an else branch.
 */
package com.mobile.potbelly.compose.ui

import com.mobile.potbelly.compose.perk.rewards.AvailableRewardUIModel

sealed class BottomSheetData {
    data class CartPerk(
        val reward: AvailableRewardUIModel,
        val coinsRemaining: Int,
        val price: Int,
        val onClose: () -> Unit,
        val onRedeemOnline: () -> Unit,
    ) : BottomSheetData()

    data class Offer(
        val label: String,
        val price: Int,
        val coinsRemaining: Int,
        val activePromoName: String?,
        val onClose: () -> Unit,
        val onPrimaryAction: () -> Unit,
        val onSecondaryAction: () -> Unit,
    ) : BottomSheetData()

    data class OfferApplied(
        val reward: AvailableRewardUIModel,
        val activePromoName: String? = null,
        val onClose: () -> Unit,
        val onRedeemOnline: () -> Unit,
        val onRedeemInShop: () -> Unit,
    ) : BottomSheetData()
}
