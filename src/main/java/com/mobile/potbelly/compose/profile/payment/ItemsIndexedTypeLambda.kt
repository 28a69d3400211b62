/*
 * Content-type lambda that reads items[p1] and always returns null.
 */
package com.mobile.potbelly.compose.profile.payment

class ItemsIndexedTypeLambda<T>(private val items: MutableList<T?>) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        items[p1]
        return null
    }
}
