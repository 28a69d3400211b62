/*
 * A suspending view-model extension that hands the cart product straight to updateProduct.
 */
package com.mobile.potbelly.ui.menu.product

import app.checkout2.CartProduct

private suspend fun BaseProductCustomizationViewModel.refreshProductSecond(product: CartProduct) {
    updateProduct(product)
}
