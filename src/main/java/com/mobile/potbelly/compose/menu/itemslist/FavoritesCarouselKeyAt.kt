/*
 * Maps an index to the key of the favorite at that position; an out-of-range index throws.
 */
package com.mobile.potbelly.compose.menu.itemslist

import com.mobile.potbelly.compose.menu.reorder.model.MenuFavoriteUIModel

class FavoritesCarouselKeyAt(
    private val key: (MenuFavoriteUIModel) -> Any,
    private val items: List<MenuFavoriteUIModel>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
