/*
 * Turns the upsell cart view model into the screen's state during composition. Each flow is
 * collected into Compose state, and each UI callback is routed to a view model method.
 */
package com.mobile.potbelly.ui.customize

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.mobile.potbelly.compose.menu.product.customize.UpsellCartScreenState

@Composable
fun UpsellCartScreenViewModel.toState(): UpsellCartScreenState {
    // Both snackbar flags read false until their flows emit, and their dismiss lambdas write false
    // back. Adding an item always passes true as the third argument.
    return UpsellCartScreenState(
        upsellItems = upsellMenuProducts.collectAsState(),
        isLoading = isLoading.collectAsState(),
        baseImageUrl = baseImageUrl.collectAsState(),
        onGoToBagClicked = ::onGoToBagClicked,
        onAddMoreFoodClicked = ::onAddMoreFoodClicked,
        showAddedToBagToast = showAddedToBagToast.collectAsState(initial = false),
        dismissAddedToBagSnackbar = { updateAddedToBagToast(false) },
        showFailureToAddToBagSnackbar = showFailureToAddToBagSnackbar.collectAsState(initial = false),
        dismissFailureToAddToBagSnackbar = { updateShowFailureToAddToBagSnackbar(false) },
        onAddItemClicked = { product, image ->
            onUpsellItemClicked(product, image, true)
        },
    )
}
