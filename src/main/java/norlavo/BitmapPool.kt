/*
 * Groups returned bitmaps into sets keyed by width and height so a caller can take back one of the
 * exact size it needs; each returned bitmap also goes into a size-limited cache.
 */
package norlavo

import android.graphics.Bitmap

/**
 * A Bitmap pool that organizes bitmaps by size and provides reuse
 */
internal class BitmapPool(maxSize: Int) {

    companion object {
        /**
         * Key format is width-height, so a 320 by 240 bitmap gives "320-240".
         */
        fun sizeKey(width: Int, height: Int) = "$width-$height"
    }

    val cache: PooledBitmapCache = PooledBitmapCache(this, maxSize)

    val bitmapsBySize = mutableMapOf<String, MutableSet<Bitmap>>()

    /**
     * Locks this pool, the same monitor PixelCopyCapturer.obtainBitmap takes, so returning and
     * taking bitmaps cannot interleave.
     */
    @Synchronized
    fun returnBitmap(bitmap: Bitmap) {
        if (bitmap.isRecycled) return

        val key = sizeKey(bitmap.width, bitmap.height)

        cache.put(bitmap, bitmap)

        bitmapsBySize.getOrPut(key, ::mutableSetOf).add(bitmap)
    }
}
