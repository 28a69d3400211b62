/*
 * Builds the bottom sheet's state from the view model for one composition. Each view model flow is
 * collected as Compose State, so the sheet recomposes whenever one of them emits. Handlers are
 * method references on the view model. The bag-building dialog part has a local error flag and
 * no-op callbacks, so nothing in the view model drives it.
 */
package com.mobile.potbelly.ui.perk.rewards

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import com.mobile.potbelly.compose.bag.loading.BuildingYourBagScreenState
import com.mobile.potbelly.compose.perk.rewards.PerksProductSelectionState
import com.mobile.potbelly.utils.extensions.asMutableState

@Composable
fun PerksProductSelectionViewModel.toState(): PerksProductSelectionState {
    val showErrorScreen = false.asMutableState()
    // Its failed-to-add flag starts false and nothing here sets it, and all three of its callbacks
    // do nothing.
    val buildingYourBagScreenState = BuildingYourBagScreenState(
        showFailedToAddModal = showErrorScreen,
        onPositiveClick = remember { {} },
        onNegativeClick = remember { {} },
        onDialogDismiss = remember { {} },
    )
    // collectAsState without an initial value needs StateFlow sources, whose current value is the
    // first one rendered.
    val name = rewardLabel.collectAsState()
    val expirationDate = expirationDate.collectAsState()
    val imageUrl = rewardImageUrl.collectAsState()
    val products = products.collectAsState()
    val selectedProductIndex = selectedProductIndex.collectAsState()
    val imagePath = imagePath.collectAsState()
    // Keyed on the view model, so the same function references are reused across recompositions
    // unless the view model instance changes.
    val onClickClose = remember(this) { ::onClickClose }
    val onAddToBasket = remember(this) { ::onClickAddToBasket }
    val isAddToBasketLoading = loadingIndicator.collectAsState()
    // Dismissing the dialog calls the same onClickClose as the close button.
    val onCloseDialog = remember(this) { ::onClickClose }
    val onSelectedProductIndex = remember(this) { ::onSelectedProductIndex }
    val alreadyAddedItemInCart = alreadyAddedItemInCart.collectAsState()
    val errorState = errorState.collectAsState()
    return PerksProductSelectionState(
        buildYourBagScreenState = buildingYourBagScreenState,
        rewardLabel = name,
        expirationDate = expirationDate,
        rewardImageUrl = imageUrl,
        products = products,
        selectedProductIndex = selectedProductIndex,
        loadingIndicator = isAddToBasketLoading,
        baseImageUrl = imagePath,
        onSelectedProductIndex = onSelectedProductIndex,
        onClickClose = onClickClose,
        onClickAddToBasket = onAddToBasket,
        onDismissRequest = onCloseDialog,
        alreadyAddedItemInCart = alreadyAddedItemInCart,
        errorState = errorState,
    )
}
