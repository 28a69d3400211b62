/*
 * Sends batches of stored replay events to a server and acts on the outcome. uploadBatch checks
 * the config's capture, opt-out and sampling rules, builds the JSON body, headers and query
 * parameters, gets a response from d_2(...).e() and adds the sent bytes to a per-day total.
 * sendBatch then takes that response: only status 200 removes the stored block from eventQueue,
 * while any other status counts a failure and leaves the block for a later attempt.
 */
package norlavo

import com.amplitude.android.norlavo.a_2
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

internal class NorlaVoUploader(
    internal val norlaVoConfig: a_2,
    val eventQueue: PersistentStorage,
    val uploadConfig: ReplayDispatcher,
    val logger: DelegatingLogger,
    val bandwidthThrottler: UploadLimiter
) {
    var pendingEvents: List<Any> = emptyList()
    val retryCount = AtomicInteger(0)
    val lastUploadTime = AtomicLong(0L)
    val failureCount = AtomicInteger(0)
    internal val sequenceCounter = AtomicInteger(1)
    var paused = false
    var shutdown = false

    /**
     * Unlimited capacity means send never suspends; items wait in the channel until received.
     */
    val eventChannel = Channel<Any>(Channel.UNLIMITED)

    val flushChannel = Channel<Any>(Channel.UNLIMITED)

    /**
     * Registers a ResetThread for this uploader to run when the JVM shuts down.
     */
    init {
        Runtime.getRuntime().addShutdownHook(ResetThread(this))
    }

    internal fun uploadBatch(sequenceId: String, batch: ArrayList<*>) : UploadResponse
    {
        with(norlaVoConfig) {
            if (!captureEnabled) {
                // The three early returns happen before any request is built, so no bytes are
                // added to the daily total.
                return UploadResponse("Session replay is disabled", 4)
            }
            if (optOut) {
                return UploadResponse("Session is opted out", 4)
            }
            // sequenceId must end in two dash-separated numbers: "x-42-7" gives session 42 and
            // sequence 7; a non-numeric part throws NumberFormatException and fewer than two parts
            // throws an index error.
            val seqentialId = sequenceId.split("-")
            val sessionId = seqentialId[seqentialId.size - 2].toLong()
            val sessionSequenceId = seqentialId[seqentialId.size - 1].toInt()
            if (!sampler.isSampled(sessionId)) {
                return UploadResponse("Session not in sample", 4)
            }
            norlaVoLogger.log { "Preparing ${batch.size} events to upload." }

            if (internalOptions.logPayloads) {
                this.logger?.debug(prettyGson.toJson(batch))
            }

            val norlaVoServer = norlaVoServer
            val url = a_2.`_access$getServerUrl`(this, serverZone)

            val queryParams = listOf(
                QueryParam("device_id", deviceId),
                QueryParam("session_id", sessionId.toString()),
                QueryParam("seq_number", sessionSequenceId.toString()),
                QueryParam("mobile_translation", "false")
            )

            // Body is a JSON object with version 2 and the raw batch under "events".
            val serverBody = ReplayServer.jsonCodec.toJson(mapOf("version" to 2, "events" to batch))

            val headers = mapOf(
                "Content-Type" to "application/json",
                "Accept" to "*/*",
                "Authorization" to "Bearer $apiKey",
                "X-Client-Version" to 2.toString(),
                "X-Client-Bundle-Id" to context.packageName,
                "X-Client-Sample-Rate" to sampleRate.toString(),
                "X-Client-Library" to library,
                "X-Client-Platform" to "Android"
            )

            val response = androidx.lifecycle.d_2(
                "POST", url, serverBody, headers, queryParams, norlaVoServer.logger
            ).e()

            // Count the uploaded bytes per day and persist the running total
            val throttler = this.bandwidthThrottler
            val sentBytes = response.bytesSent
            // A disabled limiter or zero bytes sent leaves the daily total and its stored record
            // untouched.
            if (throttler.enabled && sentBytes != 0) {
                val today = UploadLimiter.DAY_FORMAT.format(Date())
                // A new day string replaces the total instead of adding: with 500 bytes recorded
                // for the previous day, sending 200 leaves 200, while on the same day it leaves
                // 700.
                if (throttler.currentDay == today) {
                    throttler.bytesToday += sentBytes
                } else {
                    throttler.currentDay = today
                    throttler.bytesToday = sentBytes
                }
                // Stored as the day string and the running total joined by "|".
                throttler.storage.write("upload-history", today + "|" + throttler.bytesToday)
            }
            norlaVoLogger.log { "Uploaded ${batch.size} events, server response: $response." }
            return response
        }
    }

    companion object{
        @JvmStatic
        suspend fun sendBatch(uploader: NorlaVoUploader, response: UploadResponse, sequenceId: String) {
            // Any status other than 200 is treated as an error.
            if (response.statusCode != 200) {
                uploader.logger.error("Error response: ${response.statusCode}. Keeping data block for next upload attempt.")
                uploader.failureCount.incrementAndGet()
                return
            }

            val removeBlock: suspend () -> Unit = {
                uploader.eventQueue.remove(sequenceId)
            }

            // Run the follow-up work on the dispatcher's scope and wait for it
            val job = uploader.uploadConfig.scope.launch(uploader.uploadConfig.dispatchContext) {
                removeBlock()
            }
            // join suspends until the removal finishes, so lastUploadTime and the failure reset
            // happen only after the block is gone.
            job.join()
            uploader.lastUploadTime.set(System.currentTimeMillis())
            // failureCount thus counts consecutive failures, since each success resets it to zero.
            uploader.failureCount.set(0)
        }
    }
}
