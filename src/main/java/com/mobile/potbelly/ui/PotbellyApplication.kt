/*
 * Sets up process-wide services when the Android application starts, and supplies the shared Coil
 * image loader. onCreate wraps all setup in Sentry app-start marks. In between, it initializes
 * Firebase, Sentry, Google Places and FlyBuy in that order, then registers Braze activity
 * callbacks. Each of the four initializers catches its own exceptions, so one failing service does
 * not stop the others. The FlyBuy step launches a coroutine on applicationScope to fetch the
 * Firebase messaging token, and onTerminate closes the LocationApi from Koin before cancelling
 * that scope.
 */
package com.mobile.potbelly.ui

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.disk.DiskCache
import coil3.disk.directory
import coil3.memory.MemoryCache
import coil3.request.CachePolicy
import coil3.request.allowHardware
import coil3.request.crossfade
import com.braze.BrazeActivityLifecycleCallbackListener
import com.google.android.libraries.places.api.Places
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.radiusnetworks.flybuy.sdk.ConfigOptions
import com.radiusnetworks.flybuy.sdk.FlyBuyCore
import com.radiusnetworks.flybuy.sdk.notify.NotifyManager
import com.radiusnetworks.flybuy.sdk.pickup.PickupManager
import io.sentry.SentryOptions
import io.sentry.android.core.SentryAndroid
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.core.performance.AppStartMetrics
import java.io.Closeable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import app.service.api.LocationApi
import org.koin.android.ext.android.getKoin

class PotbellyApplication : Application(), SingletonImageLoader.Factory {

