/*
 * Holds the name, description, image and calories shown in the reward header.
 */
package com.mobile.potbelly.compose.perk.rewards.product.options

data class RewardCustomizeInformationHeaderData(
    val productName: String,
    val productDescription: String,
    val productImage: String,
    val baseCalories: Int?,
)
