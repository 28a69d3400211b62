/*
 * Bundles what a reorder screen reads and calls: Compose State holders for the recent and favorite
 * order lists, image path, favorite name, loading and dialog flags, plus callbacks that hand user
 * actions back to the caller. Consumers read each State's value, so they see whatever the owner of
 * those holders writes later.
 */
package com.mobile.potbelly.compose.menu.reorder

import com.mobile.potbelly.compose.menu.reorder.model.MenuFavoriteUIModel
import com.mobile.potbelly.compose.menu.reorder.model.MenuRecentOrderUIModel
import androidx.compose.runtime.State
import com.mobile.potbelly.compose.dialogs.alert.DialogWithTextFieldState

/**
 * The three catering dialog callbacks have no defaults, so every constructor call must supply
 * them. The confirmation callbacks take non-null models, while the dialog order information States
 * hold nullable ones, so a caller must resolve null before confirming.
 */
data class MenuReorderState(
    val recentOrdersList: State<List<MenuRecentOrderUIModel>>,
    val favoriteOrdersList: State<List<MenuFavoriteUIModel>>,
    val imagePath: State<String>,
    val favoriteOrderName: State<String>,
    val dialogState: State<DialogWithTextFieldState>,
    val loadingIndicator: State<Boolean>,
    val showDialog: State<Boolean>,
    // The default click and add-to-bag callbacks do nothing.
    val onMakeFavoriteRecentOrderClick: (String) -> Unit = {},
    val onRemoveFavoriteClick: (MenuFavoriteUIModel) -> Unit = {},
    val onAddFavoriteOrderToBag: (MenuFavoriteUIModel) -> Unit = { _ -> },
    val onAddRecentOrderToBag: (MenuRecentOrderUIModel) -> Unit = { _ -> },
    val showCateringResetDialog: State<Boolean>,
    val dialogRecentOrderInformation: State<MenuRecentOrderUIModel?>,
    val dialogFavoriteOrderInformation: State<MenuFavoriteUIModel?>,
    val hideCateringCreateCartDialog: () -> Unit,
    val onCateringRecentDialogConfirmation: (recentOrderInformation: MenuRecentOrderUIModel) -> Unit,
    val onCateringFavoriteDialogConfirmation: (favoriteOrderInformation: MenuFavoriteUIModel) -> Unit,
)
