/*
 * Acts as a function reference to CommonFunctions.min with signature min(II)I: it truncates both
 * Numbers to Int and returns the smaller one.
 */
package app.ui4

import app.common.CommonFunctions

internal class MinReference(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    kotlin.jvm.internal.k_2(arity, owner, name, signature, flags), Function2<Number, Number, Int> {

    override fun invoke(a: Number, b: Number): Int {
        // Example: 3.9 and 3.2 both become 3, so the result is 3.
        return Math.min(a.toInt(), b.toInt())
    }

    companion object {
        @JvmField
        val instance = MinReference(2, CommonFunctions::class.java, "min", "min(II)I", 1)
    }
}
