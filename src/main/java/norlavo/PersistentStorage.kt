package norlavo

import android.content.Context
import android.content.SharedPreferences
import androidx.room.g0_2
import com.amplitude.android.norlavo.Diagnostics
import com.amplitude.android.norlavo.a_2
import common.FileSizeMessage
import debuglog.StorageSnapshot
import java.io.File
import java.util.LinkedList
import kotlin.jvm.internal.Ref

/**
 * Keeps serialized replay events as text files in a private app directory. Records in a file are
 * separated by NUL, and the name of the file being written is kept in preferences.
 */
class PersistentStorage(
    val recorder: a_2,
    context: Context,
    val dispatcher: DelegatingLogger,
) : ReplayStorage {
    val sharedPreferences: SharedPreferences

    val storageDir: File =
        context.getDir(
            "amplitude-session-replay",
            Context.MODE_PRIVATE,
        )

    val sequenceIdKey = "replay-storage-current-sequence-id"
    var sequenceId: Int

    init {
        sharedPreferences =
            context.getSharedPreferences(
                "amplitude-session-replay-replay-sequence",
                Context.MODE_PRIVATE,
            )
        val id = sharedPreferences.getString(sequenceIdKey, null)

        // The counter is stored as a string and starts at 0 when absent. It is written back right
        // away so the stored value always exists after construction.
        sequenceId = id?.toInt() ?: 0
        if (id == null) {
            savePreference(sequenceIdKey, sequenceId.toString())
        }
    }

    /**
     * Builds "replay-sequence-<sessionId>-<sequenceId>", for example sessionId 42 and sequenceId 3
     * give "replay-sequence-42-3". The counter is then bumped to 4 and persisted before returning,
     * so the next call never reuses a number.
     */
    fun nextFileUri(): String {
        val previousFile =
            sharedPreferences.getString(
                "persistent-storage-current-file-uri",
                null,
            )

        // Generate new file uri
        val newFile = "replay-sequence-${recorder.sessionId}-$sequenceId"
        sequenceId++
        savePreference(sequenceIdKey, sequenceId.toString())

        // Save new file uri
        sharedPreferences
            .edit()
            .putString("persistent-storage-current-file-uri", newFile)
            .apply()

        if (previousFile != null) {
            val previousFileData =
                readEntries(
                    previousFile,
                )
            // A missing or empty earlier file is removed so files without records do not pile up.
            // For a missing file, deleteFile only logs.
            if (previousFileData.isNullOrEmpty()) {
                deleteFile(previousFile)
            }
        }

        return newFile
    }

    fun savePreference(
        key: String,
        value: String,
    ) {
        sharedPreferences
            .edit()
            .putString(
                key,
                value,
            ).apply()
    }

    fun readEntries(fileName: String): ArrayList<String>? {
        val file =
            File(
                storageDir,
                fileName,
            )
        if (!file.exists()) {
            dispatcher.errorLazy(StorageMessage(fileName, 5))
            return null
        } else {
            return file.readText().split("\u0000")
                .filterTo(ArrayList()) {
                    it.isNotEmpty()
                }
        }
    }

    /**
     * Appends one event to the current file, creating a first file when none is recorded. Failures
     * are logged and never thrown to the caller.
     */
    fun appendData(timedEvent: TimedEvent) {
        val logger = dispatcher.delegate
        val rawData = listOf(timedEvent)
        val previousFileName = sharedPreferences.getString("persistent-storage-current-file-uri", null)
        val fileUri = previousFileName ?: nextFileUri()
        dispatcher.debugLazy(
            StorageSnapshot(
                fileUri,
                previousFileName,
                rawData,
            ),
        )
        try {
            var snapshotSize = 0L

            val textData =
                rawData.map { data ->
                    val serialized =
                        if (data is TimedEvent) {
                            recorder.packFn(data)
                        } else {
                            null
                        }

                    when {
                        serialized == null -> {
                            logger?.error("Failed to serialize data")
                            null
                        }
                        // NUL is the record separator. Letting it through would split one record
                        // into several on read.
                        serialized.contains("\u0000") -> {
                            logger?.error("Data contains delimiter, rejecting data")
                            Diagnostics.trackError("DelimiterInData", "PersistentStorage")
                            null
                        }
                        else -> {
                            // Size in UTF-8 bytes, -1 when it cannot be computed
                            val serializedSize =
                                try {
                                    serialized.toByteArray(Charsets.UTF_8).size.toLong()
                                } catch (e: Throwable) {
                                    -1L
                                }
                            snapshotSize += serializedSize
                            dispatcher.infoLazy(SnapshotLatencyMessage(serializedSize, 3))
                            serialized
                        }
                    }
                }.filterNotNull().joinToString("\u0000", postfix = "\u0000")

            // 9437184 is 9 × 1024 × 1024. A 9,000,000-byte file plus a 500,000-byte snapshot
            // exceeds it, so the text goes to a fresh file.
            var fileSize = File(storageDir, fileUri).length()
            val newFileUri =
                // Start a new file once the current one would exceed 9 MB
                if ((fileSize + snapshotSize) > 9437184L) {
                    nextFileUri().also {
                        dispatcher.infoLazy(
                            FileSizeMessage(
                                9,
                                fileUri,
                                it,
                            ),
                        )
                    }
                } else {
                    fileUri
                }

            val file = File(storageDir, newFileUri)
            // A file just named by nextFileUri does not exist yet and must be created before
            // appending.
            if (!file.exists()) {
                file.parentFile?.mkdirs()
                file.createNewFile()
            }

            // Write failures are also reported to Diagnostics. The outer catch covers
            // serialization and size checks.
            try {
                file.appendText(textData)
                dispatcher.debugLazy(
                    g0_2(
                        Ref.ObjectRef<File>().apply { element = file },
                        20,
                    ),
                )
            } catch (e: Throwable) {
                Diagnostics.trackError(e, "PersistentStorage")
                dispatcher.errorLazy(ErrorMessageSupplier(3, e))
            }
        } catch (e: Throwable) {
            dispatcher.errorLazy(ErrorMessageSupplier(5, e))
        }
    }

    fun deleteFile(fileName: String) {
        val file = File(storageDir, fileName)
        if (!file.exists()) {
            val message = StorageMessage(fileName, 3)
            dispatcher.errorLazy(message)
            return
        }
        file.delete()
    }

    fun listFileNames(): List<String> {
        // Empty when the directory is missing or cannot be listed.
        return storageDir.listFiles()?.map { it.name } ?: emptyList()
    }

    /**
     * Walks subdirectories breadth-first and adds up plain file lengths. Returns 0 when the
     * directory does not exist.
     */
    fun getStorageSize(): Long {
        var folderSize = 0L
        val rootFolder = storageDir

        if (!rootFolder.exists()) return folderSize

        if (!rootFolder.isDirectory) {
            folderSize += rootFolder.length()
        } else {
            val folders = LinkedList<File>()
            folders.add(rootFolder)

            while (!folders.isEmpty()) {
                val folder = folders.removeAt(0)
                if (!folder.exists()) continue

                val files = folder.listFiles()
                if (!files.isNullOrEmpty()) {
                    for (file in files) {
                        if (file.isDirectory) {
                            folders.add(file)
                        } else {
                            folderSize += file.length()
                        }
                    }
                }
            }
        }

        return folderSize
    }
}
