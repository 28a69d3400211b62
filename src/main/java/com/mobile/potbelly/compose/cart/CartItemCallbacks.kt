package com.mobile.potbelly.compose.cart

/**
 * Item actions all receive the ClickCartItem, while reward redemption receives a
 * SubmitRewardOrder.
 */
data class CartItemCallbacks(
  val undoRemoveItemClicked: (ClickCartItem) -> Unit,
  val editItemClicked: (ClickCartItem) -> Unit,
  val removeItemClicked: (ClickCartItem) -> Unit,
  val increaseItemClicked: (ClickCartItem) -> Unit,
  val duplicateClicked: (ClickCartItem) -> Unit,
  val reduceItemClicked: (ClickCartItem) -> Unit,
  val redeemRewardClicked: (SubmitRewardOrder) -> Unit,
)
