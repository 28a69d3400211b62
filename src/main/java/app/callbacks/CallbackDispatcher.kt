/*
 * Bundles several one-argument callbacks into one Function1 keyed by id. Each branch casts the two
 * captured values and the argument to the types it needs. The branches dispatch touch events and
 * record whether a gesture is being dispatched, register component callbacks on the application
 * context and return handles, remove frame listeners on completion, attach lifecycle-driven
 * content, and draw layers. Any id other than 0 to 7 falls to the last draw branch.
 */
package app.callbacks

import android.content.Context
import android.view.Choreographer
import android.view.MotionEvent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import animation2.TransitionConfig
import app.dispatch.DispatchHolder
import app.graphics.GraphicsLayerSpec
import app.graphics.LayerBlockHolder
import app.layout.DrawTarget
import app.layout.LayerDrawer
import app.model.core.ComposableContent
import app.platform.ApplicationCallbacks
import app.platform.ChoreographerHolder
import app.platform.ComponentCallbackHandle
import app.platform.ConfigurationCallbacks
import app.platform.ContentUpdater
import app.platform.FrameListener
import app.platform.LifecycleEvent
import app.platform.LifecycleHolder
import app.platform.ListenerRegistry
import app.runtime.EffectScope
import kotlin.jvm.internal.Lambda

/**
 * One-argument callback whose behaviour is selected by [id], working on the captured [first] and [second].
 */
class CallbackDispatcher(
    val id: Int,
    val first: Any?,
    val second: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (id) {
            0 -> {
                val motionEvent = p1 as MotionEvent
                val pointerInputState = second as PointerInputState
                // actionMasked 0 is ACTION_DOWN, so only the handler's answer to the down event
                // sets whether the holder is dispatching. Later events of the gesture still reach
                // the handler but leave that state as the down event set it. A non-Boolean answer
                // makes the cast throw.
                if (motionEvent.actionMasked == 0) {
                    val dispatchHolder = first as DispatchHolder
                    dispatchHolder.state = if (pointerInputState.onTouchEvent.invoke(motionEvent) as Boolean) {
                        DispatchStatus.Dispatching
                    } else {
                        DispatchStatus.NotDispatching
                    }
                } else {
                    pointerInputState.onTouchEvent.invoke(motionEvent)
                }
                Unit
            }
            1 -> {
                val scope = p1 as EffectScope
                val context = first as Context
                val applicationContext = context.applicationContext
                val callbacks = second as ApplicationCallbacks
                // Callbacks are registered on the application context, while the returned handle
                // keeps the original context. Branch 2 does the same with configuration callbacks
                // and passes 1 in place of 0.
                applicationContext.registerComponentCallbacks(callbacks)
                ComponentCallbackHandle(0, context, callbacks)
            }
            2 -> {
                val scope = p1 as EffectScope
                val context = first as Context
                val applicationContext = context.applicationContext
                val callbacks = second as ConfigurationCallbacks
                applicationContext.registerComponentCallbacks(callbacks)
                ComponentCallbackHandle(1, context, callbacks)
            }
            3 -> {
                val throwable = p1 as Throwable?
                val registry = first as ListenerRegistry
                val listener = second as FrameListener
                // Branches 3 and 4 ignore the Throwable, so the listener is removed the same way
                // on normal completion and on failure. Here the removal happens under the
                // registry's lock.
                synchronized(registry.lock) {
                    registry.listeners.remove(listener)
                }
                Unit
            }
            4 -> {
                val throwable = p1 as Throwable?
                ((first as ChoreographerHolder).choreographer as Choreographer).removeFrameCallback(second as FrameListener)
                Unit
            }
            5 -> {
                val event = p1 as LifecycleEvent
                val components = second as Function2<*, *, *>
                val lifecycleHolder = first as LifecycleHolder
                // A disposed holder ignores every event.
                if (!lifecycleHolder.disposed) {
                    val lifecycle = event.lifecycleOwner.lifecycle
                    lifecycleHolder.content = components
                    // The first event stores the lifecycle and registers the holder as its
                    // observer without setting content. Later events set content only when the
                    // lifecycle is at least CREATED; otherwise only the stored content changes.
                    if (lifecycleHolder.lifecycle == null) {
                        lifecycleHolder.lifecycle = lifecycle
                        lifecycle.addObserver(lifecycleHolder)
                    } else if ((lifecycle as LifecycleRegistry).currentState.compareTo(Lifecycle.State.CREATED) >= 0) {
                        lifecycleHolder.composition.setContent(ComposableContent(ContentUpdater(lifecycleHolder, components, 1), true, 1330788943))
                    }
                }
                Unit
            }
            6 -> {
                val drawer = p1 as LayerDrawer
                // Branches 6 to 8 draw the captured target with the int argument 0. Branches 6 and
                // 7 take the layer block from the captured holder or spec. The last branch draws
                // at 0, 0 with the transition's current depth value.
                drawer.draw(first as DrawTarget, 0, layerBlock = (second as LayerBlockHolder).block)
                Unit
            }
            7 -> {
                val drawer2 = p1 as LayerDrawer
                drawer2.draw(first as DrawTarget, 0, layerBlock = (second as GraphicsLayerSpec).layerBlock)
                Unit
            }
            else -> {
                val drawer3 = p1 as LayerDrawer
                drawer3.drawAt(first as DrawTarget, 0, 0, (second as TransitionConfig).depthState.floatValue())
                Unit
            }
        }
    }
}
