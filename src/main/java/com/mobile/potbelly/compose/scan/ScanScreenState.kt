/*
 * Carries the scan screen's authentication, loading, card and phone values as observable State,
 * plus caller-supplied click and resume callbacks.
 */
package com.mobile.potbelly.compose.scan

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.State

@Immutable
data class ScanScreenState(
    val isAuthenticated: State<Boolean>,
    val isLoading: State<Boolean>,
    val onJoinPerksClick: () -> Unit,
    val onSignInClick: () -> Unit,
    val paytronixCard: State<String?>,
    val phoneNumber: State<String?>,
    val updateOnResume: () -> Unit,
)
