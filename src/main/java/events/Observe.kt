package events

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow

/**
 * Runs [onEvent] for each of a view model's one-shot events while the calling composable stays in
 * composition (the route files' form of [CollectEffect]).
 */
@Composable
fun <T> Flow<T>.observe(onEvent: suspend (T) -> Unit) = CollectEffect(this, onEvent)
