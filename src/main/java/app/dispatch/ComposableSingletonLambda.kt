/*
 * Packs several per-frame and effect callbacks into one function type, chosen by caseIndex, with
 * four captured values cast per case. Case 0 clamps a decaying AnimatedValue and records when a
 * bound stops it. Case 1 advances every entry of an AnimationGroup by the scaled frame time. Case
 * 3 feeds an animated offset into a drag gesture. The remaining cases either start a text input
 * session while a field has focus or pass their captures straight to another function.
 */
package app.dispatch

import androidx.compose.ui.text.input.ImeOptions
import callback.FloatCallback
import com.mobile.potbelly.compose.dialogs.permission.DialogsPermissionType
import com.mobile.potbelly.compose.dialogs.permission.PermissionStateWrapper
import com.mobile.potbelly.compose.dialogs.permission.observePermissionLifecycle
import gestures.DragGesture
import gestures.DragMath
import gestures.ScrollingScope
import handlers.CommandHandler
import io.ktor.client.engine.android.AndroidClientEngine
import io.ktor.client.request.HttpRequestData
import io.ktor.http.content.OutgoingContent
import io.ktor.util.date.GMTDate
import java.net.HttpURLConnection
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import runtime.EffectScope
import runtime.MutableObservableState
import runtime.ObservableState
import textfield.TextFieldState
import textinput.InputService
import textinput.InputSession
import textinput.InputValue

