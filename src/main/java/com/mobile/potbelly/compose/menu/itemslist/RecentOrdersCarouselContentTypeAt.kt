/*
 * Turns a per-order content-type function into an index lookup over the given list; an
 * out-of-range index throws.
 */
package com.mobile.potbelly.compose.menu.itemslist

import com.mobile.potbelly.compose.menu.reorder.model.MenuRecentOrderUIModel

class RecentOrdersCarouselContentTypeAt(
    private val contentType: (MenuRecentOrderUIModel) -> Any?,
    private val items: List<MenuRecentOrderUIModel>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
