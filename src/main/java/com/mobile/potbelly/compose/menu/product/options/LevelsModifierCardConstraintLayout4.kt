/*
 * Defines a measure policy that hands all child sizing to a constraintlayout Measurer with one
 * fixed ConstraintSet and optimization level. The layout takes the size the Measurer returns.
 * Placement then goes through LevelsModifierCardConstraintLayout41, which receives the same
 * Measurer and placeable map.
 */
package com.mobile.potbelly.compose.menu.product.options

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Measurer

private class LevelsModifierCardConstraintLayout4(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSet,
    private val optimizationLevel: Int
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Reading the tracker makes measurement observe it, so writes from the content function
        // object can trigger a new measure.
        contentTracker.value
        // performMeasure fills this map, and the placement block must get this same instance to
        // find each child's placeable.
        val map = mutableMapOf<Measurable, Placeable>()
        val size = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            map,
            optimizationLevel,
        )
        val width = size.width
        val height = size.height
        // No alignment lines are exposed to the parent.
        return layout(
            width = width,
            height = height,
            alignmentLines = mapOf(),
            placementBlock = LevelsModifierCardConstraintLayout41(
                measurer = measurer,
                measurables = measurables,
                placeableMap = map
            )
        )
    }
}
