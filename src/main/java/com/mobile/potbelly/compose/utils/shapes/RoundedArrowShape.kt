/*
 * Defines a Compose Shape for a rounded rectangle with a small peaked arrow above its top edge,
 * shown in a preview around a text box. calculateArrowX chooses the arrow's horizontal centre from
 * either an end padding or a pixel position, and createOutline traces the outline clockwise from
 * the top-left corner. The arrow's fillets and tip lie at negative y, outside the size passed in.
 */
package com.mobile.potbelly.compose.utils.shapes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.mobile.potbelly.compose.resources.Body3Regular
import com.mobile.potbelly.compose.resources.NeutralGrey
import com.mobile.potbelly.compose.resources.colors
import com.mobile.potbelly.compose.resources.dimens

/**
 * When position is given it takes precedence over arrowEndPadding; with neither, the arrow centre
 * is at x = 0.
 */
class RoundedArrowShape(
    private val arrowWidth: Dp,
    private val arrowHeight: Dp,
    private val cornerRadius: Dp,
    private val arrowEndPadding: Dp? = null,
    private val position: IntOffset? = null,
) : Shape {


    /**
     * Here arrowWidth is a fixed 12 dp, separate from the constructor's arrowWidth that
     * createOutline uses.
     */
    private fun calculateArrowX(
        density: Density,
        arrowEndPadding: Dp?,
        size: Size,
        position:IntOffset?
    ): Float {
        val arrowWidth=with(density) { 12.dp.toPx() }
        val padding=with(density) { 8.dp.toPx() }
        // Reduces to width minus the padding: 300 px wide with 16 px padding gives 300 * (1 - 16 /
        // 300) = 284.
        val offsetX = arrowEndPadding?.let { padding ->
            val horizontalPaddingPx = with(density) { padding.toPx() }
            size.width * (1 - horizontalPaddingPx / size.width)
        } ?: 0.toFloat()
        // At density 1 and width 300: position x 250 leaves 50, under 100, so the result is 50 +
        // 12 = 62; position x 100 leaves 200, giving 100 + 8 = 108.
        val newOffset=position?.let {offset->
            if(size.width-offset.x<100) size.width-offset.x+arrowWidth else offset.x+padding
        }
        return  newOffset?:offsetX

    }

    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {

        val arrowWidth = with(density) { this@RoundedArrowShape.arrowWidth.toPx() }
        val arrowHeight = with(density) { this@RoundedArrowShape.arrowHeight.toPx() }
        val cornerRadius = with(density) { this@RoundedArrowShape.cornerRadius.toPx() }
        // padding makes the fillet boxes beside the arrow 2 * padding square, and smallRadius is
        // the radius of the rounded tip.
        val padding = with(density) { 4.dp.toPx() }
        val smallRadius = with(density) { 2.dp.toPx() }
        val path = Path()

        // The arrow's base spans x ± arrowWidth / 2 and its tip is centred at (x, -arrowHeight).
        val x=calculateArrowX(density,arrowEndPadding,size,position)

        // Draw rectangle with rounded top-left corner
        path.moveTo(0f, cornerRadius)
        path.arcTo(
            Rect(
                offset = Offset(0f, 0f),
                size = Size(cornerRadius * 2, cornerRadius * 2)
            ),
            180f,  // startAngleDegrees
            90f,  // sweepAngleDegrees
            false
        )

        // The arrow's sloped sides are not drawn explicitly: each arcTo, with forceMoveTo = false,
        // inserts a line from the left fillet's end (x - arrowWidth / 2, -padding) to the tip's
        // start (x - smallRadius, -arrowHeight), and likewise down the right side.
        path.lineTo(x - arrowWidth / 2, 0f)

        // Draw small arc to the left of the arrow
        path.arcTo(
            Rect(
                offset = Offset(
                    x = x - arrowWidth / 2 - 2 * padding,
                    y = -2 * padding
                ),
                size = Size(2 * padding, 2 * padding)
            ),
            90f,  // startAngleDegrees
            -90f,  // sweepAngleDegrees (negative means counterclockwise)
            false
        )

        // Draw semi-circular peak
        path.arcTo(
            Rect(
                offset = Offset(x - smallRadius, -arrowHeight - smallRadius),
                size = Size(smallRadius * 2, smallRadius * 2)
            ),
            180f,  // startAngleDegrees (left side of the circle)
            180f,  // sweepAngleDegrees (half circle)
            false
        )

        // Draw small arc to the right of the arrow
        path.arcTo(
            Rect(
                offset = Offset(
                    x = x + arrowWidth / 2,
                    y = -2 * padding
                ),
                size = Size(2 * padding, 2 * padding)
            ),
            180f,  // startAngleDegrees
            -90f,  // sweepAngleDegrees (negative means counterclockwise)
            false
        )

        // Draw remaining rectangle parts
        path.lineTo(size.width - cornerRadius, 0f)
        path.arcTo(
            Rect(
                offset = Offset(size.width - cornerRadius * 2, 0f),
                size = Size(cornerRadius * 2, cornerRadius * 2)
            ),
            270f,
            90f,
            false
        )
        path.lineTo(size.width, size.height - cornerRadius)
        path.arcTo(
            Rect(
                offset = Offset(
                    size.width - cornerRadius * 2,
                    size.height - cornerRadius * 2
                ),
                size = Size(cornerRadius * 2, cornerRadius * 2)
            ),
            0f,
            90f,
            false
        )
        path.lineTo(cornerRadius, size.height)
        path.arcTo(
            Rect(
                offset = Offset(0f, size.height - cornerRadius * 2),
                size = Size(cornerRadius * 2, cornerRadius * 2)
            ),
            90f,
            90f,
            false
        )

        // Joins the bottom-left arc's end at (0, height - cornerRadius) back to the start at (0,
        // cornerRadius).
        path.close()
        return Outline.Generic(path)
    }
}

@Preview
@Composable
private fun RoundedArrowShapePreview() {
    // Built with arrowEndPadding and no position, so the arrow sits dimens.space4 in from the
    // right edge.
    val roundedArrowShape = RoundedArrowShape(
        dimens.space5,
        dimens.space4,
        dimens.space1,
        dimens.space4,
    )
    // The same shape goes to shadow and background so the shadow follows the arrow outline.
    Box(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = dimens.space2, vertical = dimens.space8)
            .shadow(elevation = dimens.borderWidth2, shape = roundedArrowShape)
            .background(color = colors.background, shape = roundedArrowShape),
    ) {
        Text(
            text = "1 FREE Original Sandwich after your first visit",
            modifier = Modifier.padding(horizontal = dimens.space4, vertical = dimens.space5),
            color = NeutralGrey,
            textAlign = TextAlign.Start,
            style = Body3Regular,
        )
    }
}
