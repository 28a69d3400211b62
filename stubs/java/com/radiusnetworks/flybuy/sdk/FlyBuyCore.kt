// Stand-in for the pickup SDK's entry point (the SDK is not served). It configures the SDK's own
// instances (FlyBuyRegistry, FlyBuyInstance), keeps the app instance id, fetches the app settings
// from the pickup back end and tells listeners of them, registers the push token, and routes push
// messages and activity start/stop to the instances.
package com.radiusnetworks.flybuy.sdk

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import com.radiusnetworks.flybuy.api.ApiGlobals
import com.radiusnetworks.flybuy.api.FlyBuyApi
import com.radiusnetworks.flybuy.sdk.data.app.AppResponseData
import com.radiusnetworks.flybuy.sdk.data.app.SdkConfig
import com.radiusnetworks.flybuy.sdk.data.app.toSdkConfig
import com.radiusnetworks.flybuy.sdk.data.common.SdkError
import com.radiusnetworks.flybuy.sdk.data.common.toSdkError
import com.radiusnetworks.flybuy.sdk.data.location.LocationPermissionState
import com.radiusnetworks.flybuy.sdk.data.push.FlybuyPushData
import com.radiusnetworks.flybuy.sdk.data.push.toFlybuyPushData
import com.radiusnetworks.flybuy.sdk.logging.logd
import com.radiusnetworks.flybuy.sdk.logging.loge
import com.radiusnetworks.flybuy.sdk.manager.bodyOrThrow
import com.radiusnetworks.flybuy.sdk.manager.runForCallback
import com.radiusnetworks.flybuy.sdk.notify.NotificationIntentHandler
import com.radiusnetworks.flybuy.sdk.notify.NotifyManager
import com.radiusnetworks.flybuy.sdk.sync.SyncScheduler
import com.radiusnetworks.flybuy.sdk.util.hasFineAndBackgroundLocationPermissions
import com.radiusnetworks.flybuy.sdk.util.hasFineLocationPermission
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

object FlyBuyCore {
    private lateinit var appContext: Context
    private val startedObservers = CopyOnWriteArrayList<() -> Unit>()
    private val stoppedObservers = CopyOnWriteArrayList<() -> Unit>()
    private val main by lazy { Handler(Looper.getMainLooper()) }

    val config = ConfigManager()
    val appInstanceManager = AppInstanceManager()
    val crashManager = CrashManager()
    val sync: SyncScheduler by lazy { SyncScheduler(appContext) }

    @JvmStatic
    fun configure(context: Context, configOptions: ConfigOptions) {
        appContext = context.applicationContext
        SdkGlobals.configOptions = configOptions
        ApiGlobals.appId = appContext.packageName
        ApiGlobals.appInstanceId = appInstanceManager.appInstanceId().toString()
        FlyBuyRegistry.configure(appContext, configOptions)
        (appContext as? Application)?.registerActivityLifecycleCallbacks(ActivityLifecycleListener())
        config.fetch { _, _ -> }
    }

    @JvmStatic
    fun getInstance(): FlyBuyInstance = FlyBuyRegistry.getPrimaryInstance()

    @JvmStatic
    fun getInstance(appAuthId: String?): FlyBuyInstance = FlyBuyRegistry.getInstance(appAuthId)

    fun getAppInstanceID(): UUID = appInstanceManager.appInstanceId()

    /** Registers the push token with the back end's app instance. */
    @JvmStatic
    fun onNewPushToken(token: String) {
        ApiGlobals.pushToken = token
        runForCallback<Unit>({ _, error -> error?.let { loge(true, "Push token not registered: ${it.userError()}") } }) {
            FlyBuyApi.getPrimary().updateAppInstance(token, TimeZone.getDefault().id, null).bodyOrThrow()
            Unit
        }
    }

