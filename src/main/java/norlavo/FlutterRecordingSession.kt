/*
 * Recording session that talks over a message bridge, runs on the main dispatcher and works on the
 * default one. The secondary constructor gives each instance a fresh view id.
 */
package norlavo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

internal class FlutterRecordingSession private constructor(
    val viewId: Int,
    callback: (Any) -> Unit,
    sessionHost: DelegatingLogger?,
) : RecordingSessionBase(viewId, callback, sessionHost, Dispatchers.Main, Dispatchers.Default) {
    constructor(callback: (Any) -> Unit, sessionHost: DelegatingLogger?) : this(
        viewId = IdGenerator.next(),
        callback = callback,
        sessionHost = sessionHost,
    )

    val channel = FlutterReplayBridge()

    override val name: String = "FlutterView"

    override fun start() {
        // Cancels the whole session job and resets the timer, then sends "stop" and detaches the
        // bridge's message handler.
        coroutineContext.cancel()
        val currentTimeMillis = System.currentTimeMillis()
        timer.startTime = currentTimeMillis
        timer.elapsed = 0L
        timer.flushed = false
        sessionHost?.debug { "$name recording stopped" }
        channel.sendCommand("stop")
        channel.messenger?.setMessageHandler("com.amplitude.norlavo", null)
        channel.messenger = null
    }
}
