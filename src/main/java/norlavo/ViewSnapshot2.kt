/*
 * Captures a downscaled snapshot of a View during construction and can later encode it as base64.
 * A view group records only its background into a Picture, and a plain view records itself. A
 * TextureView or SurfaceView starts an asynchronous PixelCopy into a pooled bitmap, with the
 * copier callbacks handling the result. resolveName replays the picture into a bitmap if needed,
 * encodes it once, and returns the bitmap to the pool. After that it returns the cached string, or
 * null if nothing was ever captured or encoding failed.
 */
package norlavo

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Picture
import android.graphics.PorterDuff
import android.os.Handler
import android.view.PixelCopy
import android.view.Surface
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import imaging.BitmapBase64
import logging.LogLevel
import kotlin.math.max
import kotlin.time.TimeSource

internal class ViewSnapshot2(
  view: View,
  logger: DelegatingLogger,
  skipPixelCopy: Boolean,
  capturer: PixelCopyCapturer,
) : TextResolver {

  val capturedAt: Long = System.currentTimeMillis()

  /**
   * ViewGroup, ImageView, TextureView and SurfaceView are scaled to a quarter and every other view
   * to half: a 400x200 ImageView gives 100x50.
   */
  private val scale = when (view) {
    is ViewGroup, is ImageView, is TextureView, is SurfaceView -> 0.25f
    else -> 0.5f
  }
  val width: Int = (view.width * scale).toInt()
  val height: Int = (view.height * scale).toInt()

  /**
   * Stays at 1000 unless a group background is recorded.
   */
  var durationMillis: Long = 1000

  var base64: String? = null
  var snapshotType: SnapshotType? = null

  private var picture: Picture? = null
  /**
   * Public, so it can be assigned from outside this class; resolveName prefers it over replaying
   * the picture.
   */
  var bitmap: Bitmap? = null

  init {
    capture(view, logger, skipPixelCopy, capturer)
  }

  private fun capture(view: View, logger: DelegatingLogger, skipPixelCopy: Boolean, capturer: PixelCopyCapturer) {
    val log = logger.delegate
    val thread = capturer.copyThread

    val w = width
    val h = height

    // A view whose scaled size rounds down to zero (width 3 at scale 0.25, for example) leaves
    // snapshotType null and captures nothing.
    if (w <= 0 || h <= 0) {
      return
    }

    when (view) {
      is ViewGroup -> {
        snapshotType = SnapshotType.VIEW_GROUP
        // Only the background drawable is recorded, not the children; a group with no background
        // produces no picture.
        view.background?.let { bg ->
          val mark = TimeSource.Monotonic.markNow()

          picture = Picture().apply {
            val canvas = beginRecording(w, h)
            canvas.scale(scale, scale)
            bg.draw(canvas)
            endRecording()
          }
          // display duration grows with the time the background took to record
          val elapsedMillis = mark.elapsedNow().inWholeMilliseconds
          // The upper bound max(elapsed, 1000) * 1000 is never below elapsed * 1000, so the result
          // is elapsed * 1000 floored at 1000: 0 ms gives 1000 and 3 ms gives 3000.
          durationMillis = (elapsedMillis * 1000).coerceIn(1000L, max(elapsedMillis, 1000L) * 1000)
        }
      }
      is TextureView -> {
        snapshotType = SnapshotType.TEXTURE_VIEW
        if (!skipPixelCopy) {
          if (view.isAvailable) {
            log?.debug("TextureView is available, proceeding with screenshot")
            // The copy result is delivered on the capturer's copy thread; the copier receives this
            // snapshot, the surface and the pooled bitmap.
            val surface = Surface(view.surfaceTexture!!)
            val bitmap = capturer.obtainBitmap(w, h)
            PixelCopy.request(
              surface,
              bitmap,
              TextureViewBitmapCopier(surface, this, bitmap, logger, capturer),
              Handler(thread.looper),
            )
          } else {
            log?.warn("AndroidViewBitmapRendering: TextureView is not available, skipping screenshot")
          }
        }
      }
      is SurfaceView -> {
        snapshotType = SnapshotType.SURFACE_VIEW
        if (!skipPixelCopy) {
          val surface = view.holder.surface
          if (surface.isValid) {
            val bitmap = capturer.obtainBitmap(w, h)
            PixelCopy.request(
              surface,
              bitmap,
              SurfaceViewBitmapCopier(this, bitmap, logger, capturer),
              Handler(thread.looper),
            )
          } else {
            log?.warn("AndroidViewBitmapRendering: SurfaceView holder surface is not valid, skipping screenshot")
          }
        }
      }
      else -> {
        // Both branches record the view at its unscaled size onto a scaled canvas; with
        // skipPixelCopy, the canvas is first wrapped in RecordingCanvas before view.draw.
        if (skipPixelCopy) {
          snapshotType = SnapshotType.BASIC_VIEW
          picture = Picture().apply {
            val canvas = RecordingCanvas(beginRecording(view.width, view.height))
            canvas.canvas.scale(scale, scale)
            view.draw(canvas)
            endRecording()
          }
        } else {
          snapshotType = SnapshotType.BASIC_VIEW
          picture = Picture().apply {
            val canvas = beginRecording(view.width, view.height)
            canvas.scale(scale, scale)
            view.draw(canvas)
            endRecording()
          }
        }
      }
    }
  }

  override fun resolveName(viewCache: PixelCopyCapturer, logger: DelegatingLogger): String? {
    try {
      // Encodes at most once, and only if something was captured. An existing bitmap is used as it
      // is; otherwise a pooled bitmap of the scaled size receives the recorded picture.
      if (base64 == null && (bitmap != null || picture != null)) {
        logger.debugLazy { "AndroidViewBitmapRendering: Getting base64 for bitmap rendering" }

        val bitmap = bitmap ?: viewCache.obtainBitmap(width, height)
        val canvas = Canvas(bitmap)
        picture?.apply { draw(canvas) }

        this.base64 = BitmapBase64.toBase64(bitmap)
        // Clears the pixels after encoding so that the bitmap goes back to the pool blank.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR)
        this.bitmap = bitmap
      }
    } catch (ex: Throwable) {
      val log = logger.delegate
      // Errors are written only when a delegate exists and the ERROR level is enabled.
      if (log != null && logger.isEnabled(LogLevel.ERROR)) {
        log.error("AndroidViewBitmapRendering: Error getting base64 for bitmap rendering")
        log.error(ex.stackTraceToString())
      }
    } finally {
      // Runs on both success and failure: the bitmap returns to the pool and both references are
      // dropped, so a failed encode is not retried and base64 stays null.
      bitmap?.let { viewCache.bitmapPool.value.returnBitmap(it) }
      bitmap = null
      picture = null
    }

    return base64
  }
}