    @JvmStatic
    fun onMessageReceived(data: Map<String, String>, callback: ((SdkError?) -> Unit)?) {
        if (data.toFlybuyPushData() != null) getInstance().notifications.onPushReceived(data)
        getInstance().onMessageReceived(data, MessageDispatchCallback(data, callback))
    }

    /**
     * The data of the SDK's notification that [intent] opens (its message source names the SDK:
     * "flybuy", "flybuy.notify", "flybuy.notify.campaign"); null for any other intent. A notify
     * campaign's goes to the notify module, which tracks the click and opens the campaign's link.
     */
    @JvmStatic
    fun handleNotification(intent: Intent): Map<String, String>? = when {
        intent.getStringExtra("message_source") == NotifyManager.INTENT_MESSAGE_SOURCE_FLYBUY_NOTIFY_CAMPAIGN ->
            NotificationIntentHandler(NotifyManager.getInstance())(intent)
        intent.getStringExtra("message_source")?.startsWith("flybuy", ignoreCase = true) == true ->
            getInstance().handleNotification(intent)
        else -> null
    }

    fun addActivityStartedObserver(observer: () -> Unit) {
        startedObservers += observer
    }

    fun addActivityStoppedObserver(observer: () -> Unit) {
        stoppedObservers += observer
    }

    fun onActivityStarted() = startedObservers.forEach { it() }

    fun onActivityStopped() = stoppedObservers.forEach { it() }

    fun currentLocationPermissionState(): LocationPermissionState = when {
        appContext.hasFineAndBackgroundLocationPermissions() -> LocationPermissionState.GRANTED_ALWAYS
        appContext.hasFineLocationPermission() -> LocationPermissionState.GRANTED_WHILE_IN_USE
        else -> LocationPermissionState.DENIED
    }

    /** The app settings from the back end, and those who want to hear of them. */
    class ConfigManager internal constructor() {
        private val listeners = CopyOnWriteArrayList<Observer<Pair<SdkConfig, FlybuyPushData?>>>()

        fun addConfigChangeListener(listener: Observer<Pair<SdkConfig, FlybuyPushData?>>) {
            listeners += listener
            main.post { listener.onChanged(SdkGlobals.sdkConfig to null) }
        }

        fun fetch(callback: (SdkConfig?, SdkError?) -> Unit) = fetchConfig(null, callback)

        fun fetch(pushData: FlybuyPushData?, callback: (SdkError?) -> Unit) = fetchConfig(pushData) { _, e -> callback(e) }

        private fun fetchConfig(pushData: FlybuyPushData?, callback: (SdkConfig?, SdkError?) -> Unit) =
            runForCallback(callback) {
                FlyBuyApi.getPrimary().getAppData().bodyOrThrow()?.data?.let { app ->
                    app.id?.let { ApiGlobals.appInstanceId = it }
                    AppResponseData(app.pickupStates, app.notifyMaxSites, app.notifyConfig).toSdkConfig().also { config ->
                        SdkGlobals.sdkConfig = config
                        listeners.forEach { main.post { it.onChanged(config to pushData) } }
                    }
                }
            }

        fun rotateAppInstanceId() {
            ApiGlobals.appInstanceId = appInstanceManager.appInstanceId().toString()
        }
    }

    /** The id of this installation, kept in shared preferences until the back end drops it. */
    class AppInstanceManager internal constructor() {
        private val prefs get() = appContext.getSharedPreferences("flybuy_app_instance", Context.MODE_PRIVATE)

        fun appInstanceId(): UUID = prefs.getString(KEY, null)?.let(UUID::fromString)
            ?: UUID.randomUUID().also { prefs.edit().putString(KEY, it.toString()).apply() }

        fun rotateAppInstanceID() {
            prefs.edit().putString(KEY, UUID.randomUUID().toString()).apply()
        }

        private companion object {
            const val KEY = "app_instance_id"
        }
    }

    class CrashManager internal constructor() {
        fun log(message: String) = logd(true, message)

        fun reportCrash(e: Throwable) = loge(true, e)
    }
}
