package testing

import android.app.Application
import android.content.pm.PackageManager
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl

/**
 * Test helper: what Android does as the app's process starts, after the Application: it creates
 * the manifest's content providers (androidx.startup's runs the initializers, Koin first).
 * Robolectric creates a provider only when one is asked for, and keeps androidx.startup's record of
 * the initializers it ran, and the WorkManager one of them made, from one test to the next; each
 * test gets fresh ones, as a new process.
 */
object AppStart {
    fun providers() {
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        val app = ApplicationProvider.getApplicationContext<Application>()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
            .forEach { app.contentResolver.acquireContentProviderClient(it.authority)?.close() }
    }
}
