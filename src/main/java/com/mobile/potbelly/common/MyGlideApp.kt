package com.mobile.potbelly.common

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser
import com.bumptech.glide.module.AppGlideModule

class MyGlideApp: AppGlideModule() {

    /**
     * Glide calls this while it initialises, so the clearing below is in place before any image is
     * loaded.
     */
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // Drop every image header parser Glide registered by default.
        glide.registry.imageHeaderParsers.clear()
        // Keep one basic parser so Glide can still read image headers.
        registry.register(DefaultImageHeaderParser())
    }
}
