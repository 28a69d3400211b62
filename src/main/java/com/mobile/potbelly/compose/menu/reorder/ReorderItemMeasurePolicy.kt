/*
 * Measures the item with a constraint-set measurer. A fresh placeableMap is filled by measurer.f
 * during measure and handed to a ReorderItemMeasurerPlacerFromLambda, so placement reuses what
 * measure stored.
 */
package com.mobile.potbelly.compose.menu.reorder

import f3.u0_2
import f3.v0_2
import f3.w0_2
import f3.x0_2
import k4.o_2
import k4.y_2
import s1.z0_2

class ReorderItemMeasurePolicy(
    private val contentTracker: z0_2<Unit>,
    private val measurer: y_2,
    private val constraintSet: o_2,
    private val optimizationLevel: Int
): v0_2 {
    override fun `measure-3p2s80s`(
        scope: x0_2,
        measurables: List<u0_2>,
        constraints: Long
    ): w0_2 {
        // A new map is made on each measure call, so no entries carry over from one pass to the
        // next.
        val placeableMap = mutableMapOf<Any?, Any?>()

        // read contentTracker state
        @Suppress("UNUSED_EXPRESSION")
        contentTracker.value

        // The returned Long packs width and height together.
        val size = measurer.f(
            constraints,
            scope.layoutDirection,
            constraintSet,
            measurables,
            placeableMap,
            optimizationLevel
        )

        // The upper 32 bits give the width and the lower 32 give the height. For example,
        // 0x0000006400000032 becomes 100 by 50.
        return scope.M(
            (size shr 32).toInt(),
            (size and 0xFFFFFFFF).toInt(),
            emptyMap(),
            ReorderItemMeasurerPlacerFromLambda(measurer, measurables, placeableMap)
        )
    }
}
