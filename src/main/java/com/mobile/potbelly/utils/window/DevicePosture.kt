/*
 * Describes the fold state of a window; the hinge bounds let layouts place content around the
 * fold.
 */
package com.mobile.potbelly.utils.window

import android.graphics.Rect

import androidx.window.layout.FoldingFeature

sealed interface DevicePosture {
    object NormalPosture : DevicePosture
    data class BookPosture(val hingePosition: Rect) : DevicePosture
    data class Separating(val hingePosition: Rect, var orientation: FoldingFeature.Orientation) : DevicePosture
}
