// Stand-in for the Dynamic Yield Android SDK (com.dynamicyield:dy-android-sdk), which no registry
// serves. Only what the app's dynamic-content wrapper calls. Nothing leaves this machine: the user and
// session ids, page views and events are kept in memory (the latest MAX_KEPT of each).
package com.dynamicyield.sdk.wrapper.core

import android.content.Context
import app.payload.Page
import java.util.UUID

object DYSdk {
    const val MAX_KEPT = 100

    /** One reported event: its name and the properties the app set. */
    data class Event(val name: String, val properties: Any?)

    private val pageViews = ArrayDeque<Page>()
    private val events = ArrayDeque<Event>()

    @Volatile
    var isInitialized = false
        private set

    @Volatile
    var userId: String? = null
        private set

    @Volatile
    var sessionId: String = UUID.randomUUID().toString()
        private set

    fun initialize(context: Context) {
        isInitialized = true
    }

    fun setUserId(userId: String?) {
        this.userId = userId
    }

    /** Forgets the user and starts a new session. */
    fun reset() {
        userId = null
        sessionId = UUID.randomUUID().toString()
    }

    /** Reports are dropped until [initialize] has run, as the SDK refuses them. */
    @Synchronized
    fun reportPageView(page: Page): Boolean {
        if (!isInitialized) return false
        pageViews.addLast(page)
        if (pageViews.size > MAX_KEPT) pageViews.removeFirst()
        return true
    }

    @Synchronized
    fun reportEvent(name: String, properties: Any? = null): Boolean {
        if (!isInitialized) return false
        events.addLast(Event(name, properties))
        if (events.size > MAX_KEPT) events.removeFirst()
        return true
    }

    @Synchronized
    fun pageViews(): List<Page> = pageViews.toList()

    @Synchronized
    fun events(): List<Event> = events.toList()
}
