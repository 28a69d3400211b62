/*
 * Turns window-layout updates into a StateFlow of DevicePosture for an activity, collecting only
 * while it is at least STARTED; the first folding feature alone decides the posture through the
 * checks in WindowStateUtils.
 */
package com.mobile.potbelly.utils.window

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowInfoTracker

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

fun ComponentActivity.createDevicePostureFlow(): StateFlow<DevicePosture> {
    val layoutFlow = WindowInfoTracker.getOrCreate(this).windowLayoutInfo(this).flowOn(Dispatchers.Main)
    val lifecyclePostureFlow = layoutFlow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
    val postureFlow = lifecyclePostureFlow.map { layoutInfo ->
        val foldFeature = layoutInfo.displayFeatures.filterIsInstance<FoldingFeature>().firstOrNull()
        when {
            // The casts cannot fail here because both checks return false for a null feature.
            isBookPosture(foldFeature) -> DevicePosture.BookPosture((foldFeature as FoldingFeature).bounds)
            isSeparating(foldFeature) -> (foldFeature as FoldingFeature).run {
                DevicePosture.Separating(bounds, orientation)
            }
            else -> DevicePosture.NormalPosture
        }
    }
    // Eagerly starts collecting in lifecycleScope at once, so NormalPosture is the value until the
    // first layout arrives, and stays so when no fold exists.
    return postureFlow.stateIn(lifecycleScope, SharingStarted.Eagerly, DevicePosture.NormalPosture)
}
