/*
 * Mutable holder for the density, layout direction, canvas and size of one draw; everything is
 * unset until assigned, and size starts at Size.Zero.
 */
package norlavo

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.Density
import androidx.compose.ui.geometry.Size

data class DrawParams(
  var density: Density? = null,
  var layoutDirection: LayoutDirection? = null,
  var canvas: Canvas? = null,
  var size: Size = Size.Zero
)
