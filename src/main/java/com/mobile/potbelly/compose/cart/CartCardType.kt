/*
 * Enumerates the kinds of card the cart can show.
 */
package com.mobile.potbelly.compose.cart

enum class CartCardType {
    REWARD,
    PROMO,
    OFFER,
    BOGO
}
