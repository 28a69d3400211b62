/*
 * Turns a per-favorite content-type function into an index lookup over the given list; an
 * out-of-range index throws.
 */
package com.mobile.potbelly.compose.menu.itemslist

import com.mobile.potbelly.compose.menu.reorder.model.MenuFavoriteUIModel

class FavoritesCarouselContentTypeAt(
    private val contentType: (MenuFavoriteUIModel) -> Any?,
    private val items: List<MenuFavoriteUIModel>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
