/*
 * Implements Flutter's BinaryMessageHandler with an onMessage that neither reads the buffer nor
 * uses the reply.
 */
package norlavo;

import io.flutter.plugin.common.BinaryMessenger;

import java.nio.ByteBuffer;

public final class FlutterMessageHandler implements BinaryMessenger.BinaryMessageHandler {
    @Override // io.flutter.plugin.common.BinaryMessenger.BinaryMessageHandler
    public void onMessage(ByteBuffer byteBuffer, BinaryMessenger.BinaryReply reply) {
    }
}
