package norlavo

import android.graphics.Bitmap
import android.util.LruCache

/**
 * LRU cache of bitmaps sized by their byte count. When an entry is removed
 * without being replaced, its key bitmap is dropped from [bitmapPool]'s set
 * for the key's dimensions.
 */
internal class BitmapLruCache(
    val bitmapPool: BitmapPool,
    size: Int,
) : LruCache<Bitmap, Bitmap>(size) {

    /**
     * Capacity counts value bytes, so size is a byte budget. A 100x100 ARGB_8888 bitmap uses
     * 40000.
     */
    override fun sizeOf(key: Bitmap, value: Bitmap): Int = value.byteCount

    override fun entryRemoved(
        evicted: Boolean,
        key: Bitmap,
        oldValue: Bitmap,
        newValue: Bitmap?,
    ) {
        if (newValue != null) return // replaced by put(), not an eviction
        // The bucket is keyed by the key bitmap's dimensions. A missing bucket is ignored.
        val bucket = bitmapPool.bitmapsBySize[BitmapPool.sizeKey(key.width, key.height)]
        bucket?.remove(key)
    }
}
