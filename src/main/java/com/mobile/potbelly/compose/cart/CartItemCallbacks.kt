package com.mobile.potbelly.compose.cart

import com.mobile.potbelly.compose.cart.model.CartItemUIModel
import com.mobile.potbelly.compose.perk.rewards.CoinRewardsItemUIModel

/**
 * Item actions all receive the cart item, while reward redemption receives the coin reward.
 */
data class CartItemCallbacks(
  val undoRemoveItemClicked: (CartItemUIModel) -> Unit,
  val editItemClicked: (CartItemUIModel) -> Unit,
  val removeItemClicked: (CartItemUIModel) -> Unit,
  val increaseItemClicked: (CartItemUIModel) -> Unit,
  val duplicateClicked: (CartItemUIModel) -> Unit,
  val reduceItemClicked: (CartItemUIModel) -> Unit,
  val redeemRewardClicked: (CoinRewardsItemUIModel) -> Unit,
)
