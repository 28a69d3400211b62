/*
 * A key or content-type function that returns null for every item.
 */
package com.mobile.potbelly.compose.menu.reorder

object ReorderItemsCarouselItemsDefault1 : (Any?) -> Nothing? {
    override fun invoke(it: Any?): Nothing? = null
}
