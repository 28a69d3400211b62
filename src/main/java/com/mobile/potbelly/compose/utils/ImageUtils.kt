package com.mobile.potbelly.compose.utils

import android.content.Context
import androidx.compose.ui.unit.Dp
import coil.request.ImageRequest

/**
 * Width and height are passed as whole dp values, not pixels: 48.7.dp becomes 48.
 */
fun createCachedImageModal(
    context: Context,
    url: String,
    width: Dp,
    height: Dp,
): ImageRequest {
    // The URL is the request data and is reused for the two remaining keys
    val builder = ImageRequest.Builder(context)
    builder.data(url)
    builder.size(width.value.toInt(), height.value.toInt())
    builder.memoryCacheKey(url)
    builder.diskCacheKey(url)
    return builder.build()
}
