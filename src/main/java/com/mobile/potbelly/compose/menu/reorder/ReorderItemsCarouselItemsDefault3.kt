/*
 * Turns a per-item content-type function into an index-based one by looking up items[index] first.
 */
package com.mobile.potbelly.compose.menu.reorder

class ReorderItemsCarouselItemsDefault3<S>(
    private val contentType: (S) -> Any?,
    private val items: List<S>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(
        items[index]
    )
}
