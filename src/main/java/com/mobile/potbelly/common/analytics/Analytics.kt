package com.mobile.potbelly.common.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Analytics for the older screens: events go to Firebase once MainActivity has stored the shared
 * instance and sending is enabled.
 */
object Analytics {

    var firebaseAnalytics: FirebaseAnalytics? = null

    var enabled = false
        private set

    fun enable() {
        enabled = true
    }

    fun sendEvent(event: AnalyticsEvent) {
        if (!enabled) return
        firebaseAnalytics?.logEvent(event.name, event.toBundle())
    }

    /**
     * A screen view: the screen's name and class, the step in its flow, whether the user is signed
     * in, the hand-off (pickup or delivery) and whether the order is catering.
     */
    data class ScreenViewEvent(
        val screenName: String,
        val screenClass: String = screenName,
        val step: Int? = null,
        val signedIn: Boolean = false,
        val handOff: String? = null,
        val isCatering: Boolean = false
    ) : AnalyticsEvent {
        override val name: String get() = FirebaseAnalytics.Event.SCREEN_VIEW

        override fun toBundle(): Bundle = Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass)
            step?.let { putInt("step", it) }
            putBoolean("signed_in", signedIn)
            handOff?.let { putString("hand_off", it) }
            putBoolean("catering", isCatering)
        }
    }
}
