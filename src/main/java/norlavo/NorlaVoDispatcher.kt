/*
 * Hands ReplayManagerBase the message handler, recording manager and Dispatchers.Main, and exposes
 * the logger publicly as replayConfig.
 */
package norlavo

import address.ui.BoundReferenceFunction
import com.amplitude.android.norlavo.RecordingManager
import kotlinx.coroutines.Dispatchers

internal class NorlaVoDispatcher(
    messageHandler: BoundReferenceFunction,
    recordingManager: RecordingManager,
    val replayConfig: DelegatingLogger,
) :
    ReplayManagerBase(messageHandler, recordingManager, Dispatchers.Main)
