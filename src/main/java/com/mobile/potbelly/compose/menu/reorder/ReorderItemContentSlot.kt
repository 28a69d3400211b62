/*
 * A three-argument content callback that keeps a content tracker, composition source, change
 * flags, item state and constraint set. Each call first sets contentTracker's value to Unit.
 */
package com.mobile.potbelly.compose.menu.reorder

import h3.x1_2
import s1.z0_2

class ReorderItemContentSlot(
    private val contentTracker: z0_2<Unit>,
    invalidationStrategy: k4.v_2?,
    private val compositionSource: x1_2,
    private val changed: Int,
    private val state: ReorderItemState,
    private val constraintProduct: k4.o_2
) : Function3<k4.z_2?, s1.n?, Int, Unit> {
    // starts empty; the constructor argument is not kept
    private var invalidationStrategy: k4.v_2? = null

    override fun invoke(scope: k4.z_2?, composer: s1.n?, p2: Int) {
        // ReorderItemMeasurePolicy reads a tracker of this same type before measuring.
        contentTracker.value = Unit
        throw NullPointerException()
    }
}
