/*
 * Adapts either a ByteBuffer or a ByteQueue to the InputStream API, with each call branching on
 * the mode fixed by whichever constructor ran. Buffer reads advance the buffer's position, and
 * queue reads go through the queue's own readByte and read.
 */
package app.locale

import app.io.ByteQueue
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer

// Reads from a ByteBuffer (mode 0) or a ByteQueue (mode 1).
class ByteStreamAdapter : InputStream {

    @JvmField val mode: Int
    @JvmField val source: Any

    constructor(source: ByteBuffer) : super() {
        mode = 0
        this.source = source
    }

    constructor(source: ByteQueue) : super() {
        mode = 1
        this.source = source
    }

    /**
     * The queue size is a Long, so it is capped at Int.MAX_VALUE before narrowing; for example,
     * 3,000,000,000 queued bytes report 2147483647.
     */
    override fun available(): Int = when (mode) {
        0 -> (source as ByteBuffer).remaining()
        else -> minOf((source as ByteQueue).size, Int.MAX_VALUE.toLong()).toInt()
    }

    @Throws(IOException::class)
    override fun close() {
        when (mode) {
            // Closing a queue-backed stream does nothing to the queue, while buffer mode falls
            // through to InputStream.close.
            1 -> {}
            else -> super.close()
        }
    }

    override fun read(): Int = when (mode) {
        0 -> {
            val buffer = source as ByteBuffer
            // Masking with 0xFF returns the byte in the range 0..255, so a stored 0xFF reads as
            // 255 and not as -1, which signals end of stream.
            if (buffer.hasRemaining()) buffer.get().toInt() and 0xFF else -1
        }
        else -> {
            val queue = source as ByteQueue
            if (queue.size > 0L) queue.readByte().toInt() and 0xFF else -1
        }
    }

    override fun toString(): String = when (mode) {
        1 -> "$source.inputStream()"
        else -> super.toString()
    }

    override fun read(sink: ByteArray, offset: Int, byteCount: Int): Int {
        when (mode) {
            0 -> {
                val buffer = source as ByteBuffer
                if (!buffer.hasRemaining()) return -1
                // Copies at most what remains and reports that count; for example, 10 requested
                // with 4 remaining copies and returns 4.
                val bytesToRead = minOf(byteCount, buffer.remaining())
                buffer.get(sink, offset, bytesToRead)
                return bytesToRead
            }
            else -> return (source as ByteQueue).read(sink, offset, byteCount)
        }
    }
}
