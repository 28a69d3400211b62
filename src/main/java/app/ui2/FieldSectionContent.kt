/*
 * Draws one clickable surface that wraps composable content. It applies a minimum size, a surface
 * with shape, border and elevation-adjusted colour, then a ripple click handler, in that order.
 * propagateMinConstraints passes the box's minimum size on to the content, so the content is
 * stretched to at least that size.
 */
package app.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

class FieldSectionContent(
    val modifier: Modifier,
    val textStyle: Shape,
    val contentColor: Color,
    val borderWidth: Dp,
    val shape: BorderStroke?,
    val verticalPadding: Dp,
    val interactionSource: MutableInteractionSource,
    val enabled: Boolean,
    val onClick: () -> Unit,
    val content: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke() {
        Box(
            modifier = modifier
                .then(MinimumSizeModifier)
                .surface(
                    textStyle,
                    surfaceColorAtElevation(contentColor, LocalElevationOverlay.current, borderWidth),
                    shape,
                    verticalPadding,
                )
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(),
                    enabled = enabled,
                    onClick = onClick,
                ),
            propagateMinConstraints = true,
        ) {
            content()
        }
    }
}
