/*
 * Decides which cart items an ItemConfig's product references apply to. Each reference has a
 * product id and an optional option id. A cart item matches when its product id, taken via
 * intValue(false), equals the reference's. If the reference has an option id, one of the item's
 * choices must also carry that option, with the two compared as strings. A null receiver, null or
 * empty references, or an empty cart give false or an empty list. getMatchingCartItems, and so
 * countMatchingCartItems, compare product ids only.
 */
package com.mobile.potbelly.utils.perks

import app.model.ItemConfig
import com.mobile.potbelly.compose.cart.model.CartItemUIModel

fun ItemConfig?.containsAnyCartItem(cartItems: List<CartItemUIModel>): Boolean {
    // Every path inside this let returns from the function, so the return after it runs only when
    // the receiver is null.
    this?.let { itemConfig ->
        val productReferences = itemConfig.productReferences

        if (productReferences.isNullOrEmpty() || cartItems.isEmpty()) {
            return false
        }

        return cartItems.any { cartItem ->
            val cartProductId = cartItem.chainProductId?.intValue(false)

            productReferences.any { ref ->
                val refProductId = ref.chainProductId
                // For example, a reference {100, null} matches any cart item with product 100,
                // while {100, 7} also needs a choice whose expanded id string equals "7".
                val refOptionId = ref.chainOptionId

                // 1. Base product match (chainProductId only)
                val productIdMatches = cartProductId != null && cartProductId == refProductId

                // 2. Option match:
                // - If refOptionId is null, ANY option matches
                // - If refOptionId is specified, cart item MUST have that option
                val optionMatches = refOptionId == null ||
                        cartItem.choices.any { choice ->
                            choice.chainOptionId.toStringExpanded() == refOptionId.toString()
                        }

                // Both must match
                productIdMatches && optionMatches
            }
        }
    }

    // Reached only for a null ItemConfig.
    return false
}

/**
 * Drops the non-null check on the cart product id. So a cart item with no id matches a reference
 * whose product id is also null, if references can carry one.
 */
fun ItemConfig?.containsAnyCartItemStrict(cartItems: List<CartItemUIModel>): Boolean {
    this?.let { itemConfig ->
        val productReferences = itemConfig.productReferences

        if (productReferences.isNullOrEmpty() || cartItems.isEmpty()) {
            return false
        }

        return cartItems.any { cartItem ->
            val cartProductId = cartItem.chainProductId?.intValue(false)

            productReferences.any { ref ->
                val refProductId = ref.chainProductId
                val refOptionId = ref.chainOptionId

                // Base product match
                val productIdMatches = cartProductId == refProductId

                // Option matches only if specified
                val optionMatches = refOptionId == null ||
                        cartItem.choices.any { choice ->
                            choice.chainOptionId.toStringExpanded() == refOptionId.toString()
                        }

                productIdMatches && optionMatches
            }
        }
    }

    return false
}

/**
 * Counts using the option-blind filter, so this can be greater than the number of items the
 * option-aware checks accept.
 */
fun ItemConfig?.countMatchingCartItems(cartItems: List<CartItemUIModel>): Int {
    return getMatchingCartItems(cartItems).size
}

fun ItemConfig?.getMatchingCartItems(cartItems: List<CartItemUIModel>): List<CartItemUIModel> {
    this?.let { itemConfig ->
        val productReferences = itemConfig.productReferences

        if (productReferences.isNullOrEmpty() || cartItems.isEmpty()) {
            return emptyList()
        }

        // Extract all valid product IDs from references
        val acceptedProductIds = productReferences
            .map { it.chainProductId }
            .toSet()

        // Filter cart items by matching chainProductId
        return cartItems.filter { cartItem ->
            val cartProductId = cartItem.chainProductId?.intValue(false)
            // Option ids are ignored here: a reference {100, 7} accepts any cart item with product
            // 100, whatever its choices.
            cartProductId in acceptedProductIds
        }
    }

    return emptyList()
}

/**
 * Same matching as containsAnyCartItemStrict, but returns every matching item instead of stopping
 * at the first.
 */
fun ItemConfig?.getMatchingCartItemsStrict(cartItems: List<CartItemUIModel>): List<CartItemUIModel> {
    this?.let { itemConfig ->
        val productReferences = itemConfig.productReferences

        if (productReferences.isNullOrEmpty() || cartItems.isEmpty()) {
            return emptyList()
        }

        return cartItems.filter { cartItem ->
            val cartProductId = cartItem.chainProductId?.intValue(false)

            productReferences.any { ref ->
                val refProductId = ref.chainProductId
                val refOptionId = ref.chainOptionId

                // Base product match
                val productIdMatches = cartProductId == refProductId

                // Optional option matching (null = any option)
                val optionMatches = refOptionId == null ||
                        cartItem.choices.any { choice ->
                            choice.chainOptionId.toStringExpanded() == refOptionId.toString()
                        }

                productIdMatches && optionMatches
            }
        }
    }

    return emptyList()
}
