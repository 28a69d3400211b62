/*
 * Runs one of several unrelated callbacks, picked by kind, against the receiver and extra captured
 * at construction and the argument given on each call. Kind 0 posts a delayed runnable on the
 * client's handler and records a PendingToken. Kind 1 attaches an EffectObserver to a lifecycle.
 * Kind 2 hides a bound view, kind 3 fills in a navigation options builder, and the remaining kinds
 * write an inverted Boolean into a flow. Every branch returns Unit except kind 1, which returns a
 * DisposableAction.
 */
package compose.callbacks

import android.os.Handler
import androidx.lifecycle.k0_2
import captcha.CaptchaConfig
import databinding.ScreenBinding
import app.dispatch.DisposableAction
import elements.ToggleElement
import flow.ContinuationState
import io.sentry.android.replay.p_2
import kotlin.jvm.internal.Ref
import observer.EffectObserver
import observer.ObserverTarget
import routing.StepFunction
import state.ToggleController
import updates.StateUpdates

/**
 * receiver and extra are cast inside each branch, so pairing a kind with the wrong objects throws
 * ClassCastException only when the function is invoked.
 */
class ActionFunction<T>(
    private val kind: Int,
    private val receiver: Any,
    private val extra: Any?,
) : (T) -> Any? {
    override operator fun invoke(argument: T): Any? = when (kind) {
        0 -> {
            val captchaClient = receiver as io.sentry.android.replay.video.d_2
            val config = extra as CaptchaConfig
            val token = argument as String
            val delay = config.delay
            val handler = captchaClient.f as Handler
            handler.postDelayed(p_2(captchaClient, 14), dz.a_2.e(delay))
            captchaClient.a = PendingToken(handler, token)
            captchaClient.k()
            Unit
        }

        1 -> {
            val target = receiver as ObserverTarget
            val owner = extra as k0_2
            // The argument is cast only to check its type, and its value is not used.
            argument as s1.j0_2
            val observer = EffectObserver(target)
            owner.lifecycle.a(observer)
            DisposableAction(14, owner, observer)
        }

        2 -> {
            val bindingRef = receiver as Ref.ObjectRef<*>
            val hiddenState = extra as s1.w2_2<*>
            argument as ScreenBinding
            // Hides the view (8 is View.GONE) only when the state holds true and the reference
            // already holds a binding.
            if (hiddenState.value as Boolean) {
                val binding = bindingRef.element as ScreenBinding?
                if (binding != null) {
                    binding.view.visibility = 8
                }
            }
            Unit
        }

        3 -> {
            val destination = receiver as x6.a0_2
            val controller = (extra as x6.r_2).b
            val builder = argument as x6.j0_2
            val animations = builder.a
            animations.g = 0
            animations.h = 0
            if (destination is x6.c0_2) {
                // Pop options are only set when no node of the graph is the current destination's parent
                val iterator = tw.v_2.Z(destination).iterator()
                // If controller.l() is null, no node can match, so the loop runs to the end and
                // always sets d, e and f.
                while (true) {
                    if (!iterator.hasNext()) {
                        builder.d = (bz.z_2.u0(bz.z_2.t0(controller.m(), StepFunction(28))) as x6.a0_2).b.a
                        builder.e = false
                        builder.e = false
                        builder.f = true
                        break
                    }
                    val node = iterator.next() as x6.a0_2
                    if (node == controller.l()?.c) {
                        break
                    }
                }
            }
            Unit
        }

        4 -> {
            val controller = receiver as ToggleController
            val state = extra as s1.z0_2<*>
            argument as Boolean
            // Stores the opposite of the current state value and ignores the incoming Boolean, so
            // true becomes false.
            StateUpdates.update(!(state.value as Boolean), controller.toggleFlow as ContinuationState, null)
            Unit
        }

        else -> {
            val element = receiver as ToggleElement
            val state = extra as s1.z0_2<*>
            argument as Boolean
            StateUpdates.update(!(state.value as Boolean), element.checkedFlow, null)
            Unit
        }
    }
}
