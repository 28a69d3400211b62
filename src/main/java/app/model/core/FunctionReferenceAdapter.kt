/*
 * Turns a bound function reference into a two-argument function whose behaviour depends on kind.
 * Kind 0 casts the receiver to a renderer and renders it with a composition context and an integer
 * changed value. Any other kind starts a scroll task in the scope of the receiving controller's
 * owner. Both paths return Unit.
 */
package app.model.core

import async.CoroutineBuilders
import common.UnitValue
import gestures.ScrollController
import gestures.ScrollTask
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.a_2
import state.ComposeContext
import units.PackedValue

class FunctionReferenceAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int
) : a_2(arity, flags, owner, receiver, name, signature), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val context = p1 as ComposeContext
                val changed = (p2 as Number).toInt()
                (receiver as ContentRenderer).render(context, changed)
                return UnitValue.INSTANCE
            }
            else -> {
                // The packed value is passed to the task as a raw number. The task is launched
                // without waiting for it, so invoke returns before any scrolling runs.
                val packed = (p1 as PackedValue).packed
                val continuation = p2 as Continuation<*>
                val controller = receiver as ScrollController
                CoroutineBuilders.launch(controller.owner.scope(), null, null, ScrollTask(controller, packed, null, 1), 3)
                return UnitValue.INSTANCE
            }
        }
    }
}
