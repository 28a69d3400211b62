package com.mobile.potbelly.ui.menu.product

import com.mobile.potbelly.ui.cart.UpsellViewType
import app.checkout2.CartProduct

/**
 * Adds the given product to the bag as a batch product.
 *
 * @param product Product to be added. [CartProduct]
 * @param onFailure Callback if failed.
 * @param onSuccess Callback if successful.
 * @param isUpsell Upsell view type.
 */
internal suspend fun BaseProductCustomizationViewModel.addBatchProductFromLambda(
    product: CartProduct,
    onFailure: () -> Unit,
    onSuccess: () -> Unit,
    isUpsell: UpsellViewType
) {
    // The product is passed on unchanged and isBatch is not checked here, so the caller decides
    // that it goes in as a batch.
    addBatchProduct(product = product, onFailure = onFailure, onSuccess = onSuccess, isUpsell)
}
