package com.mobile.potbelly.utils.perks

import app.checkout2.Cart2
import app.checkout2.CartChoice
import app.checkout2.CartProduct
import app.checkout2.LoyaltyReward
import com.mobile.potbelly.compose.cart.model.CartItemUIModel
import com.mobile.potbelly.compose.menu.model.MenuProductUIModel
import app.model.ItemConfig
import app.model.PerksSaleConfig
import app.model.ProductReference

/**
 * Get the perks purchase eligible products
 * @receiver the list of cart items to check
 * @param saleConfig the perks sale config holding the item configs and the user's point balance
 * @param qualifyingRewards the list of qualifying items in the cart for a specific user's rewards
 * @return list of perks purchase eligible products
 */
fun List<CartItemUIModel>?.getCoinPurchaseEligibleProducts(
    saleConfig: PerksSaleConfig?, qualifyingRewards: List<LoyaltyReward>,
): List<CartItemUIModel?> {
    // With no config or no balance the user counts as having 0 points, so only configs priced at 0
    // or less can pass.
    val userCurrentCoins = saleConfig?.getCurrentPointsBalance() ?: 0
    // A product qualifies when some config references its chainProductId, costs no more than the
    // balance, and its wallet code is not already a qualifying reward's reference. A null receiver
    // gives an empty list.
    return this?.filter { it ->
        saleConfig?.program?.itemConfigs?.filterIsInstance<ItemConfig>()?.any { it2 -> !it2.productReferences.isNullOrEmpty() && it2.productReferences?.any { it3 -> it.chainProductId?.intValue(false) == it3.chainProductId && it2.price.toInt() <= userCurrentCoins && !qualifyingRewards.any { it4 -> it4.reference == "${it2.onCardRewardWalletCode}" } } == true } == true
    } ?: listOf()
}

/**
 * Extension function used to retrieve a user's current point balance
 * @return the users points total
 */
fun PerksSaleConfig?.getCurrentPointsBalance(): Int? {
    return this?.program?.currentPointBalance?.toInt()
}

/**
 * Extension function used to retrieve an ItemConfig object
 * @param chainProductId the id of the menu item to check against
 */
fun PerksSaleConfig?.getItemConfig(chainProductId: Int?): ItemConfig? {
    // The first config that references the product wins. Configs with null productReferences never
    // match.
    if (this == null) return null
    return this.program.itemConfigs.filterIsInstance<ItemConfig>().find { it1 ->
        it1.productReferences?.any { it2 ->
            chainProductId == it2.chainProductId
        } ?: false
    }
}

/**
 * Function used to check if a user has redeemed a particular reward
 * @receiver the "qualifying rewards" field provided from perks
 * @param perksCode the perks code of the item being checked
 * @return whether or not the item should be hidden from the ui
 */
fun List<LoyaltyReward>?.hasUserPurchasedReward(perksCode: String?): Boolean {
    // A null or empty reward list both mean nothing was redeemed.
    if (this == null) return false
    if (this.isEmpty()) return false
    return this.any { it.perksCode == perksCode }
}

/**
 * Function used to check if this product is part of the reward family and has customizable choices
 * @receiver the product the user is trying to add to their cart
 * @param productReferences the promo reference products in place of swap chain products
 * @return whether or not the item is eligible for choice modification
 */
fun MenuProductUIModel.isCustomizableReward(productReferences: List<ProductReference>?): Boolean {
    val chainProductId = this.chainProductId
    val isPartOfProductFamily =
        productReferences?.any { it1 -> it1.chainProductId == chainProductId?.intValue(false) }
    // This is true only when this product is referenced and at least one reference in the list
    // carries a chainOptionId.
    val isCustomizable = isPartOfProductFamily == true
            && (productReferences.isNullOrEmpty() || productReferences.any { it1 -> it1.chainOptionId != null })

    return isCustomizable
}

/**
 * Function used to determine if a product is already in the user's cart
 * @receiver the user's current cart
 * @param productToAdd the product the user is trying to add to their cart
 * @return whether or not the item is currently in the user's cart
 */
fun Cart2?.isProductInCart(productToAdd: MenuProductUIModel): Boolean {
    // The cart is matched on productId against the menu model's id, not on chainProductId. A null
    // cart or product list gives false.
    return this?.products?.find { it3 -> it3.productId == productToAdd.id } != null
}


/**
 * Function used to determine if a product is part of the reward family
 * @receiver the promo reference products in place of swap chain products
 * @param productToAdd the product the user is trying to add to their cart
 * @return whether the product has swap chains related to it
 */
fun List<ProductReference>?.isProductPartOfRewardFamily(productToAdd: MenuProductUIModel): Boolean {
    return this?.find { it1 -> it1.chainProductId == productToAdd.chainProductId?.intValue(false) } != null
}

