/*
 * Wraps a fixed measurer as a function that passes each receiver, with it, to c0_2.a.
 */
package com.mobile.potbelly.compose.menu.reorder

import k4.c0_2
import k4.y_2
import p3.e0_2

class ReorderItemConstraintLayout7(
    private val measurer: y_2
) : (e0_2) -> Unit {
    override fun invoke(receiver: e0_2) {
        c0_2.a(receiver, measurer)
    }
}
