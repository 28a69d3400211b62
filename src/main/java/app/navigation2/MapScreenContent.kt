/*
 * Builds the composable content of a map screen as a lambda, so callers can store it and invoke it
 * later inside composition. Inside a full-width column it installs a back handler. It passes the
 * map state to one call, and the cluster manager with the remaining callbacks to another, after
 * wrapping some callbacks in remembered lambdas.
 */
package app.navigation2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.pipeline.g1_2

internal fun MapScreenContent(
    contentLayout: (Any?, Any?, Any?) -> Unit,
    scope: CoroutineScope,
    onMarkerClick: (Any?) -> Unit,
    clusterManager: x6.f0_2,
    onCameraChange: (Any?) -> Unit,
    mapState: jq.i_2,
    onMapReady: () -> Unit,
    onMapLoaded: () -> Unit,
    onMapIdle: () -> Unit,
    onPermissionResult: (Any?, Any?) -> Unit,
    onItemSelected: (Any?) -> Unit,
    onItemLongPress: (Any?) -> Unit,
    onClusterClick: (Any?) -> Unit,
    onDispose: () -> Unit,
    mapStyle: g1_2,
): @Composable () -> Unit = {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // Keyed on every value the lambda uses, so the same lambda object is reused across
        // recompositions until one of those values changes.
        val onBackPressed = remember<() -> Unit>(
            contentLayout,
            scope,
            onMarkerClick,
            clusterManager,
            onCameraChange,
        ) {
            {
                scope.launch {
                    contentLayout(clusterManager, onCameraChange, onMarkerClick)
                }
            }
        }
        // Intercepts system back presses, so they run the launched call above instead of the
        // default back behavior.
        BackHandler(onBack = onBackPressed)
        qb.g_2.q(mapState, null, onMapReady, currentComposer, 8)
        // Adapts the two-argument permission callback to a one-argument shape and always passes
        // null as the second argument.
        val onContentChange = remember<(Any?) -> Unit>(onPermissionResult) {
            { value -> onPermissionResult(value, null) }
        }
        val onDismiss = remember<() -> Unit>(scope, onMarkerClick, onCameraChange) {
            {
                // launch returns at once, so whether onCameraChange(null) runs before or after the
                // onMarkerClick(null) below depends on the scope's dispatcher.
                scope.launch {
                    onCameraChange(null)
                }
                onMarkerClick(null)
            }
        }
        x8.d_2.h(
            clusterManager,
            onMapLoaded,
            onMapIdle,
            onContentChange,
            onItemSelected,
            onItemLongPress,
            onMarkerClick,
            onClusterClick,
            onDispose,
            mapStyle,
            onDismiss,
            currentComposer,
            1073741824,
        )
    }
}
