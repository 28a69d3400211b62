package events

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import kotlinx.coroutines.flow.Flow

/**
 * Collects a view model's one-shot events ([flow]) for as long as the calling composable stays in
 * composition, running [onEvent] for each value. The collection restarts only when [flow] changes;
 * a new [onEvent] from a later recomposition is used for the next value.
 */
@Composable
fun <T> CollectEffect(flow: Flow<T>, onEvent: suspend (T) -> Unit) {
    val currentOnEvent by rememberUpdatedState(onEvent)
    LaunchedEffect(flow) {
        flow.collect { currentOnEvent(it) }
    }
}
