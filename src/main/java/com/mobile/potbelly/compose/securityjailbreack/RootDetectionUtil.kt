/*
 * Decides whether the device looks rooted by running three checks in order: known su file paths, a
 * which lookup for su, and test-keys in the build tags. Each check that finds something logs an
 * error through Timber before isDeviceRooted returns true.
 */
package com.mobile.potbelly.compose.securityjailbreack

import android.os.Build
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import timber.log.Timber

object RootDetectionUtil {

    private const val TAG = "RootDetectionUtil"

    private val rootedFilePaths = arrayOf(
        "/system/app/Superuser.apk",
        "/sbin/su",
        "/system/bin/su",
        "/system/xbin/su",
        "/data/local/xbin/su",
        "/data/local/bin/su",
        "/system/sd/xbin/su",
        "/system/bin/failsafe/su",
        "/data/local/su"
    )

    private fun checkRootedFiles(): Boolean {
        // any stops at the first existing path, so only that path is logged.
        return rootedFilePaths.any { path ->
            File(path).exists().also { exists ->
                if (exists) {
                    logSecurityEvent("Root file detected: $path")
                }
            }
        }
    }

    private fun checkRootedProcesses(): Boolean {
        var process: Process? = null
        return try {
            // If the which binary is missing at this path, exec throws and the catch returns
            // false.
            process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
            BufferedReader(InputStreamReader(process.inputStream)).use { reader ->
                val hasSu = reader.readLine() != null
                if (hasSu) {
                    logSecurityEvent("Root process detected: su binary found")
                }
                hasSu
            }
        } catch (e: Throwable) {
            false
        } finally {
            // Runs after a normal return or an exception, so the child process is always released.
            process?.destroy()
        }
    }

    private fun checkTagsAndKeys(): Boolean {
        // A null Build.TAGS skips the check and falls through to false.
        return Build.TAGS?.contains("test-keys")?.also { hasTestKeys ->
            if (hasTestKeys) {
                logSecurityEvent("Test keys detected: Build.TAGS contains 'test-keys'")
            }
        } ?: false
    }

    private fun logSecurityEvent(message: String) {
        Timber.tag(TAG).e(message)
    }

    fun isDeviceRooted(): Boolean {
        // The checks short-circuit, so once the file check succeeds, the process and tag checks
        // never run or log.
        return checkRootedFiles() ||
                checkRootedProcesses() ||
                checkTagsAndKeys()
    }
}
