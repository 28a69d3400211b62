package events

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Collects a view model's one-shot events ([flow]) for as long as the calling composable stays in
 * composition, running [onEvent] for each value. The collection restarts only when [flow] changes;
 * a new [onEvent] from a later recomposition is used for the next value. An event emitted before
 * the collection began still arrives (the flow's replay); one handled here is taken out of the
 * replay, so a collection that starts again (the screen back from the next one) doesn't get it again.
 */
@Composable
fun <T> CollectEffect(flow: Flow<T>, onEvent: suspend (T) -> Unit) {
    val currentOnEvent by rememberUpdatedState(onEvent)
    LaunchedEffect(flow) {
        flow.collect {
            if (flow is MutableSharedFlow<*> && flow !is StateFlow<*>) flow.resetReplayCache()
            currentOnEvent(it)
        }
    }
}
