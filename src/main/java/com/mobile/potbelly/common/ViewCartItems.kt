/*
 * Draws a square bitmap that holds a filled circle with the count centred on it.
 */
package com.mobile.potbelly.common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

/** The bag button's picture: the number of items in the bag on a round badge. */
object ViewCartItems {

    /**
     * The size is 40dp in pixels: at density 2 that is 80, giving an 80-pixel circle and 40-pixel
     * text.
     */
    fun createAddToBagText(context: Context, count: Int): Bitmap {
        val size = (40 * context.resources.displayMetrics.density).toInt()
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0x8B, 0x1A, 0x1A) }
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint)
        paint.color = Color.WHITE
        paint.textSize = size / 2f
        paint.textAlign = Paint.Align.CENTER
        // ascent is negative, so this lowers the baseline by half the text's height and centres
        // the digits vertically.
        val baseline = size / 2f - (paint.descent() + paint.ascent()) / 2f
        canvas.drawText(count.toString(), size / 2f, baseline, paint)
        return bitmap
    }
}
