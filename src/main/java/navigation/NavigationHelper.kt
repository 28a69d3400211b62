/*
 * Connects navigation to Compose: NavigationHost reports each back-stack change through
 * onBackStackEntryUpdated and forwards every channel event to onRequest, while navigate posts a
 * single-top NavigateTo.
 */
package navigation

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import app.db.PairHolder
import events.EventFlow
import lambdas.ResultCode
import navcompose.currentEntryAsState
import navhost.NavigationState

/**
 * Helper object for setting up Navigation Host
 */
object NavigationHelper {

    @JvmField
    val defaultHandler = ResultCode(10)

    /**
     * Sets up the Navigation Host
     */
    @JvmStatic
    @Composable
    fun NavigationHost(
        navigationChannel: EventFlow,
        navigationState: NavigationState,
        pair: PairHolder,
        onRequest: (Coroutines) -> Unit,
        onBackStackEntryUpdated: (NavBackStackEntryUpdate) -> Unit,
    ) {
        val activity = LocalContext.current as? Activity
        val navBackStackEntry = navigationState.currentEntryAsState()

        // Restarts whenever the current entry changes, pairing it with previousBackStackEntry as
        // read at that moment.
        LaunchedEffect(navBackStackEntry.value) {
            onBackStackEntryUpdated(
                NavBackStackEntryUpdate(navigationState.previousBackStackEntry, navBackStackEntry.value)
            )
        }

        // Changing activity, state or channel cancels the running collection and starts a new one;
        // activity is null when the context is not an Activity.
        LaunchedEffect(activity, navigationState, navigationChannel) {
            navigationChannel.collect { event -> onRequest(event) }
        }
    }

    @JvmStatic
    fun PreviewLambda.navigate(route: String) {
        this.events.post(NavigateTo(route, null, true))
    }
}
