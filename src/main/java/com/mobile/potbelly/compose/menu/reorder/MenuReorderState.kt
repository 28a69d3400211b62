package com.mobile.potbelly.compose.menu.reorder

import com.mobile.potbelly.compose.menu.reorder.model.MenuFavoriteUIModel
import com.mobile.potbelly.compose.menu.reorder.model.MenuRecentOrderUIModel
import state.ObservableState

/**
 * Since defaulted callbacks come before required parameters, callers relying on those defaults
 * must pass the later arguments by name. The generated equals compares lambdas by reference, so
 * two states with equivalent but separately created callbacks are never equal.
 */
data class MenuReorderState(
    val recentOrdersList: ObservableState<List<MenuRecentOrderUIModel>>,
    val favoriteOrdersList: ObservableState<List<MenuFavoriteUIModel>>,
    val imagePath: ObservableState<String>,
    val favoriteOrderName: ObservableState<String>,
    val dialogState: ObservableState<MutableList<DialogState>>,
    val loadingIndicator: ObservableState<Boolean>,
    val showDialog: ObservableState<Boolean>,
    // The default click and add-to-bag callbacks do nothing.
    val onMakeFavoriteRecentOrderClick: (String) -> Unit = {},
    val onRemoveFavoriteClick: (MenuFavoriteUIModel) -> Unit = {},
    val onAddFavoriteOrderToBag: (MenuFavoriteUIModel) -> Unit = { _ -> },
    val onAddRecentOrderToBag: (MenuRecentOrderUIModel) -> Unit = { _ -> },
    val showCateringResetDialog: ObservableState<Boolean>,
    val dialogRecentOrderInformation: ObservableState<MenuRecentOrderUIModel?>,
    val dialogFavoriteOrderInformation: ObservableState<MenuFavoriteUIModel?>,
    val hideCateringCreateCartDialog: () -> Unit,
    val onCateringRecentDialogConfirmation: (recentOrderInformation: MenuRecentOrderUIModel) -> Unit,
    val onCateringFavoriteDialogConfirmation: (favoriteOrderInformation: MenuFavoriteUIModel) -> Unit,
)
