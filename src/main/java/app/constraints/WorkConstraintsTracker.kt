package app.constraints

import androidx.work.Logger
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.model.WorkSpec
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

val TAG: String = Logger.tagWithPrefix("WorkConstraintsTracker")

/**
 * Collects the constraint states of [spec] on [dispatcher] and forwards each of them to [listener].
 */
internal fun WorkConstraintsTracker.launchTracker(
        spec: WorkSpec,
        dispatcher: CoroutineDispatcher,
        listener: ConstraintsState,
): Job {
    // Each call makes its own scope, so the returned Job is the only way to stop tracking and the
    // caller must cancel it.
    return CoroutineScope(dispatcher).launch {
        track(spec).collect { listener.onConstraintsStateChanged(spec, it) }
    }
}
