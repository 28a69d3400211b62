/*
 * Adapts a ScanViewModel into ScanScreenState: flows become Compose State through collectAsState,
 * and method references are remembered per view model so they keep identity across recompositions.
 */
package com.mobile.potbelly.ui.scan

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import com.mobile.potbelly.compose.scan.ScanScreenState

@Composable
fun ScanViewModel.toState(): ScanScreenState =
    ScanScreenState(
        isAuthenticated = isAuthenticated.collectAsState(),
        onJoinPerksClick = remember(this) { this::onJoinPerksClick },
        onSignInClick = remember(this) { this::onSignInClick },
        paytronixCard = paytronixCard.collectAsState(""),
        phoneNumber = phoneNumber.collectAsState(""),
        isLoading = isLoading.collectAsState(),
        updateOnResume = remember(this) { this::updateOnResume }
    )
