/*
 * Handles Firebase Cloud Messaging callbacks. A new token is sent to the backend along with stored
 * card and token values. Each message with a non-blank "message" data field becomes a notification
 * that opens LoadingActivity. Dependencies are injected in onCreate before super.onCreate, so
 * apiService and sharedPreferencesManager are set before any callback reads them. Network calls
 * run on a Default-dispatcher scope held by the service.
 */
package com.mobile.potbelly.common.fcm

import timber.log.Timber
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import com.mobile.potbelly.common.SharedPreferencesManager
import com.mobile.potbelly.common.api.ApiService
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.mobile.potbelly.LoadingActivity
import com.mobile.potbelly.R
import com.mobile.potbelly.data.network.model.config.FCMTokenUpdateRequest
import dagger.android.HasServiceInjector
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyFirebaseMessagingService: FirebaseMessagingService() {

    @Inject lateinit var apiService: ApiService
    @Inject lateinit var sharedPreferencesManager: SharedPreferencesManager

    private val scope = CoroutineScope(Dispatchers.Default)
    /**
     * Day, hour, minute and second as digits; e.g. the 31st at 23:59:59 gives "31235959", which
     * fits in an Int. Ids therefore repeat each month. Two messages in the same second share an
     * id, and the later one replaces the earlier.
     */
    private val timestampFormatter = DateTimeFormatter.ofPattern("ddHHmmss")

    override fun onNewToken(token: String) {
        val ptToken = sharedPreferencesManager.getPaytronixToken()
        val cardNumber = sharedPreferencesManager.getPaytronixCard()

        // Registration is skipped unless both stored values are non-null and non-blank.
        if (ptToken.isNullOrBlank() || cardNumber.isNullOrBlank()) return

        Timber.d("Received New FCM Token")
        scope.launch {
            // Any exception from the request is caught and logged in onFailure instead of ending
            // the coroutine.
            runCatching {
                val androidVersion = android.os.Build.VERSION.SDK_INT.toString()
                val deviceModel = android.os.Build.MODEL
                // Arguments are positional, so their order must match the FCMTokenUpdateRequest
                // constructor.
                apiService.updateFcmToken(
                    FCMTokenUpdateRequest(
                        "add",
                        "com.mobile.potbelly",
                        token,
                        "Android",
                        androidVersion,
                        "3.0.1",
                        deviceModel,
                        cardNumber,
                        ptToken,
                    )
                )
            }.onSuccess {
                Timber.d("Updated FCM with new Token")
            }.onFailure { Timber.e(it) }

        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        Timber.d("Received FCM Message")
        // Only the "message" key of the data payload is read; a null or blank value posts nothing.
        val data = remoteMessage.data["message"]

        Timber.d("Received FCM Message with body: $data")
        if (!data.isNullOrBlank()) {
            // Notification channels exist only from API 26. Creating a channel whose id already
            // exists keeps the user's settings, so doing this for every message is allowed.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                val name: CharSequence = this.getString(R.string.app_name)
                // This channel id must equal the one passed to the builder below, or the
                // notification has no channel on API 26+.
                val channel = NotificationChannel("potbelly", name, NotificationManager.IMPORTANCE_LOW)
                // Configure the notification channel.
                channel.enableLights(true)
                channel.setShowBadge(true)
                channel.enableVibration(false)
                channel.description = "Example Deli Mobile App"

                val notificationManager = getSystemService(NotificationManager::class.java)
                notificationManager!!.createNotificationChannel(channel)
            }

            val builder = NotificationCompat.Builder(this, "potbelly")
            builder.setSmallIcon(R.drawable.ic_notification)
            builder.color = ContextCompat.getColor(applicationContext, R.color.colorPrimary)
            builder.setContentText(data)
            builder.setGroup("potbelly_group")
            builder.setAutoCancel(true)

            val homeIntent = Intent(applicationContext, LoadingActivity::class.java)
            // Request code 0 with FLAG_UPDATE_CURRENT makes all these notifications share one
            // PendingIntent, updated each time.
            val mainPendingIntent = TaskStackBuilder.create(this).run {
                addNextIntent(homeIntent)
                getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT)
            }

            builder.setContentIntent(mainPendingIntent)

            //Builds notification and issues it
            val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(this)

            //Notification id built from the current day and time
            val notificationId: Int = LocalDateTime.now().format(timestampFormatter).toIntOrNull() ?: 0

            // The id comes from the current timestamp, with 0 if parsing fails.
            notificationManager.notify(notificationId, builder.build())
        }
    }

    override fun onCreate() {
        val application = getApplication()
        // Injection is done by hand here, so the application must implement HasServiceInjector or
        // the service fails to start.
        if (application !is HasServiceInjector) {
            throw RuntimeException(
                String.format(
                "%s does not implement %s",
                application.javaClass.canonicalName, HasServiceInjector::class.java.canonicalName)
            )
        }

        val injector = (application as HasServiceInjector).serviceInjector()
        // Throws with this message if serviceInjector() returns null.
        dagger.internal.Preconditions.checkNotNull(injector, "%s.serviceInjector() returned null", application.javaClass)

        injector.inject(this)

        // Called after injection so the injected fields are set before the base class runs.
        super.onCreate()
    }
}
