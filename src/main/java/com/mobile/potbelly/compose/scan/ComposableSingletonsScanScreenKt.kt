/*
 * Provides two fixed composable lambdas that render ScanScreen with canned state. In both, loading
 * is off, the card and phone values are empty strings and every callback is a no-op. The two
 * lambdas differ only in the isAuthenticated value, so ScanScreen can be shown in each
 * authentication state without a real session or data source.
 */
package com.mobile.potbelly.compose.scan

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

internal object ComposableSingletonsScanScreenKt {
    // Scan screen content for a signed-in user
    val signedInContent: @Composable () -> Unit = @Composable {
        // remember keeps these flags across recompositions, and nothing here writes them, so the
        // screen stays fixed as signed in and not loading.
        val isAuthenticated = remember { mutableStateOf(true) }
        val isLoading = remember { mutableStateOf(false) }
        ScanScreen(
            state = ScanScreenState(
                isAuthenticated = isAuthenticated,
                isLoading = isLoading,
                paytronixCard = mutableStateOf(""),
                phoneNumber = mutableStateOf(""),
                onJoinPerksClick = {},
                onSignInClick = {},
                updateOnResume = {},
            )
        )
    }

    // Scan screen content for a signed-out user
    val signedOutContent: @Composable () -> Unit = @Composable {
        // Same setup as the signed-in lambda except that isAuthenticated starts false.
        val isAuthenticated = remember { mutableStateOf(false) }
        val isLoading = remember { mutableStateOf(false) }
        ScanScreen(
            state = ScanScreenState(
                isAuthenticated = isAuthenticated,
                isLoading = isLoading,
                paytronixCard = mutableStateOf(""),
                phoneNumber = mutableStateOf(""),
                onJoinPerksClick = {},
                onSignInClick = {},
                updateOnResume = {},
            )
        )
    }
}
