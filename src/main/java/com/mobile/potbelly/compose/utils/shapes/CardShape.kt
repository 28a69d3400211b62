/*
 * Builds a Compose Shape: a rectangle whose corners are each scooped inward by a large concave
 * arc, joined to the edges by two small rounded arcs. createOutline turns fixed dp sizes into
 * pixels and walks clockwise from the left edge, drawing straight edges with lineTo and each
 * corner with Path.corner. Path.corner gets that corner's direction multipliers, start angles and
 * shifts from cornerAttributes, then chains three arcTo calls, each centre derived from the
 * previous one.
 */
package com.mobile.potbelly.compose.utils.shapes

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * To create a custom shape for the card.
 *
 * The shape is created as following:
 *   - Some segments are created for the small arcs at each edge
 *
 *   - An arc for the big curves is created using the offset of
 *     the small arc plus an additional space size
 */
class CardShape: Shape {

    /**
     * At density 1 the corners meet the top and bottom edges at x = 48 and W - 48 and the sides at
     * y = 40 and H - 40, so the edges keep their direction only while the width is at least 96 px
     * and the height at least 88 px.
     */
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        // offset where the outline will start
        val startOffset = Offset(0f, 0f)
        // At density 1 these are 6, 8 and 36 px, the values used in the traces below.
        val smallCornerRadius = with(density) { 6.dp.toPx() }
        val additionalSpace = with(density) { 8.dp.toPx() }
        val bigCornerRadius = with(density) { 36.dp.toPx() }

        // 2 * 6 + 36 = 48 px at density 1, so the contour starts at (0, 48); the same distance
        // places the start of each corner along its edge.
        val cornerTapInitialOffset = Offset(
            x = 0f,
            y = 2 * smallCornerRadius + bigCornerRadius
        )

        val topInitialOffset = Offset(
            x = 2 * smallCornerRadius + bigCornerRadius,
            y = 0f
        )

        val path = Path()

        /**
         * Starts a new contour at the given coordinate ([x],[y])
         */
        path.moveTo(startOffset.x, startOffset.y + cornerTapInitialOffset.y)

        // From (0, 48) the first arcTo draws a line up to (0, 40) before its arc, and this corner
        // ends at (48, 0).
        path.corner(
            initialOffset = startOffset + cornerTapInitialOffset,
            smallCornerRadius = smallCornerRadius,
            bigCornerRadius = bigCornerRadius,
            corner = Corner.TopLeft,
            additionalSpace = additionalSpace
        )

        path.lineTo(size.width - topInitialOffset.x, startOffset.y)

        // Ends at (W, 40) on the right edge.
        path.corner(
            initialOffset = Offset(size.width - topInitialOffset.x, startOffset.y),
            smallCornerRadius = smallCornerRadius,
            bigCornerRadius = bigCornerRadius,
            corner = Corner.TopRight,
            additionalSpace = additionalSpace
        )

        // topInitialOffset.x (48 px) is reused as the vertical inset; the next corner's first
        // arcTo continues this line down to H - 40.
        path.lineTo(
            x = size.width,
            y = size.height - topInitialOffset.x
        )

        // Ends at (W - 48, H) on the bottom edge.
        path.corner(
            initialOffset = Offset(size.width, size.height - topInitialOffset.x),
            smallCornerRadius = smallCornerRadius,
            bigCornerRadius = bigCornerRadius,
            corner = Corner.BottomRight,
            additionalSpace = additionalSpace
        )

        path.lineTo(
            x = cornerTapInitialOffset.y,
            y = size.height
        )

        // Ends at (0, H - 40); close then draws the left edge back to the start.
        path.corner(
            initialOffset = Offset(cornerTapInitialOffset.y, size.height),
            smallCornerRadius = smallCornerRadius,
            bigCornerRadius = bigCornerRadius,
            corner = Corner.BottomLeft,
            additionalSpace = additionalSpace
        )

        path.close()

        return Outline.Generic(path)
    }

    /**
     * Used to keep the attributes for each Corner.
     */
    data class CornerAttributes(
        val smallOffsetMultiplier: Offset,
        val bigOffsetMultiplier: Offset,
        val smallArcInitialAngle: Float,
        val bigArcInitialAngle: Float,
        val smallAdditionalSpace: Float,
        val bigAdditionalSpace: Float
    )
}

/**
 * The multipliers are unit directions for stepping from one arc centre to the next, the angles are
 * where the small and big arcs start, and the additional spaces shift the first and second steps
 * along y, with a sign chosen per corner.
 */
