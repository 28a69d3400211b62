/*
 * Holds the display data for one coin-priced reward, where two fields are Compose state holders
 * the UI can observe and change.
 */
package com.mobile.potbelly.compose.perk.rewards

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.model.ProductReference

/**
 * Each instance gets its own new state holders by default, but copy() passes the same holders
 * along, so a change made through one copy shows in the other.
 */
data class CoinRewardsItemUIModel(
    val code: String,
    val label: String,
    val imageUrl: String?,
    val price: Int,
    val expirationDays: Int = 0,
    val allowRedemption: Boolean = false,
    var earnCoinsText: MutableState<String> = mutableStateOf(""),
    var isSelected: MutableState<Boolean> = mutableStateOf(false),
    var productReferences: List<ProductReference>?  = null,
    val homeImageUrl: String?
)
