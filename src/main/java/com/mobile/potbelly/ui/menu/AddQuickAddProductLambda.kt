/*
 * Adds one unit of a menu product to the basket and reacts to the result. On success, the returned
 * cart goes to the shared basket view model, and the added toast replaces the failure toast. On
 * failure, the toasts are swapped unless the error is a lost connection. The offline retry hook
 * relaunches this same action.
 */
package com.mobile.potbelly.ui.menu

import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.menu.model.MenuProductUIModel
import com.mobile.potbelly.utils.error.hasInternetConnectionError

internal suspend fun MenuPagerViewModel.quickAddProductIoAction(product: MenuProductUIModel) {
    val result = cartRepository.addProduct(
        basketId,
        product.toProductCart(1, "", ""),
        isCartCatering,
        false,
        null,
    )
    result
        .onSuccess { cart ->
            sharedBasketViewModel.updateCart(cart)

            showFailureToAddToast(false)
            showProductAddedToast(true)
        }
        .onFailure(
            eventName = "add product",
            onBasketNotFoundOverrideMessage = baseContext.getString(R.string.basket_being_temperamental),
            eventHandler = this::onAddProductFailure,
        )
        .onOfflineRetry("MenuPagerAddQuickAddProduct") {
            launchIO { quickAddProductIoAction(product) }
        }

}

private fun MenuPagerViewModel.onAddProductFailure(error: Throwable) {
    // Connection errors leave the toasts unchanged, so the offline retry path deals with them
    // instead.
    if (error.hasInternetConnectionError()) return

    showProductAddedToast(false)
    showFailureToAddToast(true)
}
