package norlavo

import com.amplitude.android.norlavo.a_2
import java.io.File

/**
 * stateIndex 0 moves to a new file and 1 also marks the replay detached. Any other value enforces
 * the storage limit.
 */
class ReplayStorageTask(
    private val stateIndex: Int,
    private val recorder: a_2,
) {
    fun run() {
        when (stateIndex) {
            0 -> {
                recorder.storage.nextFileUri()
            }
            1 -> {
                // Start new file and mark the replay as detached
                recorder.storage.nextFileUri()
                // attached is written while holding the replayState lock.
                synchronized(recorder.replayState) {
                    recorder.replayState.attached = false
                }
            }
            else -> {
                val maxStorageSizeBytes =
                    recorder.storageLimitBytes

                // Monitor storage usage and clean up oldest files if exceeding limit
                var folderSize =
                    recorder.storage.getStorageSize()

                if (folderSize > maxStorageSizeBytes) {
                    // Group files by the part of their name before the first '-' and delete oldest groups first
                    val sessionQueue = ArrayDeque<String>()
                    val sessions = mutableMapOf<String, MutableList<String>>()
                    // Files are grouped by the text before their first '-'. Groups are queued in
                    // the order listFileNames first returns them.
                    recorder.storage.listFileNames()
                        .forEach { fname ->
                            val sessionId =
                                fname.substring(
                                    0,
                                    fname.indexOf('-'),
                                )
                            if (sessions[sessionId] == null) {
                                sessionQueue.addLast(
                                    sessionId,
                                )
                                sessions[sessionId] = mutableListOf()
                            }
                            sessions[sessionId]?.add(fname)
                        }

                    // Keep last session
                    while (sessionQueue.size > 1 && folderSize > maxStorageSizeBytes) {
                        val oldest =
                            sessionQueue.removeFirst()
                        recorder.norlaVoLogger.warn("Storage limit reached, removing storage of $oldest")
                        val files = sessions[oldest] ?: emptyList()
                        files.forEach { file ->
                            try {
                                val storage = recorder.storage
                                val storedFile = File(storage.storageDir, file)
                                val size =
                                    if (!storedFile.exists()) {
                                        storage.dispatcher.errorLazy(StorageMessage(file, 4))
                                        -1L
                                    } else {
                                        storedFile.length()
                                    }
                                // A missing file reports -1 and does not lower the tracked size,
                                // but deleteFile is still called.
                                if (size > 0) {
                                    folderSize -= size
                                }
                                recorder.storage.deleteFile(file)
                            } catch (e: Throwable) {
                                recorder.norlaVoLogger.errorLazy(
                                    ErrorMessageSupplier(
                                        2,
                                        e,
                                    ),
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
