package com.mobile.potbelly.ui.cart

import app.checkout2.CartProduct
import com.mobile.potbelly.compose.cart.model.CartItemUIModel
import com.mobile.potbelly.compose.menu.model.MenuUIModel
import com.mobile.potbelly.compose.menu.model.getProductImageUrl
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

// The bag's products as the cart drawer shows them, and back (moved here from
// CartDrawerStateConverter.kt, which keeps the screen state).

/**
 * An empty cart returns before any lookup is built. A null menu yields empty lookups, so every
 * item gets an empty image URL and description and isQuickAdd false.
 */
internal fun List<CartProduct>.toCartItemUIModel(menu: MenuUIModel?) = if (this.isEmpty()) {
    emptyList()
} else {
    // Categories with null menuProducts add nothing. associateBy keeps the last product for a
    // repeated chainProductId.
    val chainIdsToProducts = menu?.categories?.asSequence()?.flatMap { category ->
        category.menuProducts?.asSequence() ?: emptySequence()
    }?.associateBy { it.chainProductId } ?: mapOf()

    // The same products again, keyed by id. Again the last product wins on a duplicate id.
    val idsToProducts = menu?.categories?.asSequence()?.flatMap { category ->
        category.menuProducts?.asSequence() ?: emptySequence()
    }?.associateBy { it.id } ?: mapOf()

    // Both a null menu and a null imagePath give an empty base here, not null.
    val imagePathBase = menu?.imagePath.orEmpty()

    // Output keeps cart order, with exactly one item per cart product. A product with no menu
    // match is still kept.
    map { cartProduct ->
        val chainId = cartProduct.chainProductId?.takeIf { it.isNotEmpty() }?.let { RestaurantId.parseString(it) }
        // Match by chain product id first, then fall back to the product id
        val menuProduct = (chainId?.let { chainIdsToProducts[it] } ?: cartProduct.productId?.let { idsToProducts[it] })

        CartItemUIModel(
            cartProduct.id,
            cartProduct.productId,
            chainId,
            cartProduct.name,
            cartProduct.quantity,
            cartProduct.baseCost,
            cartProduct.totalCost,
            cartProduct.specialInstructions,
            cartProduct.customData,
            cartProduct.recipient,
            cartProduct.choices,
            menuProduct?.getProductImageUrl(imagePathBase).orEmpty(),
            menuProduct?.isQuickAdd ?: false,
            description = menuProduct?.description.orEmpty(),
            source = cartProduct.source
        )
    }
}

/**
 * Only the quantity can change here; costs and every other field are copied as they stand. A null
 * newQuantity keeps the current quantity, and a null chainProductId becomes an empty string.
 */
internal fun CartItemUIModel.toCartProduct(newQuantity: Int? = null) = CartProduct(
    id = id,
    productId = productId,
    chainProductId = chainProductId?.toStringExpanded().orEmpty(),
    name = name,
    quantity = newQuantity ?: this.quantity,
    baseCost = baseCost,
    totalCost = totalCost,
    specialInstructions = specialInstructions,
    customData = customData,
    recipient = recipient,
    choices = choices,
    source = source,
    isUpsell = false
)
