package com.mobile.potbelly.ui

import androidx.core.view.WindowInsetsControllerCompat
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Updates status bar icon color.
 *
 * What it does:
 * - Sets light status bar appearance through [WindowInsetsControllerCompat].
 *
 * Where it is used:
 * - [MainActivity.observeTopBarStyle] via [MainActivityViewModel.topBarStyle].
 */
internal class TopBarStyleCollector(
    private val activity: MainActivity
) : FlowCollector<TopBarStyle> {
    override suspend fun emit(value: TopBarStyle) {
        try {
            val window = activity.window
            // Skipped when the window is gone or the activity is finishing, since the decor view
            // may not be usable then.
            if (window != null && !activity.isFinishing && !activity.isDestroyed) {
                val view = window.decorView
                // A light status bar appearance means dark icons, so the flag maps directly.
                WindowInsetsControllerCompat(window, view).isAppearanceLightStatusBars =
                    value.shouldUseDarkIconsOnStatusBar()
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to update status bar style")
        }
    }
}
