package com.mobile.potbelly.ui.cart

/**
 * Where an upsell product is being added from: not an upsell, the bag's upsell row, or the
 * upsell shown after adding a product. Travels in the product customisation route.
 */
enum class UpsellViewType {
    NONE,
    BAG,
    WRECK,
}
