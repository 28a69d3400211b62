/*
 * Creates a favorite from the current favoriteOrderId value, saved under the given name.
 */
package com.mobile.potbelly.ui.menu

internal suspend fun MenuPagerViewModel.onConfirmDialogIoAction(name: String) {
    createFavoriteFromOrder(favoriteOrderId.value, name)
}
