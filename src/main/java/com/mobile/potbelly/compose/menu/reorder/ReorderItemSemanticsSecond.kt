/*
 * A stateless semantics callback whose body matches ReorderItemSemanticsFirst and calls b0_2.d.
 */
package com.mobile.potbelly.compose.menu.reorder

import p3.b0_2
import p3.e0_2

internal object ReorderItemSemanticsSecond: Function1<e0_2, Unit> {
    override fun invoke(p1: e0_2) {
        b0_2.d(p1)
    }
}
