/*
 * A semantics callback that passes its receiver and the held measurer to c0_2.a.
 */
package com.mobile.potbelly.compose.menu.reorder

import k4.c0_2
import k4.y_2
import p3.e0_2

class ReorderItemSemanticsMeasurer(
    private val measurer: y_2
): Function1<e0_2, Unit> {
    override fun invoke(p1: e0_2) {
        c0_2.a(p1, measurer)
    }
}
