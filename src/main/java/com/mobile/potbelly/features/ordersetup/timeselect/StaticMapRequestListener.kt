/*
 * A Glide listener for the restaurant's static map image: when a load fails it logs the error and
 * hides the map layout, and when a load succeeds it changes nothing.
 */
package com.mobile.potbelly.features.ordersetup.timeselect

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.mobile.potbelly.common.extensions.setVisible
import timber.log.Timber

/**
 * The restaurant map on the time step: hidden when it can't be loaded.
 */
class StaticMapRequestListener(private val fragment: OrderTimeSelectFragment) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        Timber.e(e)
        // The fragment's view may already be gone when a load fails, so binding is read only while
        // the view exists.
        if (fragment.view != null) fragment.binding.staticMapLayout.root.setVisible(false)
        // Returning false lets Glide carry on with its own failure handling on the target.
        return false
    }

    /**
     * Returning false lets Glide set the image on the target as usual.
     */
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean = false
}
