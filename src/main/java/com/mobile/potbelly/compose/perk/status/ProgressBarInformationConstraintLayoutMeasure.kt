/*
 * A measure-block callback for the progress bar layout that passes the scope, measurables and
 * placeable map it captured to ConstraintMeasurer.performLayout, which does the layout work.
 */
package com.mobile.potbelly.compose.perk.status

import constraint.ConstraintMeasurer
import layout.MeasureScope

class ProgressBarInformationConstraintLayoutMeasure(
    private val measurer: ConstraintMeasurer,
    private val measurables: List<*>,
    private val placeableMap: Map<*, *>
) : Function1<MeasureScope, Unit> {
    override operator fun invoke(scope: MeasureScope) {
        measurer.performLayout(scope, measurables, placeableMap)
    }
}
