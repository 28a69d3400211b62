/*
 * Each invoke returns a new empty LinkedHashSet, which keeps insertion order; INSTANCE is the
 * shared zero-arity factory.
 */
package app.collections

import functions.Producer
import kotlin.jvm.internal.Lambda

class LinkedHashSetFactory(arity: Int) : Lambda<Any?>(arity), Producer {

    override fun invoke(): Any? {
        return LinkedHashSet<Any?>()
    }

    companion object {
        @JvmField
        val INSTANCE = LinkedHashSetFactory(0)
    }
}
