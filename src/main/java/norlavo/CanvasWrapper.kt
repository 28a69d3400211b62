/*
 * Applies canvas transform calls to a TaskDispatcher's current canvas: each call casts the
 * delegate, fetches currentCanvas() and clips, translates, concatenates a matrix, scales or
 * rotates it. Sizes and pivots arrive as one Long holding two Float bit patterns, with width or x
 * in the high 32 bits and height or y in the low 32 bits. Inset is the only call that also changes
 * the dispatcher's stored size.
 */
package norlavo

import androidx.compose.ui.graphics.Canvas
import app.db.TaskDispatcher
import graphics.DrawPath
import transform.CanvasTransform
import java.util.LinkedHashMap

// Holds either a draw context (used for the transform calls) or, when built without arguments, a plain map.
internal class CanvasWrapper : CanvasTransform {
    val delegate: Any

    constructor() {
        this.delegate = LinkedHashMap<Any?, Any?>()
    }

    constructor(canvasParams: Any) {
        this.delegate = canvasParams
    }

    /**
     * Transform calls need a TaskDispatcher delegate; on a wrapper built without arguments the
     * cast throws ClassCastException.
     */
    override fun getSize_NH_jbRc(): Long {
        return (this.delegate as TaskDispatcher).getSize_NH_jbRc()
    }

    override fun clipRect_N_I0leg(left: Float, top: Float, right: Float, bottom: Float, clipOp: Int) {
        val canvas: Canvas = (this.delegate as TaskDispatcher).currentCanvas()
        canvas.clipRect_N_I0leg(left, top, right, bottom, clipOp)
    }

    override fun translate(left: Float, top: Float) {
        (this.delegate as TaskDispatcher).currentCanvas().translate(left, top)
    }

    override fun transform(matrix: FloatArray) {
        val canvas: Canvas = (this.delegate as TaskDispatcher).currentCanvas()
        canvas.concat_58bKbWc(matrix)
    }

    override fun clipPath(path: DrawPath) {
        (this.delegate as TaskDispatcher).currentCanvas().clipPath_mtrdD_E(path, 1)
    }

    override fun inset(left: Float, top: Float, right: Float, bottom: Float) {
        val canvasParams = this.delegate as TaskDispatcher
        val canvas: Canvas = canvasParams.currentCanvas()
        // Shrinks each axis by both of its insets: a 100 by 50 size inset by 10, 5, 10, 5 becomes
        // 80 by 40.
        val width = Float.fromBits((canvasParams.getSize_NH_jbRc() shr 32).toInt()) - (right + left)
        val height = Float.fromBits((canvasParams.getSize_NH_jbRc() and 4294967295L).toInt()) - (bottom + top)
        val packedSize = ((width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 4294967295L))
        // Rejects a negative width or height, and NaN too since any comparison with NaN is false,
        // before the size or the canvas is changed.
        if (!(Float.fromBits((packedSize shr 32).toInt()) >= 0.0f) || !(Float.fromBits((packedSize and 4294967295L).toInt()) >= 0.0f)) {
            throw IllegalArgumentException("Width and height must be greater than or equal to zero")
        }
        canvasParams.updateSize(packedSize)
        // Moves the origin to the inset's top-left corner so drawing at 0,0 lands inside the
        // reduced area.
        canvas.translate(left, top)
    }

    override fun scale(scaleX: Float, scaleY: Float, pivotFraction: Long) {
        val canvas: Canvas = (this.delegate as TaskDispatcher).currentCanvas()
        val pivotX = Float.fromBits((pivotFraction shr 32).toInt())
        val pivotY = Float.fromBits((pivotFraction and 4294967295L).toInt())
        // Translating to the pivot, scaling and translating back makes the scale happen about the
        // pivot rather than the origin.
        canvas.translate(pivotX, pivotY)
        canvas.scale(scaleX, scaleY)
        canvas.translate(-pivotX, -pivotY)
    }

    override fun rotate(degrees: Float, pivotFraction: Long) {
        val canvas: Canvas = (this.delegate as TaskDispatcher).currentCanvas()
        val pivotX = Float.fromBits((pivotFraction shr 32).toInt())
        val pivotY = Float.fromBits((pivotFraction and 4294967295L).toInt())
        // Same pivot steps as scale, so the rotation turns about the pivot.
        canvas.translate(pivotX, pivotY)
        canvas.rotate(degrees)
        canvas.translate(-pivotX, -pivotY)
    }
}
