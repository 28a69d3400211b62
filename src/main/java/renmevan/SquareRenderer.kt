/*
 * Paints one board square onto the DrawSurface given at construction, acting as a callback that
 * receives cell offsets and a Square. The fourth argument is ignored. A grouped square is resolved
 * to its group's head, and the head's drawn flag skips every later square of that group. The flag
 * is set after painting and never cleared here. FG groups get a cleared box, a stroked ring and a
 * solid core. BG groups get five rows of pips. Any other square gets one inset fill.
 */
package renmevan

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect

import androidx.lifecycle.v1_2

import drawing.DrawSurface

import grid.Square
import grid.SquareKind

import numbers.IntUtils

import theme.BoardTheme

/**
 * The constructor fixes three things: state supplies the theme, originX and originY offset every
 * position drawn, and canvas is where all drawing goes.
 */
class SquareRenderer(
    val state: BoardState,
    val originX: Int,
    val originY: Int,
    val canvas: DrawSurface,
) : (Int, Int, Square, DrawSurface) -> Unit {

    /**
     * Only the single-square path uses cellX and cellY, adding them unscaled to the origin. The
     * group paths place themselves by grid column and row instead.
     */
    override fun invoke(cellX: Int, cellY: Int, square: Square, _surface: DrawSurface) {
        val theme: BoardTheme = state.theme
        val screenX: Int = originX + cellX
        val screenY: Int = originY + cellY

        // Squares of a group are drawn only once, through the group's head.
        val head: Square = square.group ?: square
        if (head.drawn) return

        when (square.kindRef.kind) {
            SquareKind.FG, SquareKind.BG -> {
                val cellSize: Int = theme.cellSize
                // This resolves one more level, so a head that itself has a group is drawn from
                // that group's position, span and kind.
                val grp: Square = head.group ?: head
                val gridX: Int = grp.column
                val gridY: Int = grp.row
                val groupSpan: Int = grp.span
                val width: Int = groupSpan * cellSize

                // Example: column 3, cellSize 10 and originX 5 give drawX 35. A span of 7 gives
                // width 70.
                val drawX: Int = originX + gridX * cellSize
                val drawY: Int = originY + gridY * cellSize

                val kind: SquareKind = grp.kindRef.kind
                when (kind) {
                    SquareKind.FG -> {
                        // The cleared box reaches two cells past the span, for example 70 + 20 =
                        // 90.
                        val outerSize: Int = width + 2 * cellSize
                        canvas.fillRect(drawX, drawY, outerSize, outerSize, Color.TRANSPARENT)

                        val inset: Int = theme.inset
                        val ringX: Int = drawX + inset
                        val ringY: Int = drawY + inset
                        val ringSize: Int = width - 2 * inset
                        val strokeWidth: Double = cellSize.toDouble()
                        // The painter is created lazily at the canvas size and then reused on
                        // later calls.
                        if (canvas.painter == null) {
                            canvas.painter = v1_2(canvas.width, canvas.height)
                        }
                        val painter: v1_2 = canvas.painter!!
                        // Keep the stroke inside the ring's bounds.
                        val halfStroke: Int = IntUtils.roundToNearest(strokeWidth / 2.0)
                        // Example: with cellSize 10 the stroke is 10 and halfStroke 5. With inset
                        // 2 the ring size is 66, so the rectangle runs from ringX + 5 to ringX +
                        // 61.
                        val rect = Rect(
                            ringX + halfStroke,
                            ringY + halfStroke,
                            ringX + ringSize - halfStroke,
                            ringY + ringSize - halfStroke,
                        )
                        (painter.c as Canvas).drawRect(rect, painter.X(Color.BLACK, Paint.Style.STROKE, strokeWidth))

                        // The core starts two cells in and shrinks by four cells. Width 70 gives a
                        // 30-pixel core at offsets 20 to 50. A span of 4 or less gives a size of
                        // zero or less.
                        val coreSize: Int = width - 4 * cellSize
                        canvas.fillRect(
                            x = drawX + 2 * cellSize,
                            y = drawY + 2 * cellSize,
                            width = coreSize,
                            height = coreSize,
                            color = Color.BLACK,
                        )
                    }
                    else -> {
                        // Unlike FG, this clears exactly the span. Five pip rows follow one cell
                        // apart, with counts 1, 4, 2, 4, 1 whatever the span.
                        canvas.fillRect(drawX, drawY, width, width, Color.TRANSPARENT)
                        theme.drawPips(drawX, drawY, 1, Color.BLACK, canvas)
                        theme.drawPips(drawX, drawY + cellSize, 4, Color.BLACK, canvas)
                        theme.drawPips(drawX, drawY + 2 * cellSize, 2, Color.BLACK, canvas)
                        theme.drawPips(drawX, drawY + 3 * cellSize, 4, Color.BLACK, canvas)
                        theme.drawPips(drawX, drawY + 4 * cellSize, 1, Color.BLACK, canvas)
                    }
                }
            }
            else -> {
                val color: Int = if (square.isDark) Color.BLACK else Color.TRANSPARENT
                val inset: Int = theme.inset
                // Example: cellSize 10 and inset 2 give a 6-pixel fill starting 2 pixels in.
                val size: Int = theme.cellSize - inset * 2
                canvas.fillRect(screenX + inset, screenY + inset, size, size, color)
            }
        }

        // For an ungrouped square the head is the square itself, so it too is painted once.
        head.drawn = true
    }
}
