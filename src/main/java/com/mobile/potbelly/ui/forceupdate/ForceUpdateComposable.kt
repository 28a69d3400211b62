/*
 * Registers the force-update destination in the navigation graph. On entry it resets the window
 * chrome, renders the screen from the view model's state, and opens each emitted update string as
 * a URI through an ACTION_VIEW intent.
 */
package com.mobile.potbelly.ui.forceupdate

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.mobile.potbelly.compose.forceupdate.ForceUpdateScreen
import com.mobile.potbelly.ui.ForceUpdate
import com.mobile.potbelly.ui.MainWindowControls
import effect.CollectFlowEffect
import org.koin.androidx.compose.koinViewModel

fun NavGraphBuilder.forceUpdateComposable(
    navController: NavController,
    controls: MainWindowControls?
) {
    composable<ForceUpdate> {
        // When controls is null the chrome is left alone; reset runs first so it does not undo the
        // two flags set after it.
        controls?.apply {
            reset()
            hideBottomNav = true
            showToolbar = false
        }

        // Captured during composition because the effect's lambda needs a Context to start the
        // activity.
        val context = LocalContext.current

        val viewModel = koinViewModel<ForceUpdateViewModel>()
        ForceUpdateScreen(viewModel.toState())

        // Collect events from the ViewModel
        CollectFlowEffect(viewModel.update) { update ->
            // Handle the update event
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(update))
            context.startActivity(intent)
        }
    }
}
