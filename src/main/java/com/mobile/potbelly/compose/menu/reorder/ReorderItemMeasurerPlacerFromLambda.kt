/*
 * A placement callback created by ReorderItemMeasurePolicy. It passes the scope, the measurables
 * and the map that measurer.f filled to measurer.e.
 */
package com.mobile.potbelly.compose.menu.reorder

import f3.l1_2
import f3.u0_2

class ReorderItemMeasurerPlacerFromLambda(
    private val measurer: k4.y_2,
    private val measurables: List<u0_2>,
    private val placeableMap: MutableMap<Any?, Any?>
) : Function1<l1_2, Unit> {
    override operator fun invoke(scope: l1_2) {
        measurer.e(
            scope,
            measurables,
            placeableMap
        )
    }
}
