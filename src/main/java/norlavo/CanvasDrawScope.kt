/*
 * Implements a Compose DrawScope that turns each draw call into a call on the Canvas held by
 * drawParams. It reuses one lazily created fill Paint and one stroke Paint across all calls. Each
 * draw picks its paint through selectPaint or the obtain helpers, then configurePaint (solid
 * color) or obtainPaint (brush or none) writes color, shader, filter, blend mode and filter
 * quality, touching a property only when its value differs. Because the two paints are shared,
 * state from one draw stays on the paint, and every draw must set again whatever it relies on.
 * Density, font scale and layout direction are read from drawParams on each access.
 */
package norlavo

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import app.db.TaskDispatcher

internal class CanvasDrawScope(
  private val drawParams: DrawParams,
) : DrawScope, ContentDrawScope {
  override val drawContext: DrawContext = TaskDispatcher(this)

  /**
   * Created on first use and then kept for the scope's lifetime, so any property set by one draw
   * call is still present on the next.
   */
  private var strokePaint: Paint? = null
  private var fillPaint: Paint? = null
  /**
   * Scope-wide alpha that is multiplied into every per-call alpha and copied onto each paint when
   * it is created; at 1.0 it leaves per-call alphas unchanged.
   */
  private var alpha = 1.0f

  override val density: Float
    get() = drawParams.density.density

  override val fontScale: Float
    get() = drawParams.density.fontScale

  override val layoutDirection: LayoutDirection
    get() = drawParams.layoutDirection

  override fun drawContent() {
    // default no-op
  }

  /**
   * Creates the fill paint only once; later calls return the cached instance exactly as the
   * previous draw left it.
   */
  private fun obtainFillPaint(): Paint =
    fillPaint ?: Paint().also {
      it.style = PaintingStyle.Fill
      fillPaint = it
      it.alpha = this.alpha
    }

  private fun obtainStrokePaint(): Paint =
    strokePaint ?: Paint().also {
      it.style = PaintingStyle.Stroke
      strokePaint = it
      it.alpha = this.alpha
    }

  /**
   * Fill maps to the shared fill paint. A Stroke maps to the shared stroke paint after its width,
   * cap, miter and join are copied from the style, so geometry from an earlier stroke does not
   * leak into this one.
   */
  fun selectPaint(drawStyle: DrawStyle): Paint = when (drawStyle) {
    Fill -> obtainFillPaint()
    is Stroke -> obtainStrokePaint().apply {
      if (strokeWidth != drawStyle.width) strokeWidth = drawStyle.width
      if (strokeCap != drawStyle.cap) strokeCap = drawStyle.cap
      if (strokeMiterLimit != drawStyle.miter) strokeMiterLimit = drawStyle.miter
      if (strokeJoin != drawStyle.join) strokeJoin = drawStyle.join
    }
  }

  /**
   * Solid-color setup: clears any shader left by an earlier brush draw, because a shader would
   * otherwise take precedence over the color. Filter quality is always pinned to Low.
   */
  fun configurePaint(
    color: Color,
    drawStyle: DrawStyle,
    alpha: Float,
    colorFilter: ColorFilter?,
    blendMode: BlendMode,
  ): Paint {
    val paint = selectPaint(drawStyle)
    val modulatedAlpha = alpha * this.alpha
    // Only the color's own alpha is scaled: color alpha 0.8 with alpha 0.5 and scope alpha 1.0
    // gives 0.4. When the product is exactly 1.0, the color is used unchanged.
    val targetColor = if (modulatedAlpha != 1.0f) color.copy(alpha = color.alpha * modulatedAlpha) else color
    if (paint.color != targetColor) paint.color = targetColor
    if (paint.shader != null) paint.shader = null
    if (paint.colorFilter != colorFilter) paint.colorFilter = colorFilter
    if (paint.blendMode != blendMode) paint.blendMode = blendMode
    if (paint.filterQuality != FilterQuality.Low) paint.filterQuality = FilterQuality.Low
    return paint
  }

  /**
   * With a brush, the brush writes its shader or color and its alpha into the paint for the
   * current size. With no brush, as in the image draws, the shader is cleared and the color is
   * reset to opaque black, so the paint carries only the requested alpha.
   */
  fun obtainPaint(
    brush: Brush?,
    drawStyle: DrawStyle,
    alpha: Float,
    colorFilter: ColorFilter?,
    blendMode: BlendMode,
    filterQuality: FilterQuality,
  ): Paint {
    val paint = selectPaint(drawStyle)
    if (brush != null) {
      brush.applyTo(size, paint, alpha * this.alpha)
    } else {
      if (paint.shader != null) paint.shader = null
      if (paint.color != Color.Black) paint.color = Color.Black
      paint.alpha = alpha * this.alpha
    }
    if (paint.colorFilter != colorFilter) paint.colorFilter = colorFilter
    if (paint.blendMode != blendMode) paint.blendMode = blendMode
    if (paint.filterQuality != filterQuality) paint.filterQuality = filterQuality
    return paint
  }

  /**
   * Takes the stroke paint directly instead of going through selectPaint. It therefore resets
   * every stroke property itself to fixed values: no color filter, SrcOver, miter limit 4, butt
   * cap and miter join.
   */
  override fun drawLine(brush: Brush, start: Offset, end: Offset, strokeWidth: Float, alpha: Float) {
    val canvas: Canvas = drawParams.canvas
    val paint = obtainStrokePaint()
    brush.applyTo(size, paint, alpha * this.alpha)
    if (paint.colorFilter != null) paint.colorFilter = null
    if (paint.blendMode != BlendMode.SrcOver) paint.blendMode = BlendMode.SrcOver
    if (paint.strokeWidth != strokeWidth) paint.strokeWidth = strokeWidth
    if (paint.strokeMiterLimit != 4.0f) paint.strokeMiterLimit = 4.0f
    if (paint.strokeCap != StrokeCap.Butt) paint.strokeCap = StrokeCap.Butt
    if (paint.strokeJoin != StrokeJoin.Miter) paint.strokeJoin = StrokeJoin.Miter
    if (paint.filterQuality != FilterQuality.Low) paint.filterQuality = FilterQuality.Low
    canvas.drawLine(start, end, paint)
  }

  override fun drawLine(
    color: Color,
    start: Offset,
    end: Offset,
    strokeWidth: Float,
    cap: StrokeCap,
    blendMode: BlendMode,
  ) {
    val canvas: Canvas = drawParams.canvas
    val paint = obtainStrokePaint()
    // There is no per-call alpha here, so only the scope alpha can modulate the color.
    val modulatedAlpha = this.alpha * 1.0f
    val targetColor = if (modulatedAlpha != 1.0f) color.copy(alpha = color.alpha * modulatedAlpha) else color
    if (paint.color != targetColor) paint.color = targetColor
    if (paint.shader != null) paint.shader = null
    if (paint.colorFilter != null) paint.colorFilter = null
    if (paint.blendMode != blendMode) paint.blendMode = blendMode
    if (paint.strokeWidth != strokeWidth) paint.strokeWidth = strokeWidth
    if (paint.strokeMiterLimit != 4.0f) paint.strokeMiterLimit = 4.0f
    if (paint.strokeCap != cap) paint.strokeCap = cap
    if (paint.strokeJoin != StrokeJoin.Miter) paint.strokeJoin = StrokeJoin.Miter
    if (paint.filterQuality != FilterQuality.Low) paint.filterQuality = FilterQuality.Low
    canvas.drawLine(start, end, paint)
  }

  /**
   * Edges come from topLeft plus size: topLeft (10, 20) with size 30x40 gives left 10, top 20,
   * right 40, bottom 60.
   */
  override fun drawRect(brush: Brush, topLeft: Offset, size: Size, alpha: Float, style: DrawStyle) {
    drawParams.canvas.drawRect(
      topLeft.x,
      topLeft.y,
      topLeft.x + size.width,
      topLeft.y + size.height,
      obtainPaint(brush, style, alpha, null, BlendMode.SrcOver, FilterQuality.Low),
    )
  }

  /**
   * This colored rectangle is always filled; no style parameter reaches the paint.
   */
  override fun drawRect(
    color: Color,
    topLeft: Offset,
    size: Size,
    alpha: Float,
    colorFilter: ColorFilter?,
    blendMode: BlendMode,
  ) {
    drawParams.canvas.drawRect(
      topLeft.x,
      topLeft.y,
      topLeft.x + size.width,
      topLeft.y + size.height,
      configurePaint(color, Fill, alpha, colorFilter, blendMode),
    )
  }

  /**
   * Passes useCenter false, so the arc is drawn alone without lines to the center; the style is
   * always a Stroke.
   */
  override fun drawArc(
    color: Color,
    startAngle: Float,
    sweepAngle: Float,
    topLeft: Offset,
    size: Size,
    alpha: Float,
    style: Stroke,
  ) {
    drawParams.canvas.drawArc(
      topLeft.x,
      topLeft.y,
      topLeft.x + size.width,
      topLeft.y + size.height,
      startAngle,
      sweepAngle,
      false,
      configurePaint(color, style, alpha, null, BlendMode.SrcOver),
    )
  }

  /**
   * Per-call alpha is fixed at 1.0, so only the scope alpha affects the circle's color.
   */
  override fun drawCircle(color: Color, radius: Float, center: Offset, style: DrawStyle, blendMode: BlendMode) {
    drawParams.canvas.drawCircle(center, radius, configurePaint(color, style, 1.0f, null, blendMode))
  }

  /**
   * The source region is drawn into a rectangle at the origin with size dstSize; there is no
   * destination offset.
   */
  override fun drawImage(
    image: ImageBitmap,
    srcOffset: IntOffset,
    srcSize: IntSize,
    dstSize: IntSize,
    alpha: Float,
    colorFilter: ColorFilter?,
    filterQuality: FilterQuality,
  ) {
    drawParams.canvas.drawImageRect(
      image,
      srcOffset,
      srcSize,
      IntOffset.Zero,
      dstSize,
      obtainPaint(null, Fill, alpha, colorFilter, BlendMode.SrcOver, filterQuality),
    )
  }

  /**
   * Draws the whole image at the origin at full per-call alpha.
   */
  override fun drawImage(image: ImageBitmap, colorFilter: ColorFilter?) {
    drawParams.canvas.drawImage(
      image,
      Offset.Zero,
      obtainPaint(null, Fill, 1.0f, colorFilter, BlendMode.SrcOver, FilterQuality.Low),
    )
  }

  override fun drawPath(path: Path, color: Color, alpha: Float, style: DrawStyle) {
    drawParams.canvas.drawPath(path, configurePaint(color, style, alpha, null, BlendMode.SrcOver))
  }

  /**
   * Unlike the color overload of drawPath, this one passes the caller's blend mode through.
   */
  override fun drawPath(path: Path, brush: Brush, alpha: Float, style: DrawStyle, blendMode: BlendMode) {
    drawParams.canvas.drawPath(path, obtainPaint(brush, style, alpha, null, blendMode, FilterQuality.Low))
  }

  override fun drawRoundRect(
    brush: Brush,
    topLeft: Offset,
    size: Size,
    cornerRadius: CornerRadius,
    alpha: Float,
    style: DrawStyle,
  ) {
    drawParams.canvas.drawRoundRect(
      topLeft.x,
      topLeft.y,
      topLeft.x + size.width,
      topLeft.y + size.height,
      cornerRadius.x,
      cornerRadius.y,
      obtainPaint(brush, style, alpha, null, BlendMode.SrcOver, FilterQuality.Low),
    )
  }

  /**
   * Per-call alpha is fixed at 1.0, and the blend mode is always SrcOver.
   */
  override fun drawRoundRect(
    color: Color,
    topLeft: Offset,
    size: Size,
    cornerRadius: CornerRadius,
    style: DrawStyle,
  ) {
    drawParams.canvas.drawRoundRect(
      topLeft.x,
      topLeft.y,
      topLeft.x + size.width,
      topLeft.y + size.height,
      cornerRadius.x,
      cornerRadius.y,
      configurePaint(color, style, 1.0f, null, BlendMode.SrcOver),
    )
  }
}