/**
 * Function used to retrieve the current perk's paytronix reference
 * @param chainProductId the ID of the food item being purchased
 * @param choices the customized ingredients selected for the perks purchase
 * @return the paytronix code associated with the product
 */
fun PerksSaleConfig?.lookupPaytronixReference(chainProductId: Int?, choices: List<CartChoice>): String? {
    // When there are choices, only the option-aware lookup is used. A miss there gives null and
    // does not fall back to the product-only lookup.
    return if (choices.isNotEmpty()) {
        this?.getItemConfig(chainProductId, choices)?.let { "${it.onCardRewardWalletCode}" }
    } else {
        this?.getItemConfig(chainProductId)?.let { "${it.onCardRewardWalletCode}" }
    }
}

/**
 * Extension function used to retrieve the ItemConfig object matching a product and its chosen choices
 * @param chainProductId the ID of the food item being purchased
 * @param choices the customized ingredients selected for the perks purchase
 * @return the item config associated with the product
 */
fun PerksSaleConfig?.getItemConfig(chainProductId: Int?, choices: List<CartChoice>): ItemConfig? {
    if (this == null) return null
    return this.program.itemConfigs.filterIsInstance<ItemConfig>().find { it1 ->
        val productReferences = it1.productReferences
        if (!productReferences.isNullOrEmpty()) {
            productReferences.any { it2 ->
                val productId = it2.chainProductId
                val optionId = it2.chainOptionId
                // A reference without an option id matches on product alone. One with an option id
                // also needs a choice whose option text equals it, for example option id 42
                // matching a choice whose option reads "42".
                if (chainProductId == productId) {
                    if (optionId == null) {
                        true
                    } else if (choices.isNotEmpty()) {
                        choices.any { it3 -> it3.chainOptionId.toStringExpanded() == "$optionId" }
                    } else {
                        false
                    }
                } else {
                    false
                }
            }
        } else {
            false
        }
    }
}

/**
 * Function used to retrieve the current perk's paytronix reference
 * @param chainProductId the ID of the food item being purchased
 * @return the paytronix code associated with the product
 */
fun PerksSaleConfig?.lookupPaytronixReference(chainProductId: Int?, perksCode: String?): String? {
    // A null or empty perks code takes the product-only path.
    return if ((perksCode?.length ?: 0) > 0) {
        this?.getItemConfig(chainProductId, perksCode ?: "")?.let { "${it.onCardRewardWalletCode}" }
    } else {
        this?.getItemConfig(chainProductId)?.let { "${it.onCardRewardWalletCode}" }
    }
}

/**
 * Extension function used to retrieve an ItemConfig object by its perks code
 * @param perksCode the perks code of the item to check against
 */
fun PerksSaleConfig?.getItemConfig(perksCode: String?): ItemConfig? {
    // This returns the first config whose code equals the perks code. A null code matches only
    // configs with a null code.
    if (this == null) return null
    return this.program.itemConfigs.filterIsInstance<ItemConfig>().find { it1 ->
        it1.code == perksCode
    }
}

/**
 * Extension function used to retrieve an ItemConfig object
 * @param chainProductId the id of the menu item to check against
 * @param perksCode the perks code of the item to check against
 */
fun PerksSaleConfig?.getItemConfig(chainProductId: Int?, perksCode: String?): ItemConfig? {
    if (this == null) return null
    // A null or empty perks code skips the code-based matching and uses the product-only lookup.
    if (perksCode.isNullOrEmpty()) return this.getItemConfig(chainProductId)
    // Prefer a config matching both the product and the perks code, then the perks code alone
    return this.program.itemConfigs.filterIsInstance<ItemConfig>().find { it1 ->
        it1.productReferences?.any { it2 -> chainProductId == it2.chainProductId } == true && it1.code == perksCode
    } ?: this.program.itemConfigs.filterIsInstance<ItemConfig>().find { it1 ->
        it1.code == perksCode
    } ?: this.getItemConfig(chainProductId)
}

/**
 * Function used to check if there are any matching rewards already in the user's cart
 * @param productReferences the promo reference products in place of swap chain products
 * @return the cart item that matches the selected reward family product
 */
fun Cart2?.matchingRewardsInCart(productReferences: List<ProductReference>?): CartProduct? {
    // The reference's product id and option id are compared as text. A cart line matches only if
    // it has the product and one of the chosen options.
    return this?.products?.find { it ->
        if (!productReferences.isNullOrEmpty()) {
            productReferences.any { it2 ->
                if (it.chainProductId == "${it2.chainProductId}") {
                    // Every cart product whose chainProductId matches a reference must have
                    // non-null choices, or this throws.
                    it.choices!!.any {
                        it.chainOptionId.toStringExpanded() == it2.chainOptionId?.toString()
                    }
                } else {
                    false
                }
            }
        } else {
            false
        }
    }
}
