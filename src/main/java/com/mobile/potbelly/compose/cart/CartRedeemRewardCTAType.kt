/*
 * Three choices for the cart's reward action: remove, redeem, or none.
 */
package com.mobile.potbelly.compose.cart

enum class CartRedeemRewardCTAType{
  Remove,
  Redeem,
  None
}