class ComposableSingletonLambda(
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val captured4: Any?,
    val caseIndex: Int,
) : (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Keeps the animated value inside its bounds; clamping cancels the animation.
                val animatedValue = captured1 as AnimatedValue
                val endState = captured2 as ValueState
                val block = captured3 as ((Any?) -> Any?)?
                val boundReached = captured4 as Ref.BooleanRef
                val scope = p1 as AnimationScope
                // updateState is called with the frame scope and the owner's internal state before
                // scope.valueState is read and clamped.
                updateState(scope, animatedValue.internalState)
                val valueState = scope.valueState
                val clamped = animatedValue.clampToBounds(valueState.value)
                // The clamped value is written into endState as well, so the decay caller's
                // AnimationResult reports the bound rather than the overshoot; block is invoked
                // once in either branch.
                if (clamped != valueState.value) {
                    animatedValue.internalState.valueState.value = clamped
                    endState.valueState.value = clamped
                    block?.invoke(animatedValue)
                    scope.cancelAnimation()
                    boundReached.element = true
                } else {
                    block?.invoke(animatedValue)
                }
                return Unit
            }

            1 -> {
                // Per-frame update of every animation in the group.
                val playTimeOverride = captured1 as MutableObservableState
                val group = captured2 as AnimationGroup
                val scaleRef = captured3 as Ref.FloatRef
                val composeScope = captured4 as CoroutineScope
                val frameTimeNanos = p1 as Long

                // A non-null override state replaces the frame clock as the play time, but the
                // restart anchor below still uses the real frame time.
                val overrideState = playTimeOverride.value as ObservableState?
                val playTimeNanos = if (overrideState != null) {
                    (overrideState.value as Number).toLong()
                } else {
                    frameTimeNanos
                }

                val startTimeNanos = group.startTimeNanos
                val animations = group.animations

                // Restart every animation on the first frame or when the scale has changed.
                if (startTimeNanos == Long.MIN_VALUE ||
                    scaleRef.element != motionScale(composeScope.coroutineContext)
                ) {
                    // Each entry is marked to take a fresh start on its next update; storing the
                    // current scale afterwards stops the restart from repeating on every later
                    // frame.
                    group.startTimeNanos = frameTimeNanos
                    val items = animations.items
                    val count = animations.count
                    for (i in 0 until count) {
                        (items[i] as AnimationEntry).reset = true
                    }
                    scaleRef.element = motionScale(composeScope.coroutineContext)
                }

                val scale = scaleRef.element

                if (scale == 0f) {
                    // A zero scale jumps every animation straight to its target.
                    val items = animations.items
                    val count = animations.count
                    for (i in 0 until count) {
                        val entry = items[i] as AnimationEntry
                        // This branch leaves done and isRunningState as they were; reset makes
                        // each entry start afresh once time advances again.
                        entry.output.value = entry.spec.targetValue
                        entry.reset = true
                    }
                } else {
                    // Play time is stretched by dividing by the scale: with play time
                    // 1_000_000_000, start 600_000_000 and scale 2, scaledPlayTime is 200_000_000;
                    // scale 0.5 gives 800_000_000.
                    val scaledPlayTime = ((playTimeNanos - group.startTimeNanos) / scale).toLong()
                    val items = animations.items
                    val count = animations.count
                    var allFinished = true
                    for (i in 0 until count) {
                        val entry = items[i] as AnimationEntry
                        // Entries already done are skipped and keep their last output, and nothing
                        // in this lambda sets done back to false.
                        if (!entry.done) {
                            entry.finished.flag.value = false
                            if (entry.reset) {
                                entry.reset = false
                                // A reset entry takes the current scaled time as its start, so its
                                // elapsed time is zero on this frame.
                                entry.start = scaledPlayTime
                            }
                            val elapsed = scaledPlayTime - entry.start
                            val nextValue = entry.spec.value(elapsed)
                            entry.output.value = nextValue
                            entry.done = entry.spec.isFinished(elapsed)
                        }
                        if (!entry.done) {
                            allFinished = false
                        }
                    }
                    // The group counts as running while any entry is not done; an empty group
                    // reports not running.
                    group.isRunningState.value = !allFinished
                }
                return Unit
            }

            2 -> return observePermissionLifecycle(
                captured1 as androidx.lifecycle.k0_2,
                captured2 as PermissionStateWrapper,
                captured3 as (Any?) -> Unit,
                captured4 as DialogsPermissionType,
                p1 as EffectScope,
            )

            3 -> {
                // Applies the animated offset as drag; stops when nothing more is consumed.
                val dragOffset = captured1 as Ref.FloatRef
                val dragGesture = captured2 as DragGesture
                val scrollingScope = captured3 as ScrollingScope
                val shouldStop = captured4 as FloatCallback
                val scope = p1 as AnimationScope
                // Worked case: with offset 10 and animated value 25, delta is 15; if the gesture
                // consumes 12, the leftover 3 cancels the animation and the offset stays at 10,
                // and if it consumes all 15, the offset becomes 25.
                val delta = (scope.valueState.value as Number).toFloat() - dragOffset.element
                if (!DragMath.isZero(delta)) {
                    val consumed = dragGesture.consume(scrollingScope, delta)
                    if (!DragMath.isZero(delta - consumed)) {
                        scope.cancelAnimation()
                        return Unit
                    }
                    dragOffset.element += delta
                }
                // shouldStop is asked with the accumulated offset on every frame that was not
                // cancelled above, including frames where delta was zero.
                if (shouldStop.invoke(dragOffset.element) as Boolean) {
                    scope.cancelAnimation()
                }
                return Unit
            }

            4 -> {
                val callContext = captured1 as CoroutineContext
                val data = captured2 as HttpRequestData
                val requestBody = captured3 as OutgoingContent
                val callDate = captured4 as GMTDate
                // Case 4 hands the captured call context, request data, body and date, plus the
                // connection in p1, to h and returns its result.
                return AndroidClientEngine.h(callContext, data, requestBody, callDate, p1 as HttpURLConnection)
            }

            else -> {
                // Starts a text input session while the field has focus.
                val state = captured1 as TextFieldState
                val inputService = captured2 as InputService
                val value = captured3 as InputValue
                val imeOptions = captured4 as ImeOptions
                if (state.hasFocus()) {
                    val processor = state.processor
                    val onValueChange = state.onValueChange
                    val onImeAction = state.onImeAction
                    // The reference starts empty and is filled only after startInput, so the
                    // edit-command handler can later reach the session created for this start.
                    val sessionRef = Ref.ObjectRef<InputSession>()
                    val onEditCommand = CommandHandler(processor, onValueChange, sessionRef, 7)
                    val platformService = inputService.platformService
                    platformService.startInput(value, imeOptions, onEditCommand, onImeAction)
                    val session = InputSession(inputService, platformService)
                    inputService.currentSession.set(session)
                    sessionRef.element = session
                    state.inputSession = session
                }
                // DisposeAction(1) is returned whether or not the field had focus.
                return DisposeAction(1)
            }
        }
    }
}