    /**
     * Main.immediate runs launched work at once when already on the main thread, and SupervisorJob
     * keeps one failed child from cancelling its siblings.
     */
    private val applicationScope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())

    /**
     * Coil's SingletonImageLoader calls this to build the shared loader, and low-RAM devices get
     * neither crossfade animation nor hardware bitmaps.
     */
    override fun newImageLoader(context: Context): ImageLoader {
        // Check if we're on a low-memory device
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val isHighMemoryDevice = !activityManager.isLowRamDevice

        return ImageLoader.Builder(this)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .memoryCache {
                // Caps the memory cache at 10% of the memory Coil treats as available to the app,
                // for example about 25.6 MB out of 256 MB.
                MemoryCache.Builder()
                    .maxSizePercent(this@PotbellyApplication, 0.1)
                    .build()
            }
            .diskCachePolicy(CachePolicy.ENABLED)
            .diskCache {
                // Keeping the disk cache under cacheDir lets the system clear it when storage runs
                // low.
                DiskCache.Builder()
                    .directory(cacheDir.resolve("image_cache"))
                    .build()
            }
            .crossfade(isHighMemoryDevice)
            .allowHardware(isHighMemoryDevice)
            .build()
    }

    override fun onCreate() {
        // The start mark comes before super.onCreate and the post-create mark after all setup, so
        // Sentry's app-start measurement covers the whole sequence.
        AppStartMetrics.onApplicationCreate(this)
        super.onCreate()
        initializeCriticalServices()
        initializeBrazeLifeCycle()
        AppStartMetrics.onApplicationPostCreate(this)
    }

    private fun initializeBrazeLifeCycle() {
        // Braze's lifecycle listener skips every activity in this set, here only StartupActivity.
        val ignoredActivities = HashSet<Class<*>>().apply {
            add(StartupActivity::class.java)
        }
        registerActivityLifecycleCallbacks(
            BrazeActivityLifecycleCallbackListener(ignoredActivities)
        )
    }

    private fun initializeCriticalServices() {
        // Firebase is set up first because the FlyBuy step later asks FirebaseMessaging for a
        // token.
        initializeFirebase()
        initializeSentrySdk()
        initializeGooglePlaces()
        initializeFlybuy()
    }


    override fun onTerminate() {
        super.onTerminate()
        cleanupResources()
        applicationScope.cancel()
    }

    private fun cleanupResources() {
        // Any exception from the Koin lookup or from close is swallowed, so termination continues.
        try {
            // Look up the LocationApi instance, if one is registered
            val locationApi = getKoin().getOrNull<LocationApi>()

            // Close it if it holds resources
            if (locationApi is Closeable) {
                locationApi.close()
            }
        } catch (e: Exception) {
        }
    }

    private fun initializeFlybuy() {
        try {
            // The FlyBuy app token comes from a JVM system property, falling back to a fixed
            // string when that property is unset.
            FlyBuyCore.configure(
                this,
                ConfigOptions.Builder(
                    System.getProperty("pickup.app.token", "YOUR_FLYBUY_APP_TOKEN")
                )
                    .setDeferredLocationTrackingEnabled(true)
                    .build()
            )
            // These calls run only after FlyBuyCore.configure succeeds, since a throw there jumps
            // to the catch and also skips token registration.
            PickupManager.getInstance().configure(this)
            NotifyManager.getInstance().configure(this)

            // Register push token with FlyBuy SDK
            applicationScope.launch {
                registerFlyBuyPushToken()
            }
        } catch (e: Exception) {
        }
    }


    /**
     * Suspends on the Firebase token task instead of blocking the main thread, then passes the
     * token to FlyBuy on the main dispatcher. If the fetch fails, the exception is caught and no
     * token is sent.
     */
    private suspend fun registerFlyBuyPushToken() {
        try {
            val token = FirebaseMessaging.getInstance().token.await()
            withContext(Dispatchers.Main) {
                FlyBuyCore.onNewPushToken(token)
            }
        } catch (e: Exception) {
        }
    }

    private fun initializeSentrySdk() {
        try {
            SentryAndroid.init(this) { options: SentryAndroidOptions ->
                options.environment = "release"
                // These fixed release and environment labels are attached to every reported event.
                options.release = "8.9.0@12206"
                options.isEnablePerformanceV2 = true
                options.isEnableAppStartProfiling = false // Disable app start profiling
                options.isEnableActivityLifecycleTracingAutoFinish = false
                options.isEnableUserInteractionTracing = false // Disable user interaction tracing for transactions
                options.isCollectAdditionalContext = false // Disable the collection of additional context
                options.isTraceOptionsRequests = false // Disable the tracing of OPTIONS requests
                options.profilesSampleRate = 0.0 // Disable profiling
                // Transactions the sampler leaves undecided are kept at this rate, about 1 in 10.
                options.tracesSampleRate = 0.1

                // Drop image, file and database transactions, defer the rest to the sample rate
                options.tracesSampler =
                    SentryOptions.TracesSamplerCallback { samplingContext ->
                        val isImageLoading =
                            samplingContext.transactionContext.description?.startsWith("images.") == true ||
                                samplingContext.transactionContext.description?.startsWith("img.") == true

                        val isFileOperation =
                            samplingContext.transactionContext.operation.startsWith("file.")

                        val isDatabaseOperation =
                            samplingContext.transactionContext.operation.startsWith("Database operation")

                        // For example, an operation of "file.read" returns 0.0 and is dropped. An
                        // "http.client" operation with no image description returns null and falls
                        // back to the 0.1 rate.
                        if (isImageLoading || isFileOperation || isDatabaseOperation) {
                            0.0
                        } else {
                            null
                        }
                    }

                options.isDebug = false
            }

        } catch (e: Exception) {
        }
    }


    private fun initializeGooglePlaces() {
        try {
            // Starts the Places client with the new Places API enabled, using the application
            // context.
            Places.initializeWithNewPlacesApiEnabled(
                applicationContext,
                "YOUR_GOOGLE_PLACES_API_KEY"
            )
        } catch (e: Exception) {
        }
    }

    private fun initializeFirebase() {
        try {
            FirebaseApp.initializeApp(this)
        } catch (e: Exception) {
        }
    }
}
