/*
 * A three-argument content callback like ReorderItemContentSlot, without a constraint set, and
 * with invalidationStrategy publicly settable. Each call first writes Unit into contentTracker.
 */
package com.mobile.potbelly.compose.menu.reorder

import h3.x1_2
import s1.z0_2

class ReorderItemContentSlotFromLambda(
    private val contentTracker: z0_2<Unit>,
    invalidationStrategy: k4.v_2?,
    private val compositionSource: x1_2,
    private val changed: Int,
    private val state: ReorderItemState
) : Function3<k4.z_2?, s1.n?, Int, Unit> {
    // starts empty; the constructor argument is not kept
    var invalidationStrategy: k4.v_2? = null

    override operator fun invoke(scope: k4.z_2?, p2: s1.n?, p3: Int) {
        contentTracker.value = Unit
        throw NullPointerException()
    }
}
