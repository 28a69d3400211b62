/*
 * Maps an index to the key of the recent order at that position; an out-of-range index throws.
 */
package com.mobile.potbelly.compose.menu.itemslist

import com.mobile.potbelly.compose.menu.reorder.model.MenuRecentOrderUIModel

class RecentOrdersCarouselKeyAt(
    private val key: (MenuRecentOrderUIModel) -> Any,
    private val items: List<MenuRecentOrderUIModel>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
