/*
 * Enumerates the call-to-action kinds a cart card can be given.
 */
package com.mobile.potbelly.compose.cart

enum class CartCardCTAType {
    REDEEM,
    REMOVE,
    JOIN,
    NONE
}
