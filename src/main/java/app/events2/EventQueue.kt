/*
 * Builds an analytics event queue around an EventSink, taking settings, storage and a coroutine
 * scope from the sink. It sets up a state holder, a rate limiter whose limit is the settings'
 * maxRate, and two identically made channels for events and flushes. enqueue bumps an event's
 * sequence, wraps it as an EVENT message and hands it to the event channel. A shutdown hook
 * registered at construction passes both channels to cancelChannel and clears running.
 */
package app.events2

import analytics.AnalyticsEvent
import app.channels.IntUtils
import app.coroutines.EventSink
import app.deferred.Lazy
import app.fetch.Gateway
import app.holder.ObjectHolder
import app.messaging.ConfigSource
import app.support.StringResources
import app.tasks.LazyInitializer
import app.velocity.RateLimiter
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicInteger

class EventQueue(config: EventSink) {
    val config: EventSink
    val counter: AtomicInteger
    val state: ObjectHolder
    val rateLimiter: RateLimiter
    val storage: Gateway
    val scope: CoroutineScope
    val eventChannel: ConfigSource
    val flushChannel: ConfigSource
    val activeCount: AtomicInteger
    val lazyHandle: Lazy
    var running: Boolean
    var stopped: Boolean

    init {
        val counter = AtomicInteger(0)
        val network = config.settings
        val state = ObjectHolder(network, config.stateOptions())
        val maxRate = network.maxRate
        val rateLimiter = RateLimiter(0).also {
            it.limit = maxRate
            it.count = AtomicInteger(0)
        }
        val storage = config.storage()
        val scope = config.scope

        val eventChannel: ConfigSource = IntUtils.newChannel(Int.MAX_VALUE, 6, null)
        val flushChannel: ConfigSource = IntUtils.newChannel(Int.MAX_VALUE, 6, null)

        this.config = config
        this.counter = counter
        this.state = state
        this.rateLimiter = rateLimiter
        this.storage = storage
        this.scope = scope
        this.eventChannel = eventChannel
        this.flushChannel = flushChannel
        activeCount = AtomicInteger(1)
        lazyHandle = StringResources.createLazy(LazyInitializer(this, 7))

        running = false
        stopped = false
        try {
            // Registering the hook in init gives every instance its own cleanup thread, so the
            // runtime keeps a reference to each queue until the JVM exits.
            Runtime.getRuntime().addShutdownHook(CleanupThread(this, 0))
        } catch (_: IllegalStateException) {
            // JVM already shutting down; ignore
        }
    }

    fun enqueue(event: AnalyticsEvent) {
        // The sequence lives on the event itself, so enqueuing the same event twice increments it
        // twice.
        event.sequence = event.sequence + 1
        val msg = WriteQueueMessage(RewardSelectionSupplier.EVENT, event)
        eventChannel.trySend_JP2dKIU(msg)
    }
}
