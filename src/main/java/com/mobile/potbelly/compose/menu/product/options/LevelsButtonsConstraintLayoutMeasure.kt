/*
 * A placement callback that passes the given PlacementScope, the captured measurables and the
 * placeable map to measurer.e. The map is held by reference, so entries added after construction
 * are visible at placement.
 */
package com.mobile.potbelly.compose.menu.product.options

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import k4.y_2

class LevelsButtonsConstraintLayoutMeasure(
    private val measurer: y_2,
    private val measurables: List<Measurable>,
    private val placeableMap: MutableMap<Measurable, Placeable>,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope): Unit = measurer.e(scope, measurables, placeableMap)
}
