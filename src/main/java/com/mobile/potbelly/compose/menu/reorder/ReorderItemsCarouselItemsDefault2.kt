/*
 * Turns a per-item key function into an index-based one by looking up items[index] first.
 */
package com.mobile.potbelly.compose.menu.reorder

class ReorderItemsCarouselItemsDefault2<S>(
    private val key: (S) -> Any?,
    private val items: List<S>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(
        items[index]
    )
}
