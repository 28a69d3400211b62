package com.mobile.potbelly.compose.hamburgersignin

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.ui.util.navigationIcon

/**
 * Holds each composable lambda as one shared instance, so every use gets the same lambda object
 * instead of a new one per composition.
 */
internal object ComposableSingletonsHamburgerSignInScreen {
    // Preview without a version string, with the flag set; version and trailing fields use their defaults
    internal val signInScreenContent: @Composable () -> Unit = {
        HamburgerSignInScreen(
            HamburgerSignInScreenState(
                {},
                {},
                {},
                entryConfigList = remember { mutableStateOf(emptyList()) },
                isDebug = true
            )
        )
    }

    // Preview with an explicit version string; the flag and trailing fields use their defaults
    internal val signInScreenVersionContent: @Composable () -> Unit = {
        HamburgerSignInScreen(
            HamburgerSignInScreenState(
                {},
                {},
                {},
                "1.0.0",
                remember { mutableStateOf(emptyList()) }
            )
        )
    }

    /**
     * A null content description leaves this icon unannounced by screen readers.
     */
    internal val topBarContent: @Composable () -> Unit = {
        Icon(navigationIcon(), null)
    }
}