private fun cornerAttributes(corner: Corner, additionalSpace: Float): CardShape.CornerAttributes {
    return when (corner) {
        // Trace from (0, 48): the -8 shift puts the small centre at (6, 40), the big centre is at
        // (6, -2), and the last small centre at (48, 6) because the final step subtracts -8.
        Corner.TopLeft -> {
            CardShape.CornerAttributes(
                smallOffsetMultiplier = Offset(1f, 0f),
                bigOffsetMultiplier = Offset(0f, -1f),
                smallArcInitialAngle = 180f,
                bigArcInitialAngle = 90f,
                smallAdditionalSpace = -additionalSpace,
                bigAdditionalSpace = 0f
            )
        }

        // The big arc runs from 170 to 90 degrees, ending straight below its centre at (W - 6,
        // 34), where the last small arc starts.
        Corner.TopRight -> {
            CardShape.CornerAttributes(
                smallOffsetMultiplier = Offset(0f, 1f),
                bigOffsetMultiplier = Offset(1f, 0f),
                smallArcInitialAngle = 270f,
                bigArcInitialAngle = 170f,
                smallAdditionalSpace = 0f,
                bigAdditionalSpace = -additionalSpace
            )
        }

        Corner.BottomRight -> {
            CardShape.CornerAttributes(
                smallOffsetMultiplier = Offset(-1f, 0f),
                bigOffsetMultiplier = Offset(0f, 1f),
                smallArcInitialAngle = 0f,
                bigArcInitialAngle = 270f,
                smallAdditionalSpace = additionalSpace,
                bigAdditionalSpace = 0f
            )
        }

        // The big arc runs from -10 to -90 degrees, ending straight above its centre at (6, H -
        // 34).
        Corner.BottomLeft -> {
            CardShape.CornerAttributes(
                smallOffsetMultiplier = Offset(0f, -1f),
                bigOffsetMultiplier = Offset(-1f, 0f),
                smallArcInitialAngle = 90f,
                bigArcInitialAngle = -10f,
                smallAdditionalSpace = 0f,
                bigAdditionalSpace = additionalSpace
            )
        }
    }
}

/**
 * With forceMoveTo = false every arcTo first draws a straight line from the current point to the
 * arc's start, which links the three arcs to each other and to the edges.
 */
private fun Path.corner(
    initialOffset: Offset,
    smallCornerRadius: Float,
    bigCornerRadius: Float,
    corner: Corner,
    additionalSpace: Float
) {
    val smallArcSize = Size(smallCornerRadius, smallCornerRadius)

    // 42 px at density 1: the step between a small arc centre and the big arc centre, not the big
    // arc's drawn size.
    val bigArcSize = Size(
        smallCornerRadius + bigCornerRadius,
        smallCornerRadius + bigCornerRadius
    )

    val cornerAttributes = cornerAttributes(
        corner = corner,
        additionalSpace = additionalSpace
    )

    /*
     * The small arc is drawn first
     */
    var arcOffset = initialOffset + Offset(
        x = smallArcSize.width * cornerAttributes.smallOffsetMultiplier.x,
        y = (smallArcSize.height * cornerAttributes.smallOffsetMultiplier.y) +
            cornerAttributes.smallAdditionalSpace
    )

    arcTo(
        rect = Rect(center = arcOffset, radius = smallCornerRadius),
        startAngleDegrees = cornerAttributes.smallArcInitialAngle,
        sweepAngleDegrees = 90f,
        forceMoveTo = false
    )

    /*
     * The big arc is now drawn
     */
    arcOffset = arcOffset + Offset(
        x = bigArcSize.width * cornerAttributes.bigOffsetMultiplier.x,
        y = bigArcSize.height * cornerAttributes.bigOffsetMultiplier.y +
            cornerAttributes.bigAdditionalSpace
    )

    // The negative sweep turns the other way, giving the inward curve; for TopLeft it runs from
    // (6, 34) to about (41.5, 4.3), and since it covers 80 degrees the next arcTo adds a short
    // line to (42, 6).
    arcTo(
        rect = Rect(center = arcOffset, radius = bigCornerRadius),
        startAngleDegrees = cornerAttributes.bigArcInitialAngle,
        sweepAngleDegrees = -80f,
        forceMoveTo = false
    )

    /*
     * The small arc is drawn at the end
     */
    arcOffset = arcOffset + Offset(
        x = bigArcSize.width * cornerAttributes.smallOffsetMultiplier.x,
        y = (bigArcSize.height * cornerAttributes.smallOffsetMultiplier.y) -
            cornerAttributes.smallAdditionalSpace
    )

    // Subtracting smallAdditionalSpace in the step above cancels the first shift; for TopLeft this
    // arc ends at (48, 0).
    arcTo(
        rect = Rect(center = arcOffset, radius = smallCornerRadius),
        startAngleDegrees = cornerAttributes.smallArcInitialAngle,
        sweepAngleDegrees = 90f,
        forceMoveTo = false
    )
}
