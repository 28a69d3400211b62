/*
 * Stores analytics events as JSON text in a file store and keeps string settings in
 * SharedPreferences, and exposes both through Gateway. parseResponse turns one event into a JSON
 * object and writes it through cache. getEntries lists the stored files as sorted absolute paths,
 * and fetchPage reads one back when given such a path as its cursor. loadCache asks the store to
 * read everything, and openSession bundles this gateway with the caller's queue, network state,
 * scope and handler into a Cache. buildKey and storeEntry read and write preferences under
 * CacheKey.key, so a value stored by one is returned by the other.
 */
package app.analytics4

import android.content.SharedPreferences
import app.comparators.FileComparator
import app.coroutines.NetworkState
import app.dispatch.TaggedWrapper
import app.events2.EventQueue
import app.fetch.CacheKey
import app.fetch.Gateway
import app.holder.ObjectHolder
import app.json.toJsonValue
import app.logging.Logger2
import app.session.SessionHandler
import app.storage.Cache
import app.storage.FileStorage
import app.storage.FileStorageFilter
import analytics.AnalyticsEvent
import java.io.File
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class PersistentEventQueue(
    storageKey: String,
    private val logger: Logger2,
    private val preferences: SharedPreferences,
    cacheDir: File,
    diagnostics: ObjectHolder,
) : Gateway {

    /**
     * File store behind every read and write in this class; getEntries lists its directory, and
     * deleteFile and forgetFile act on its tracked paths.
     */
    val cache: FileStorage = FileStorage(
        directory = cacheDir,
        prefix = storageKey,
        filter = TaggedWrapper(preferences, 7),
        logger = logger,
        onError = diagnostics,
    )
    private val entries = LinkedHashMap<Any, Any>()

    /**
     * Only event_type and the four map-valued keys are always present. Every other field is put
     * only when non-null, so an absent value leaves the key out instead of writing a JSON null.
     * Maps go through toJsonValue so their nested values become JSON types.
     */
    override suspend fun parseResponse(event: AnalyticsEvent) {
        val root = JSONObject()
        root.put("event_type", event.eventType)
        event.userId?.let { root.put("user_id", it) }
        event.deviceId?.let { root.put("device_id", it) }
        event.timestamp?.let { root.put("time", it) }
        root.put("event_properties", toJsonValue(event.userHandle.toMap()))
        root.put("user_properties", toJsonValue(event.remoteConfig.toMap()))
        root.put("groups", toJsonValue(event.documentType.toMap()))
        root.put("group_properties", toJsonValue(event.installSource.toMap()))
        event.approvedTimestamp?.let { root.put("app_version", it) }
        event.signatureType?.let { root.put("platform", it) }
        event.signatureResult?.let { root.put("os_name", it) }
        event.countryCode?.let { root.put("os_version", it) }
        event.signatureData?.let { root.put("device_brand", it) }
        event.documentInfo?.let { root.put("device_manufacturer", it) }
        event.sdkVersion?.let { root.put("device_model", it) }
        event.generatedAt?.let { root.put("carrier", it) }
        event.ipAddress?.let { root.put("country", it) }
        event.signatureInfo?.let { root.put("region", it) }
        event.timezone?.let { root.put("city", it) }
        event.expirationDate?.let { root.put("dma", it) }
        event.isTrusted?.let { root.put("language", it) }
        event.lastModified?.let { root.put("price", it) }
        event.lastSyncedAt?.let { root.put("quantity", it) }
        event.documentName?.let { root.put("revenue", it) }
        event.attemptCount?.let { root.put("productId", it) }
        event.signatureValue?.let { root.put("revenueType", it) }
        event.packageName?.let { root.put("location_lat", it) }
        event.externalId?.let { root.put("location_lng", it) }
        event.serialNumber?.let { root.put("ip", it) }
        event.signingAlgorithm?.let { root.put("version_name", it) }
        event.subjectDetails?.let { root.put("idfa", it) }
        event.digestValue?.let { root.put("idfv", it) }
        event.versionCode?.let { root.put("adid", it) }
        event.processId?.let { root.put("android_id", it) }
        event.documentSize?.let { root.put("event_id", it) }
        event.clonerApps?.let { root.put("session_id", it) }
        event.embeddedFiles?.let { root.put("insert_id", it) }
        event.issuerName?.let { root.put("library", it) }
        event.intermediateCertificateSubject?.let { root.put("partner_id", it) }
        event.skippedFiles?.let { root.put("android_app_set_id", it) }
        // These two are objects, so each is converted with its own toJson before being put.
        event.validationErrorType?.let { root.put("plan", it.toJson()) }
        event.properties?.let { root.put("ingestion_metadata", it.toJson()) }
        val jsonStr = root.toString()
        // The event is written as one finished string, and nothing is stored if any put above
        // throws.
        cache.writeJson(jsonStr)
    }

    override fun buildKey(key: CacheKey): String? {
        // Null is returned when the key has never been stored.
        return preferences.getString(key.key, null)
    }

    override fun getEntries(): List<String> {
        val fileStorage = cache
        // listFiles returns null when the directory is missing or unreadable, and the next line
        // turns that into an empty list.
        val listFiles = fileStorage.directory.listFiles(FileStorageFilter(fileStorage, 0))
        val sortedFiles = (listFiles ?: emptyArray()).sortedWith(FileComparator(fileStorage, 4))
        val entries = ArrayList<String>(sortedFiles.size)
        for (file in sortedFiles) {
            entries.add(file.absolutePath)
        }
        return entries
    }

    override suspend fun fetchPage(cursor: Any?): Any? {
        // The cursor must be a String path; any other type, or null, fails this cast with an
        // exception.
        val key = cursor as String
        return cache.readFile(key)
    }

    override suspend fun loadCache() {
        cache.readAll()
    }

    override fun openSession(
        queue: EventQueue,
        channel: NetworkState,
        scope: CoroutineScope,
        pageSize: SessionHandler
    ): Cache {
        return Cache(this, queue, channel, scope, pageSize, logger)
    }

    override fun storeEntry(key: CacheKey, value: String) {
        val editor = preferences.edit()
        editor.putString(key.key, value)
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // buildKey called right after already sees the new value.
        editor.apply()
    }

    // Drops the path from the paths tracked by the file storage.
    fun deleteFile(filePath: String) {
        cache.filePaths.remove(filePath)
    }

    fun forgetFile(filePath: String) {
        // Delegates to the store, unlike deleteFile, which only edits filePaths directly.
        cache.forgetFile(filePath)
    }
}
