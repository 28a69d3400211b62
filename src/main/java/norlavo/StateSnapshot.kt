package norlavo

/**
 * A point-in-time snapshot of SDK state for diagnostics.
 *
 * @property version SDK version string.
 * @property androidVersion Android API level.
 * @property isComposeAvailable Whether Compose is available.
 * @property config Diagnostic configuration snapshot.
 * @property totalStorageSize Total storage size in bytes.
 * @property percentOfQuota Percentage of storage quota used.
 * @property maxHeapSize Max heap size in bytes.
 * @property availableHeapSize Available heap size in bytes.
 * @property pendingEvents Number of pending events.
 * @property lastUploadTimestamp Last upload timestamp.
 * @property failedUploadCount Number of failed uploads.
 * @property lastError Last error message.
 * @property throttled Whether recording is throttled.
 * @property bytesSentToday Bytes sent today.
 */
data class StateSnapshot(
    @pl.b_2("version") val version: String,
    @pl.b_2("androidVersion") val androidVersion: Int,
    @pl.b_2("isComposeAvailable") val isComposeAvailable: Boolean,
    @pl.b_2("config") val config: DiagnosticsConfig,
    @pl.b_2("totalStorageSize") val totalStorageSize: Long,
    @pl.b_2("percentOfQuota") val percentOfQuota: Double,
    @pl.b_2("maxHeapSize") val maxHeapSize: Long,
    @pl.b_2("availableHeapSize") val availableHeapSize: Long,
    @pl.b_2("pendingEvents") val pendingEvents: Long,
    @pl.b_2("lastUploadTimestamp") val lastUploadTimestamp: Long?,
    @pl.b_2("failedUploadCount") val failedUploadCount: Int,
    @pl.b_2("lastError") val lastError: String?,
    @pl.b_2("throttled") val throttled: Boolean,
    @pl.b_2("bytesSentToday") val bytesSentToday: Int
)
