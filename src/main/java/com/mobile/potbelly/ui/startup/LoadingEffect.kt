/*
 * Closed set of startup loading outcomes: go to force update, go home, or signal
 * OloPayInitialized. As data objects, each has a single instance.
 */
package com.mobile.potbelly.ui.startup

sealed class LoadingEffect {
    data object NavigateToForceUpdate : LoadingEffect()

    data object NavigateToHome : LoadingEffect()

    data object OloPayInitialized : LoadingEffect()
}
