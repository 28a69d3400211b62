/*
 * Groups coin reward items under one group name for list display.
 */
package com.mobile.potbelly.compose.perk.rewards

data class CoinRewardsListUIModel(val groupName:String, val rewardItems: List<CoinRewardsItemUIModel>)
