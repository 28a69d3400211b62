package app.session

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import eu.anifantakis.lib.ksafe.KSafe
import eu.anifantakis.lib.ksafe.KSafeEncryptionMode
import java.io.File
import javax.crypto.AEADBadTagException

/**
 * Factory for creating KSafe instances with automatic recovery from initialization failures.
 * 
 * Uses PLAIN_TEXT encryption mode.
 * 
 * Handles startup failures (KeyStore corruption, DataStore issues) by:
 * - Logging the error
 * - Deleting the corrupted DataStore file
 * - Attempting to recreate the KSafe instance
 * 
 * If recovery fails, throws the exception to fail fast.
 */
object KSafeFactory {

    /**
     * Returns a store for fileName. A first failure is only reported, after which the file is
     * deleted and creation is retried once. A second failure is rethrown. Throwable is caught, so
     * Errors take this path too.
     */
    fun create(context: Context, fileName: String): KSafe {
        return try {
            KSafe(context, fileName, KSafeEncryptionMode.PLAIN_TEXT)
        } catch (e: Throwable) {
            // Check if it's a KeyStore/initialization issue by checking the class name and message
            // or any of its causes to handle wrapped exceptions
            var cause: Throwable? = e
            var isKeyStoreIssue = false
            // Walks the whole cause chain and stops at the first match, so a wrapped KeyStore
            // failure still counts. The flag only changes what is logged and reported. Every
            // failure is deleted and retried alike.
            while (cause != null) {
                val causeClassName = cause.javaClass.name
                val causeMessage = cause.message ?: ""

                // Matching is by text and ignores case, so any message merely containing "AEAD" or
                // "KeyStore" also counts.
                if (causeClassName.contains("KeyStoreException", ignoreCase = true) ||
                    causeMessage.contains("Signature/MAC verification failed", ignoreCase = true) ||
                    causeMessage.contains("KeyStore", ignoreCase = true) ||
                    causeMessage.contains("AEAD", ignoreCase = true) ||
                    cause is AEADBadTagException
                ) {
                    isKeyStoreIssue = true
                    break
                }
                cause = cause.cause
            }
            val issueType = if (isKeyStoreIssue) "KeyStore corruption" else "Initialization failure"

            println("KSafeFactory: $issueType detected for '$fileName'")
            println("  Error: ${e.message}")
            
            // Log to Crashlytics
            try {
                // Has its own try, so an Exception from Crashlytics cannot stop the deletion and
                // retry below.
                val crashlytics = FirebaseCrashlytics.getInstance()
                crashlytics.setCustomKey("ksafe_initialization_failed", true)
                crashlytics.setCustomKey("ksafe_file", fileName)
                crashlytics.setCustomKey("is_keystore_corruption", isKeyStoreIssue)
                crashlytics.setCustomKey("error_type", e::class.simpleName ?: "Unknown")
                crashlytics.setCustomKey("error_message", e.message ?: "Unknown")

                // One line per exception in the cause chain
                val errorChain = StringBuilder()
                // A RuntimeException caused by an AEADBadTagException gives two lines, outer
                // first.
                var chainCause: Throwable? = e
                while (chainCause != null) {
                    errorChain.append("${chainCause::class.simpleName}: ${chainCause.message}")
                    errorChain.append('\n')
                    chainCause = chainCause.cause
                }
                crashlytics.setCustomKey("error_chain", errorChain.toString())

                // Log the exception with full stack trace
                // Include both the actual error type and that we're recovering
                val recoveryMessage = if (isKeyStoreIssue) {
                    "KSafe KeyStore corruption recovered for: $fileName"
                } else {
                    "KSafe initialization failure recovered for: $fileName"
                }
                // Recorded before the retry, so it says "recovered" even if recreation then fails.
                crashlytics.recordException(Exception(recoveryMessage, e))
            } catch (crashlyticsError: Exception) {
                println("KSafeFactory: Failed to log to Crashlytics: ${crashlyticsError.message}")
            }

            // Delete the corrupted DataStore file
            try {
                // This must match where the store keeps its file. For "guest_secure_store" it is
                // filesDir/datastore/eu_anifantakis_ksafe_datastore_guest_secure_store.preferences_pb.
                // If it differs, nothing is deleted.
                val dataStoreFileName = "eu_anifantakis_ksafe_datastore_$fileName"
                val dataStoreDir = File(context.filesDir, "datastore")
                val dataStoreFile = File(dataStoreDir, "$dataStoreFileName.preferences_pb")

                if (dataStoreFile.exists()) {
                    // A false result is only printed, and the retry still runs.
                    val deleted = dataStoreFile.delete()
                    println("KSafeFactory: Deleted corrupted DataStore file '$dataStoreFileName.preferences_pb': $deleted")
                }
            } catch (deleteError: Exception) {
                println("KSafeFactory: Error deleting DataStore file: ${deleteError.message}")
            }

            // The single retry. Its failure escapes to the caller, here a store's property
            // initializer.
            return try {
                // Attempt to recreate KSafe instance after deleting corrupted DataStore
                // If this fails, throw to fail fast
                KSafe(context, fileName, KSafeEncryptionMode.PLAIN_TEXT)
            } catch (recreationError: Throwable) {
                // Recovery failed - log and throw to fail fast
                println("KSafeFactory: CRITICAL - Failed to recreate KSafe for '$fileName'")
                println("  Error: ${recreationError.message}")
                
                // Log recovery failure to Crashlytics
                try {
                    val crashlytics = FirebaseCrashlytics.getInstance()
                    crashlytics.setCustomKey("ksafe_recreation_failed", true)
                    crashlytics.setCustomKey("ksafe_file", fileName)
                    crashlytics.setCustomKey("error_type", recreationError::class.simpleName ?: "Unknown")
                    crashlytics.setCustomKey("error_message", recreationError.message ?: "Unknown")
                    crashlytics.recordException(
                        Exception("CRITICAL: KSafe recreation failed for: $fileName", recreationError)
                    )
                } catch (crashlyticsError: Exception) {
                    println("KSafeFactory: Failed to log to Crashlytics: ${crashlyticsError.message}")
                }
                
                // Fail fast
                throw recreationError
            }
        }
    }
}
