package com.mobile.potbelly.compose.utils

import android.content.Context
import androidx.compose.ui.unit.Dp
import u9.d_2
import u9.g_2

/**
 * Width and height are passed as whole dp values, not pixels: 48.7.dp becomes 48.
 */
fun createCachedImageModal(
    context: Context,
    url: String,
    width: Dp,
    height: Dp,
): g_2 {
    // The URL is the request data and is reused for the two remaining keys
    val builder = d_2(context)
    builder.c = url
    builder.c(width.value.toInt(), height.value.toInt())
    builder.e = url
    builder.g = url
    return builder.a()
}
