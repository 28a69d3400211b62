package norlavo

import android.graphics.Bitmap
import android.view.PixelCopy

class SurfaceViewBitmapCopier(
    val viewHolder: ViewSnapshot2,
    val surfaceBitmap: Bitmap,
    val logger: DelegatingLogger,
    val bitmapPool: PixelCopyCapturer,
) : PixelCopy.OnPixelCopyFinishedListener {
    /**
     * On success the holder takes the bitmap. On failure it goes back to the pool, never to both.
     */
    override fun onPixelCopyFinished(result: Int) {
        val currentConfig = surfaceBitmap
        val log = logger
        if (result == PixelCopy.SUCCESS) {
            viewHolder.bitmap = currentConfig
            log.delegate?.debug("AndroidViewBitmapRendering: Successfully copied surface view to bitmap")
        } else {
            bitmapPool.bitmapPool.value.returnBitmap(currentConfig)
            log.error("AndroidViewBitmapRendering: Failed to copy surface view to bitmap: $result")
        }
    }
}
