package norlavo

import android.view.View
import io.flutter.plugin.common.BinaryMessenger
import java.nio.ByteBuffer

/**
 * Bridge for transmitting Android Session Replay data to Flutter
 */
class FlutterReplayBridge {
    var messeneger: BinaryMessenger? = null

    /**
     * Does nothing until a messenger is set.
     */
    fun sendMessage(str: String) {
        if (messeneger == null) {
            return
        }

        val bytes = str.toByteArray(Charsets.UTF_8)
        // Sized to the UTF-8 byte count, which can exceed the character count.
        val byteBuffer = ByteBuffer.allocateDirect(bytes.size)
        byteBuffer.put(bytes)
        messeneger?.send("com.amplitude.norlavo", byteBuffer)
    }

    fun onViewAttached(view: View) {
        // Nothing to do for an attached view
    }
}
