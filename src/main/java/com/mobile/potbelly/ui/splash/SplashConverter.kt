/*
 * Maps a SplashViewModel to SplashScreenState, remembering the completion lambda per view model
 * instance so recomposition reuses it.
 */
package com.mobile.potbelly.ui.splash

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.mobile.potbelly.compose.splash.SplashScreenState

@Composable
fun SplashViewModel.toState() =
    SplashScreenState(
        onSplashComplete = remember(this) {{ onSplashComplete()}},
    )
