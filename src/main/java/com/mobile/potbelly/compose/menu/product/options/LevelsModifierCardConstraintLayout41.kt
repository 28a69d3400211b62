/*
 * Defines the placement step that runs after measure. It asks the Measurer to position each
 * measurable, using the placeables that performMeasure stored in the shared map.
 */
package com.mobile.potbelly.compose.menu.product.options

import androidx.constraintlayout.compose.Measurer

internal class LevelsModifierCardConstraintLayout41(
    val measurer: Measurer,
    val measurables: List<androidx.compose.ui.layout.Measurable>,
    val placeableMap: MutableMap<androidx.compose.ui.layout.Measurable, androidx.compose.ui.layout.Placeable>
) : (androidx.compose.ui.layout.Placeable.PlacementScope) -> Unit {
    override operator fun invoke(placementScope: androidx.compose.ui.layout.Placeable.PlacementScope) {
        // performLayout is called as an extension on PlacementScope with the Measurer as context,
        // which is why with(measurer) wraps the call.
        with(measurer) {
            placementScope.performLayout(measurables, placeableMap)
        }
    }
}
