/*
 * Key lambda that passes each index, plus the item at it, to key.
 */
package com.mobile.potbelly.compose.profile.payment

class ItemsIndexedKeyLambda<T>(private val key: ((Int, T?) -> Any?), private val items: List<T?>) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        return key(p1, items[p1])
    }
}
