/*
 * One FlowCollector covering six strategies: kind picks the branch in emit, and owner, scope and
 * target hold that branch's state, so they must have the exact types that branch casts them to or
 * emit throws ClassCastException. Kinds 0 and 4 replace a running job on each value, 1 counts
 * values, 2 forwards into another context, 3 keeps a list of live interactions, and any other kind
 * turns back-gesture progress into Compose state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package address.ui

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material3.internal.AnchoredDragFinishedSignal
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import backevent.BackEvent
import blocks.CoroutineBuildersBlock
import callbacks.ViewModelCallback
import holders.ValueHolder
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAbort
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements
import kotlinx.coroutines.launch
import motion.InteractionAnimator
import app.paymentsheet.coroutines.SuspendBlock

// Flow collector whose behaviour is picked by [kind]; the other fields hold that behaviour's state.
public class SwitchingCollector(
    public val owner: Any?,
    public val scope: Any?,
    public val target: Any?,
    public val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Restarts the pending query job once the query has at least two characters.
                val query = value as String?
                if (query != null) {
                    val sheetRef = owner as ValueHolder
                    val coScope = scope as CoroutineScope
                    val cb = target as ViewModelCallback
                    (sheetRef.value as Job?)?.cancel(null)
                    // The previous job is cancelled before the length check, so typing down to "a"
                    // stops the earlier search without starting another, while "ab" launches a new
                    // one; a null query leaves the job running.
                    if (query.length >= 2) {
                        sheetRef.value =
                            coScope.launch(
                                block = CoroutineBuildersBlock(cb, query, null, 20)
                            )
                    }
                }
            }
            1 -> {
                // Counts emissions; once the counter reaches one the value is emitted and collection is aborted.
                val outer = scope as FlowCollector<Any?>
                // From 0, the first value already aborts; a counter primed at -2 forwards two
                // values through emit and aborts on the third.
                if (++(owner as Ref.IntRef).element >= 1) {
                    outer.emitAbort(value, target as Any)
                } else {
                    outer.emit(value)
                }
            }
            2 -> {
                // As the secondary constructor arranges, owner is the downstream's context, scope
                // the thread-context elements taken from it, and target the block wrapping the
                // downstream; the value is emitted in that context without redispatch.
                val typeBox = owner as CoroutineContext
                val squadRef = target as SuspendBlock
                withContextUndispatched(typeBox, value, scope as Any, squadRef)
            }
            3 -> {
                // Tracks active interactions and hands the most recent one on.
                val interaction = value as Interaction
                val snacks = owner as ArrayList<Interaction>
                when (interaction) {
                    is HoverInteraction.Enter -> snacks.add(interaction)
                    is HoverInteraction.Exit -> snacks.remove(interaction.enter)
                    is FocusInteraction.Focus -> snacks.add(interaction)
                    is FocusInteraction.Unfocus -> snacks.remove(interaction.focus)
                    is PressInteraction.Press -> snacks.add(interaction)
                    is PressInteraction.Release -> snacks.remove(interaction.press)
                    is PressInteraction.Cancel -> snacks.remove(interaction.press)
                }
                // Removal matches the start event, so a Press followed by its Release empties the
                // list and the animator is launched with null; an Exit for an untracked Enter
                // removes nothing.
                val latest = snacks.lastOrNull()
                (scope as CoroutineScope).launch(
                    block = SuspendBlock(
                        target as InteractionAnimator,
                        latest,
                        null,
                        26
                    )
                )
            }
            4 -> {
                // Cancels and awaits the previous job before starting a new one undispatched.
                val jobRef = owner as Ref.ObjectRef<Job?>
                val previous = jobRef.element
                if (previous != null) {
                    // Joining after cancel waits until the old job has fully finished, so the old
                    // and new jobs never overlap.
                    previous.cancel(AnchoredDragFinishedSignal())
                    previous.join()
                }
                val coScope = scope as CoroutineScope
                // UNDISPATCHED runs the block on the current thread until its first suspension, so
                // it has already started when the new job is stored.
                jobRef.element = coScope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = CoroutineBuildersBlock(
                        target as Function2<*, *, *>,
                        value,
                        coScope,
                        null,
                        26
                    )
                )
            }
            else -> {
                val item = value as BackEvent
                // Progress is applied only when the list holds more than one entry; with one entry
                // or none, the event is ignored and the flag keeps its value.
                if ((owner as MutableState<List<*>>).value.size > 1) {
                    val flag = scope as MutableState<Boolean>
                    flag.value = true
                    val cb = target as MutableFloatState
                    cb.floatValue = item.progress
                }
            }
        }
    }

    public constructor(downstream: FlowCollector<*>, emitContext: CoroutineContext) : this(
        emitContext,
        threadContextElements(emitContext),
        SuspendBlock(downstream, null, 19),
        2
    )
}
