package com.mobile.potbelly.ui.menu.product

import com.mobile.potbelly.utils.analytics.PotbellyAnalytics
import delivery.Cart
import app.checkout2.CartProduct

private suspend fun BaseProductCustomizationViewModel.logAddedProductDy(product: CartProduct, cart: Cart) {
    // Prefer the cart's own entry for the product, falling back to the product just added
    val productCart = cart.products.firstOrNull {
        it.productId == product.id
    } ?: product

    // When a cart entry matches by id, the reported cost and quantity come from that entry rather
    // than from the product argument.
    val cartItem = productCart.toCartItemUIModel()

    PotbellyAnalytics.logAddToCartDYEvent(
        cartItem,
        cartItem.totalCost,
        cartItem.quantity,
        cart.products,
        isCatering = isCartCatering
    )
}
