package com.mobile.potbelly.ui.menu.product

import com.mobile.potbelly.ui.cart.UpsellViewType
import app.checkout2.CartProduct

/**
 * Adds the given product to the bag as a single product.
 *
 * @param product Product to be added. [CartProduct]
 * @param onFailure Callback if failed.
 * @param onSuccess Callback if successful.
 * @param isUpsell Upsell view type.
 */
internal suspend fun BaseProductCustomizationViewModel.addSingleProductFromLambda(
    product: CartProduct,
    onFailure: () -> Unit,
    onSuccess: () -> Unit,
    isUpsell: UpsellViewType
) {
    // The product is passed on unchanged and isBatch is not checked here, so even a batch product
    // goes to addSingleProduct.
    addSingleProduct(product = product, onFailure = onFailure, onSuccess = onSuccess, isUpsell)
}
