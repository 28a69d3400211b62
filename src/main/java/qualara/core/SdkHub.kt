/*
 * Builds and holds the SDK's shared components in one constructor. The event holder, transport,
 * pageview and choose managers all get the same ObjectWrapper built around this hub, and the event
 * holder also gets its own dispatcher, pair holder and logger.
 */
package qualara.core

import io.sentry.internal.debugmeta.c_2
import logging.LogLevel
import logsink.LogSink
import managers.ConfigManager
import app.db.MultiTypeHolder
import app.db.PairHolder
import managers.SessionAndUserManager
import app.db.StateHolder
import app.db.TaskDispatcher
import app.reporting.ChooseManager
import app.reporting.PageviewManager
import app.wrapper.ObjectWrapper

class SdkHub {
    val stateStore: LogSink
    val logger: c_2
    val eventManager: StateHolder
    val transport: MultiTypeHolder
    val networkClient: PageviewManager
    val featureFlags: ChooseManager

    var userInfo: ConfigManager? = null
    var metaLogger: c_2? = null

    /**
     * Must be assigned before it is read, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var sessionAndUserManager: SessionAndUserManager

    companion object {
        @JvmField
        var initialized = false
    }

    init {
        val provider = ObjectWrapper(this, 27)
        stateStore = LogSink()
        logger = c_2("SampleSdk", 21)
        val events = StateHolder()
        events.provider = provider
        events.batcher = TaskDispatcher()
        events.persistence = PairHolder(20, false)
        events.serialLogger = c_2("Event Manager", 21)
        eventManager = events
        transport = MultiTypeHolder(provider)
        networkClient = PageviewManager(provider)
        featureFlags = ChooseManager(provider)
    }

    /**
     * Puts the caller's name first, so "track" gives "track Failed. SDK is not initialized".
     */
    fun warnNotInitialized(methodName: String) {
        logger.j("$methodName Failed. SDK is not initialized", LogLevel.WARN)
    }
}
