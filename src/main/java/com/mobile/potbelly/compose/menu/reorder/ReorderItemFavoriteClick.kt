/*
 * A no-argument click handler that calls the state's onClickFavorite each time it runs.
 */
package com.mobile.potbelly.compose.menu.reorder

internal class ReorderItemFavoriteClick(
    private val state: ReorderItemState
): Function0<Unit> {
    override fun invoke() {
        state.onClickFavorite.invoke()
    }
}
