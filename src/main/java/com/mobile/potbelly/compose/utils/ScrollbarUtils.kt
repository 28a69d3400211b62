/*
 * Adds a vertical scrollbar to a scrolling column by drawing over its content. The modifier reads
 * the column's ScrollState inside a draw lambda, so scrolling triggers a redraw rather than a
 * recomposition. Each frame it sizes a thumb from the viewport height against value and maxValue,
 * and paints an optional track beneath it at the right edge.
 */
package com.mobile.potbelly.compose.utils

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.mobile.potbelly.compose.resources.scrollBar
import com.mobile.potbelly.compose.resources.scrollBarTrack

@Composable
fun Modifier.verticalColumnScrollbar(
    scrollState: ScrollState,
    startPadding: Float = 4f,
    showTrack: Boolean = true,
    trackColor: Color = scrollBarTrack,
    scrollBarColor: Color = scrollBar,
    endPadding: Float = 4f,
    scrollBarWidth: Dp = 12.dp
): Modifier {
    // Keyed on every parameter, so a new colour, width or padding yields a new lambda; otherwise
    // the same instance is reused across recompositions.
    val onDraw = remember<ContentDrawScope.() -> Unit>(
        scrollState, showTrack, endPadding, scrollBarWidth, startPadding, trackColor, scrollBarColor
    ) {
        drawScrollbar@{
            // Content is drawn first so the track and thumb paint on top of it.
            drawContent()

            // Both checks are false only when maxValue is zero, meaning the content fits and no
            // bar is drawn.
            if (!scrollState.canScrollForward && !scrollState.canScrollBackward) {
                return@drawScrollbar
            }

            val viewportHeight = this.size.height
            val totalContentHeight = scrollState.maxValue + viewportHeight
            val scrollValue = scrollState.value.toFloat()

            // Bar height and offset scale the viewport by the content ratio. For example, a
            // viewport of 800 and maxValue of 1200 give a total of 2000, so the bar is 320 tall. A
            // scroll value of 600 puts it at 240.
            val scrollBarHeight = viewportHeight / totalContentHeight * viewportHeight
            val scrollBarOffsetY = scrollValue / totalContentHeight * viewportHeight

            // startPadding is used only as this corner radius, in pixels.
            val cornerRadius = CornerRadius(startPadding, startPadding)

            val scrollBarWidthPx = scrollBarWidth.toPx()

            if (showTrack) {
                // The track spans the whole viewport height; endPadding is in raw pixels while
                // scrollBarWidth is converted from dp.
                drawRoundRect(
                    color = trackColor,
                    topLeft = Offset(this.size.width - endPadding, 0f),
                    size = Size(scrollBarWidthPx, viewportHeight),
                    cornerRadius = cornerRadius
                )
            }

            drawRoundRect(
                color = scrollBarColor,
                topLeft = Offset(this.size.width - endPadding, scrollBarOffsetY),
                size = Size(scrollBarWidthPx, scrollBarHeight),
                cornerRadius = cornerRadius
            )
        }
    }
    return drawWithContent(onDraw)
}
