/*
 * A placement callback that passes the scope, the measurables and the shared placeableMap to
 * measurer.e, with the same shape as the FromLambda variant.
 */
package com.mobile.potbelly.compose.menu.reorder

import f3.l1_2
import f3.u0_2

class ReorderItemMeasurerPlacer(
    private val measurer: k4.y_2,
    private val measurables: List<u0_2>,
    private val placeableMap: MutableMap<Any?, Any?>
): Function1<l1_2, Unit> {
    override fun invoke(scope: l1_2) {
        measurer.e(
            scope,
            measurables,
            placeableMap
        )
    }
}
