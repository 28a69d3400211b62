/*
 * Packs many small zero-argument callbacks into one class: the constructor stores a target and a
 * kind number, and invoke() switches on kind, casts target to the type that branch expects and
 * runs it. Many branches forward one call on the target and return its result, while others change
 * the target's fields and return true or nv.a0_2.a. Both values are vals, so an instance runs the
 * same branch on every call. A target of the wrong type for its kind fails with ClassCastException
 * at the cast.
 */
package app.dispatch

import com.braze.enums.DeviceKey
import com.google.accompanist.drawablepainter.DrawablePainter
import com.mobile.potbelly.compose.home.HomeScreenState
import com.mobile.potbelly.compose.home.onOrderAsGuestClicked
import drawable.painter.DrawablePainterCallback
import app.ui2.WindowHost
import window.Dimensions
import actions.ActionHolder
import observers.ObserverSet
import observers.ObserverEntry
import delegation.DelegateHolder
import node.StateFactory
import units.DensityHolder
import config.ConfigSource
import config.ConfigResolver
import options.OptionsModel
import owners.LifecycleOwnerHolder
import owners.LifecycleObserverStub
import requests.RequestHolder
import gestures.DragEvent2
import windowext.WindowClassLoader
import values.ValueBox
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import java.lang.reflect.Modifier

