package com.mobile.potbelly.ui.menu.product

import com.mobile.potbelly.ui.cart.UpsellViewType

/**
 * Adds the current cart product to the bag, as a batch or as a single product.
 *
 * @param onFailure Callback if failed.
 * @param onSuccess Callback if successful.
 * @param isUpsell Upsell view type.
 */
internal suspend fun BaseProductCustomizationViewModel.addProductToBagFromLambda(
    onFailure: () -> Unit,
    onSuccess: () -> Unit,
    isUpsell: UpsellViewType
) {
    // Read once so the isBatch check and the add call both use the same product.
    val cartProduct = this.cartProduct
    // isBatch alone picks the path; callbacks and upsell type pass through unchanged.
    if (cartProduct.isBatch) {
        addBatchProduct(product = cartProduct, onFailure = onFailure, onSuccess = onSuccess, isUpsell)
    } else {
        addSingleProduct(product = cartProduct, onFailure = onFailure, onSuccess = onSuccess, isUpsell)
    }
}
