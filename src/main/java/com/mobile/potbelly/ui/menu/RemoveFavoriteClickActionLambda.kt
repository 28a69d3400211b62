/*
 * Suspend wrapper that passes a favorite to onRemoveFavoriteClick; the offline retry for favorite
 * removal calls it.
 */
package com.mobile.potbelly.ui.menu

import com.mobile.potbelly.compose.menu.reorder.model.MenuFavoriteUIModel

internal suspend fun MenuPagerViewModel.onRemoveFavoriteClickIoAction(favorite: MenuFavoriteUIModel) {
    onRemoveFavoriteClick(favorite)
}
