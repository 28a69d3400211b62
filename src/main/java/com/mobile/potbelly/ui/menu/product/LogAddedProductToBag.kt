/*
 * Sends an add-to-bag analytics event for a just-added product, combining the cart with
 * restaurant, category, personalization and catering state from the customization view model.
 */
package com.mobile.potbelly.ui.menu.product

import com.mobile.potbelly.utils.analytics.PotbellyAnalytics
import delivery.Cart
import app.checkout2.CartProduct

private suspend fun BaseProductCustomizationViewModel.logAddedProductToBag(product: CartProduct, cart: Cart) {
    val cartItem = product.toCartItemUIModel()
    // addOrigin follows cart.hasCateringMenu, whereas isCatering comes from the view model's
    // isCartCatering, so the two can differ.
    PotbellyAnalytics.logAddToCartEvent(
        actualRestaurant = sharedBasketViewModel.restaurant.value,
        cart = cart,
        item = cartItem,
        category = category.value,
        addOrigin = if(cart.hasCateringMenu) "add from catering menu" else "add from menu" ,
        price = cartItem.totalCost,
        page = "/bag",
        screenName = "Add to bag",
        cartId = cart.cartId,
        isDailyPersonalized = isPersonalizedMenu.value,
        isExpressOrder = isRewardGuided,
        isCatering = isCartCatering
    )
}
