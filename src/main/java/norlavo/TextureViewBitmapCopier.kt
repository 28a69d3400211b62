package norlavo

import android.graphics.Bitmap
import android.view.PixelCopy
import android.view.Surface

class TextureViewBitmapCopier(
    val surface: Surface,
    val viewHolder: ViewSnapshot2,
    val textureBitmap: Bitmap,
    val logger: DelegatingLogger,
    val bitmapPool: PixelCopyCapturer,
) : PixelCopy.OnPixelCopyFinishedListener {
    /**
     * On success the holder takes the bitmap, and on failure it is returned to the pool.
     */
    override fun onPixelCopyFinished(result: Int) {
        val currentConfig = textureBitmap
        // The surface is released on both outcomes because the copy has finished.
        surface.release()
        val log = logger
        if (result == PixelCopy.SUCCESS) {
            viewHolder.bitmap = currentConfig
            log.debug("AndroidViewBitmapRendering: Successfully copied texture view to bitmap $viewHolder")
        } else {
            bitmapPool.bitmapPool.value.returnBitmap(currentConfig)
            log.error("AndroidViewBitmapRendering: Failed to copy texture view to bitmap: $result")
        }
    }
}