class DispatchingThunk(val target: Any?, val kind: Int) : dw.a_2 {
    override fun invoke(): Any? {
        when (kind) {
            0 -> return Coroutines.contextOf((target as CoroutineScope).coroutineContext)
            1 -> {
                val metadata = target as MetadataDto
                val source = metadata.source
                // A null source stores 0L; a value that is not a Number throws ClassCastException
                // rather than being converted.
                metadata.lastValue = if (source != null) (source.valueState.value as Number).toLong() else 0L
                return nv.a0_2.a
            }
            2 -> {
                (target as FlagHolder).flag = false
                return nv.a0_2.a
            }
            3 -> return (target as GetRestaurantsByPhoneContinuation).snapshot()
            4 -> return androidx.lifecycle.p1_2.f(target as androidx.lifecycle.f2_2)
            5 -> return com.braze.dispatch.h_2.a(target as com.braze.models.k_2)
            6 -> return onOrderAsGuestClicked(target as HomeScreenState)
            7 -> {
                // The field is cleared before the three invalidations, so semantics, measurement
                // and layer work that follows sees it as null.
                val node = target as e1.i_2
                node.p = null
                StateFactory.ownerOf(node).invalidateSemantics()
                StateFactory.ownerOf(node).invalidateMeasurements()
                StateFactory.invalidateLayer(node)
                return true
            }
            8 -> {
                val node = target as e1.l_2
                node.l = null
                StateFactory.ownerOf(node).invalidateSemantics()
                StateFactory.ownerOf(node).invalidateMeasurements()
                StateFactory.invalidateLayer(node)
                return true
            }
            9 -> {
                val holder = target as DelegateHolder
                val owner = holder.owner
                val value = holder.value
                // Resolution needs a set value, so an unset holder throws IllegalArgumentException
                // instead of passing null to resolve.
                if (value == null) {
                    throw IllegalArgumentException("Value should be initialized")
                } else {
                    return owner.resolve(holder, value)
                }
            }
            10 -> return com.braze.events.a_2.a(target as com.braze.events.e_2)
            11 -> {
                with(target as ActionHolder) {
                    // The action runs first and true is returned only if it does not throw.
                    action.invoke()
                    return true
                }
            }
            12 -> {
                val observers = target as ObserverSet
                // If another caller already has sending set, the locked block does nothing and the
                // loop repeats only while hasPending() reports more work.
                do {
                    synchronized(observers.lock) {
                        if (!observers.sending) {
                            observers.sending = true
                            // The finally block clears sending even when an onChanged callback
                            // throws, so later calls can dispatch again; callbacks run while the
                            // lock is held.
                            try {
                                val entries = observers.entries
                                val content = entries.content
                                val size = entries.size
                                var i = 0
                                while (i < size) {
                                    val entry = content[i] as ObserverEntry
                                    val changes = entry.changes
                                    val onChanged = entry.onChanged
                                    val elements = changes.b
                                    val metadata = changes.a
                                    // With fewer than two metadata words, lastGroup is negative,
                                    // no slot is visited, and only changes.b() runs for the entry.
                                    val lastGroup = metadata.size - 2
                                    if (lastGroup >= 0) {
                                        var group = 0
                                        // Each metadata word covers eight slots; a low byte below 0x80 marks a filled slot.
                                        while (true) {
                                            var word = metadata[group]
                                            // A word that fails this mask test is scanned slot by
                                            // slot; otherwise its whole group is skipped.
                                            if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                                // For group 0 with lastGroup 2, (0 - 2).inv() is 1,
                                                // 1 ushr 31 is 0, so slotCount is 8; when group
                                                // equals lastGroup, 0.inv() is -1, which shifts to
                                                // 1, giving 7.
                                                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                                var slot = 0
                                                while (slot < slotCount) {
                                                    if ((word and 0xffL) < 128L) {
                                                        // Group g's slot s maps to elements[g * 8 + s];
                                                        // group 1, slot 3 reads elements[11].
                                                        onChanged.invoke(elements[(group shl 3) + slot])
                                                    }
                                                    // Shifting right by 8 brings the next slot's byte
                                                    // into the low byte tested above.
                                                    word = word shr 8
                                                    slot++
                                                }
                                                // Only the last group has fewer than eight slots, so
                                                // a short count ends the scan of this entry.
                                                if (slotCount != 8) {
                                                    break
                                                }
                                            }
                                            if (group == lastGroup) {
                                                break
                                            } else {
                                                group++
                                            }
                                        }
                                    }
                                    // Runs once per entry after its scan, whether or not any slot
                                    // fired.
                                    changes.b()
                                    i++
                                }
                            } finally {
                                observers.sending = false
                            }
                        }
                    }
                } while (observers.hasPending())
                return nv.a0_2.a
            }
            // The threshold is converted to pixels using the window's current info each call.
            13 -> return (target as WindowHost).windowInfo().toPixels(Dimensions.threshold)
            14 -> {
                val provider = target as WindowClassLoader
                // A missing class makes loadClass throw ClassNotFoundException, and a missing
                // method makes getDeclaredMethod throw NoSuchMethodException; neither becomes
                // false.
                val providerClass = provider.loader.loadClass("androidx.window.extensions.WindowExtensionsProvider")
                val getWindowExtensions = providerClass.getDeclaredMethod("getWindowExtensions")
                val extensionsClass = provider.loader.loadClass("androidx.window.extensions.WindowExtensions")
                // The provider is usable only if getWindowExtensions() is public and returns WindowExtensions.
                return getWindowExtensions.returnType == extensionsClass && Modifier.isPublic(getWindowExtensions.modifiers)
            }
            // The fixed 125 is converted with the holder's density, so the result changes with
            // density.
            15 -> return (target as DensityHolder).toPixels(125)
            // The resolved value is cast to DragEvent2, so any other type throws
            // ClassCastException.
            16 -> return ConfigResolver.resolve((target as ConfigSource).current()) as DragEvent2
            17 -> return com.braze.models.outgoing.g_2.a(target as DeviceKey)
            18 -> return DrawablePainterCallback(target as DrawablePainter)
            19 -> {
                val drawerState = target as m1.o3_2
                val density = drawerState.c.value as DensityHolder?
                if (density == null) {
                    throw IllegalArgumentException(("The density on DrawerState (" + drawerState + ") was not set. Did you use DrawerState with the ModalNavigationDrawer or DismissibleNavigationDrawer composables?").toString())
                } else {
                    return density.toPixels(m1.d6_2.a)
                }
            }
            20 -> {
                val owner = target as LifecycleOwnerHolder
                // Each call builds a new LifecycleObserverStub from this owner and 0, so repeated
                // calls register separate objects.
                owner.lifecycle.a(LifecycleObserverStub(owner, 0))
                return nv.a0_2.a
            }
            21 -> return (target as OptionsModel).currentState().options
            22 -> return com.braze.models.response.m.k(target as JSONObject)
            23 -> return com.braze.models.response.m.a(target as com.braze.models.response.m)
            // Case 24 needs an array target and case 25 any Iterable; each call returns a fresh
            // iterator.
            24 -> return (target as Array<*>).iterator()
            25 -> return (target as Iterable<*>).iterator()
            26 -> {
                val pending = (target as RequestHolder).pending
                // With nothing pending, no layer is invalidated and the call only returns
                // nv.a0_2.a.
                if (pending != null) {
                    StateFactory.invalidateLayer(pending)
                }
                return nv.a0_2.a
            }
            27 -> return com.braze.requests.b_2.c(target as com.braze.requests.b_2)
            28 -> return com.braze.requests.framework.b_2.a(target as com.braze.requests.framework.h_2)
            else -> return target as ValueBox
        }
    }
}
