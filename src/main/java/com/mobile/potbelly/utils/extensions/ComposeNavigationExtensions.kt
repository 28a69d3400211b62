package com.mobile.potbelly.utils.extensions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavOptionsBuilder
import com.mobile.potbelly.ui.Route

@Composable
fun OnResumedNavigationEffect(key: Any?, block: suspend () -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The running effect calls the latest block without restarting when only the block changes.
    val currentBlock by rememberUpdatedState(block)
    LaunchedEffect(key) {
        // A null key skips the block. The effect relaunches whenever the key changes.
        if (key == null) return@LaunchedEffect
        
        // The state is checked once at launch. If not yet resumed, the block is skipped, not
        // deferred.
        if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            try {
                currentBlock()
            } catch (e: Exception) {
                // Handle any navigation exceptions gracefully
            }
        }
    }
}

/**
 * Runs the block when the key is non-null and the lifecycle is at least started
 */
@Composable
fun SafeNavigationEffect(key: Any?, block: suspend () -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val currentBlock by rememberUpdatedState(block)
    LaunchedEffect(key) {
        if (key == null) return@LaunchedEffect
        
        // Unlike OnResumedNavigationEffect, this also runs while only started, e.g. behind a
        // dialog.
        if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            try {
                currentBlock()
            } catch (e: Exception) {
                // Handle any navigation exceptions gracefully
            }
        }
    }
}

/**
 * Checks that both a current and a previous back stack entry exist
 */
fun NavController.isSafeForNavigation(): Boolean {
    return try {
        // True only when there is an entry to go back to.
        currentBackStackEntry != null && 
        previousBackStackEntry != null
    } catch (e: Exception) {
        false
    }
}

/**
 * Safe navigation helper that prevents navigation when already on the target destination
 */
fun NavController.safeNavigateTo(
    route: Route,
    builder: NavOptionsBuilder.() -> Unit = {}
): Boolean {
    // Check if we're already on this route to prevent navigation to the same location
    val currentDestination = currentBackStackEntry?.destination
    // This matches the destination's route class exactly, so only the same route type counts as
    // already there.
    if (currentDestination?.hasRoute(route::class) == true) {
        return false // Don't navigate if already on the target route
    }
    
    return try {
        navigate(route, builder)
        true
    } catch (e: IllegalArgumentException) {
        false
    } catch (e: IllegalStateException) {
        false
    }
}

/**
 * Safe navigation pop that checks if we can pop back
 */
fun NavController.safePopBackStack(): Boolean {
    return try {
        // popBackStack already returns false when nothing can be popped.
        popBackStack()
    } catch (e: IllegalStateException) {
        false
    }
}
