/*
 * Runs one of thirty small coroutine bodies, chosen by branch, each working on the single object
 * held in captured. A caller invokes it as a two-argument function with a value and a
 * continuation; invoke asks create for a fresh copy with the same captured reference and branch,
 * drops the value, and drives that copy's invokeSuspend. invokeSuspend is a resumable state
 * machine: label starts at 0, is set just before each suspending call, and on resume selects the
 * arm that rethrows any failure and continues after that call. Bodies wait and then act, collect
 * or emit on flows, call suspend members of the captured object, or return a loaded value to the
 * caller.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.lifecycle

import `as`.BankAccountViewModel
import `as`.BranchFlowCollector
import app.dispatch.AnimatedValue
import app.flows.SelectionActionLambda
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.room.f_2
import app.compose.CollectStatesLambda
import app.compose.CombineStatesLambda
import app.compose.PaymentOptionRow
import app.compose.StateCombiner
import app.compose.TransitionDefaults
import compose.DeferredBlock
import app.callbacks.PointerInputNode
import json.pool.LocalDataSource
import app.support.CacheRefresher
import com.stripe.android.payments.bankaccount.ui.CollectBankAccountActivity
import com.stripe.android.payments.paymentlauncher.PaymentLauncherConfirmationActivity
import ct.InteractionCollector
import d6.LoadAction
import d6.MappingCollector
import app.locale.DataRefresher
import app.values.EventQueue
import app.ui.InputPriority
import app.ui.ScrollableListState
import app.flow.SelectionController
import app.flow.SelectionHandlerImpl
import app.flow.SelectionWorkLambda
import payments.CancelAction
import payments.ConfirmationCanceled
import payments.ConfirmationHandler
import payments.PendingConfirmation
import g7.SessionHolder
import app.ui.screens.ActionElement
import app.ui.screens.ContentSection
import app.ui.screens.TimerContainer
import app.ui.screens.TimerElement
import h0.ScrollActions
import app.cache.pipeline.DebouncedFlusher
import app.paymentsheet.coroutines.EventRelay
import app.paymentsheet.coroutines.FormController
import app.paymentsheet.coroutines.RefreshTrigger
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.d0_2
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.withContext
import lt.CachedEntry
import app.ui4.InteractionTracker
import app.ui4.SheetOffsetHolder
import app.ui4.SheetSettleLambda
import app.ui4.SheetVisibilityController
import m2.DismissibleTip
import app.payment.emit.ElementGroup
import ov.s_2
import s1.FloatValueState
import s1.MutableValueState
import s3.SelectionRange
import zs.PendingCallback

/**
 * Suspend lambda shared by several call sites: [branch] selects the body and [captured] is the object that body works on.
 */
class MultiBranchSuspendLambda(
    @JvmField val captured: Any?,
    completion: Continuation<*>?,
    @JvmField val branch: Int,
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * Builds a new instance for each invocation, so every run starts with its own label at 0 and
     * never shares state with an earlier run; the value argument is ignored and the same captured
     * reference is passed on. Branch numbers 0 through 28 map to themselves and any other number
     * becomes 29, so after create a branch outside 0..29 behaves exactly like 29.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (branch) {
        0 -> MultiBranchSuspendLambda(captured = captured, completion = completion, branch = 0)
        1 -> MultiBranchSuspendLambda(captured = captured, completion = completion, branch = 1)
        2 -> MultiBranchSuspendLambda(captured = captured, completion = completion, branch = 2)
        3 -> MultiBranchSuspendLambda(captured = captured, completion = completion, branch = 3)
        4 -> MultiBranchSuspendLambda(captured = captured, completion = completion, branch = 4)
        5 -> MultiBranchSuspendLambda(captured = captured, completion = completion, branch = 5)
        6 -> MultiBranchSuspendLambda(captured = captured, completion = completion, branch = 6)
        7 -> MultiBranchSuspendLambda(captured = captured, completion = completion, branch = 7)
        8 -> MultiBranchSuspendLambda(captured = captured, completion = completion, branch = 8)
        9 -> MultiBranchSuspendLambda(captured = captured, completion = completion, branch = 9)
        10 -> MultiBranchSuspendLambda(captured = captured, completion = completion, branch = 10)
        11 -> MultiBranchSuspendLambda(captured = captured, completion = completion, branch = 11)
        12 -> MultiBranchSuspendLambda(captured = captured, completion = completion, branch = 12)
        // Branch 13 goes through the secondary constructor, which stores the function as captured
        // and fixes branch to 13 itself.
        13 -> MultiBranchSuspendLambda(function = captured as Function1<*, *>, completion = completion)
        14 -> MultiBranchSuspendLambda(captured = captured, completion = completion, branch = 14)
        15 -> MultiBranchSuspendLambda(captured = captured, completion = completion, branch = 15)
        16 -> MultiBranchSuspendLambda(captured = captured, completion = completion, branch = 16)
        17 -> MultiBranchSuspendLambda(captured = captured, completion = completion, branch = 17)
        18 -> MultiBranchSuspendLambda(captured = captured, completion = completion, branch = 18)
        19 -> MultiBranchSuspendLambda(captured = captured, completion = completion, branch = 19)
        20 -> MultiBranchSuspendLambda(captured = captured, completion = completion, branch = 20)
        21 -> MultiBranchSuspendLambda(captured = captured, completion = completion, branch = 21)
        22 -> MultiBranchSuspendLambda(captured = captured, completion = completion, branch = 22)
        23 -> MultiBranchSuspendLambda(captured = captured, completion = completion, branch = 23)
        24 -> MultiBranchSuspendLambda(captured = captured, completion = completion, branch = 24)
        25 -> MultiBranchSuspendLambda(captured = captured, completion = completion, branch = 25)
        26 -> MultiBranchSuspendLambda(captured = captured, completion = completion, branch = 26)
        27 -> MultiBranchSuspendLambda(captured = captured, completion = completion, branch = 27)
        28 -> MultiBranchSuspendLambda(captured = captured, completion = completion, branch = 28)
        else -> MultiBranchSuspendLambda(captured = captured, completion = completion, branch = 29)
    } as Continuation<Unit>

    /**
     * This is the two-argument function form: p1 is the value, which create ignores, and p2 must
     * be the Continuation or the cast throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Starting with Result.success(Unit) enters the copy at label 0; whatever invokeSuspend
        // returns, a final value or COROUTINE_SUSPENDED, is handed back unless the branch is one
        // of those listed below.
        val result = (create(p1, p2 as Continuation<*>) as MultiBranchSuspendLambda).invokeSuspend(Result.success(Unit))
        // These branches collect flows that never complete, so the call always suspends.
        return when (branch) {
            // For branches 1, 16 and 19 the direct result is replaced, so callers never see them
            // complete at once; an exception thrown by invokeSuspend still propagates out of
            // invoke.
            1 -> COROUTINE_SUSPENDED
            16 -> COROUTINE_SUSPENDED
            19 -> COROUTINE_SUSPENDED
            else -> result
        }
    }

    /**
     * Used only by create for branch 13; the function object must also be a SuspendLambda
     * instance, or the cast throws ClassCastException when the copy is built.
     */
    constructor(function: Function1<*, *>, completion: Continuation<*>?) : this(
        captured = function as SuspendLambda,
        completion = completion,
        branch = 13,
    )

    /**
     * Holds the resume point: 0 means not started, 1 or 2 name the suspension point the next
     * resume returns to. Any other value, or 2 in a branch that has no arm for it, reaches the
     * IllegalStateException arm.
     */
    @JvmField
    var label: Int = 0

    // Suspending library calls run as child continuations that resume this state machine when they finish.
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Most arms follow one pattern: at label 0 rethrow a failure in the start result, set
        // label, make the suspending call and return COROUTINE_SUSPENDED if it suspended,
        // otherwise fall through. On resume the label arm rethrows a failure of the finished call,
        // such as a CancellationException, and falls through to the same code that a
        // non-suspending call would reach.
        when (branch) {
            0 -> {
                // Branch 0 waits five seconds and then checks c on runner.a cast to LiveData; when
                // that value is 0 or less it cancels the Job held in runner.e and clears e.
                val runner = captured as BlockRunner<*>
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        label = 1
                        // delay(5000L) is five seconds; should it return without suspending,
                        // control falls straight to the check below with no resume.
                        if (suspend { delay(5000L) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The check runs only after the wait, so c is read at that later moment; if it is
                // above 0 then, the job keeps running and e is left as it was. A null job is
                // skipped by the safe call, but e is still set to null.
                if ((runner.a as LiveData<*>).c <= 0) {
                    val runningJob = runner.e as Job?
                    runningJob?.cancel(null)
                    runner.e = null
                }
                return Unit
            }
            1 -> {
                // Branch 1 collects the effects flow of the BankAccountViewModel read from
                // activity.d.value, feeding each value to a BranchFlowCollector bound to the
                // activity.
                val activity = captured as CollectBankAccountActivity
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        CollectBankAccountActivity.e
                        val effects = (activity.d.value as BankAccountViewModel).effects
                        val collector = BranchFlowCollector(activity, 0)
                        label = 1
                        suspend { effects.collect(collector) }.startCoroutineUninterceptedOrReturn(this)
                        return COROUTINE_SUSPENDED
                    }
                    // A resume means collection ended; after rethrowing any failure, this branch
                    // treats normal completion as impossible and throws
                    // KotlinNothingValueException.
                    1 -> {
                        result.throwOnFailure()
                        throw KotlinNothingValueException()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Branch 2 hands this state machine as the continuation to
            // BankAccountViewModel.startCollection and returns Unit when it finishes, discarding
            // whatever that call produced.
            2 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        label = 1
                        if (BankAccountViewModel.startCollection(captured as BankAccountViewModel, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            3 -> {
                // Branch 3 combines primaryState and secondaryState through CombineStatesLambda
                // and collects the result with collectLatest, so a new combined value cancels the
                // CollectStatesLambda work still running for the previous one.
                val combiner = captured as StateCombiner
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // combine emits only after both flows have emitted at least once, and then
                        // again on each later emission of either, pairing it with the latest value
                        // of the other.
                        val combined = combine(
                            combiner.primaryState,
                            combiner.secondaryState,
                            CombineStatesLambda(combiner, null, 0) as suspend (Any?, Any?) -> Any?,
                        )
                        val action = CollectStatesLambda(combiner, null, 0) as suspend (Any?) -> Unit
                        label = 1
                        if (suspend { combined.collectLatest(action) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached only when the combined flow completes, either without suspending or
                // after a resume at label 1.
                return Unit
            }
            // Branch 4 calls onTimeout of the PendingCallback after 1.5 seconds; if the coroutine
            // is cancelled during the wait, delay or the resumed arm throws, so onTimeout is not
            // called.
            4 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        label = 1
                        if (suspend { delay(1500L) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (captured as PendingCallback).onTimeout.invoke()
                return Unit
            }
            5 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // Branch 5 scrolls the list by the negative of its current position
                        // offset, moving it back to offset 0 of that position; for example an
                        // offset of 120 asks scrollBy for -120, and an offset of 0 asks for 0.
                        val listState = captured as ScrollableListState
                        label = 1
                        if (ScrollActions.scrollBy(
                                listState,
                                0 - listState.position.offset(),
                                this,
                            ) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Branch 6 waits 250 milliseconds and then sets the captured FloatValueState to 0.0f;
            // cancellation during the wait skips the update.
            6 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        label = 1
                        if (suspend { delay(250L) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val floatState = captured as FloatValueState
                TransitionDefaults.spec
                floatState.update(0.0f)
                return Unit
            }
            // Branch 7 waits 400 milliseconds and then sets the captured MutableValueState to
            // true; cancellation during the wait leaves the state unchanged.
            7 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        label = 1
                        if (suspend { delay(400) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val valueState = captured as MutableValueState
                PaymentOptionRow.options
                valueState.setValue(true)
                return Unit
            }
            8 -> {
                // Branch 8 runs node.invoke() with the node's PointerInputEventHandler as receiver
                // and returns Unit when that call finishes.
                val node = captured as PointerInputNode
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val handler: PointerInputEventHandler = node.pointerInputEventHandler
                        // label is set to 2 here, so a resume after node.invoke() enters the arm
                        // for 2, which only rethrows a failure before returning Unit.
                        label = 2
                        if (suspend { with(handler) { node.invoke() } }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    2 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Branch 9 awaits refresh on the captured DataRefresher and discards its result,
            // returning Unit.
            9 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        label = 1
                        if ((captured as DataRefresher).refresh(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Branch 10 returns the value produced by the DeferredBlock, directly when it does not
            // suspend or from the resume result at label 1; invoke passes that value on to the
            // caller unchanged.
            10 -> {
                val value: Any?
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        label = 1
                        value = (captured as DeferredBlock).invoke(this)
                        if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        result.throwOnFailure()
                        // throwOnFailure above has already thrown for any failure, so getOrNull
                        // here yields the block's own value, and null only when the block itself
                        // produced null.
                        value = result.getOrNull()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return value
            }
            // Branch 11 receives one element from the EventQueue's channel and returns it; receive
            // suspends while the channel is empty and throws if the channel is closed.
            11 -> {
                val value: Any?
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val channel = (captured as EventQueue).channel
                        label = 1
                        value = suspend { channel.receive() }.startCoroutineUninterceptedOrReturn(this)
                        if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        result.throwOnFailure()
                        value = result.getOrNull()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return value
            }
            12 -> {
                // Branch 12 first awaits controller.prepare, then reads the current selection as a
                // pair of a confirmation id and a SelectionRange; a null selection or a null
                // controller.handler ends the body with Unit.
                val controller = captured as SelectionController
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        label = 1
                        if (controller.prepare(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    2 -> {
                        result.throwOnFailure()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val postSignInInfo = SelectionController.currentSelection(controller) ?: return Unit
                val confirmationId = postSignInInfo.first as String
                val intent = (postSignInInfo.second as SelectionRange).packed
                val postConfirmationAction = controller.handler ?: return Unit
                // label becomes 2 before the withContext call, so a resume enters the arm that
                // rethrows a failure and returns Unit without reading the selection again.
                label = 2
                val coroutineScope = postConfirmationAction as SelectionHandlerImpl
                // An empty id or a range that SelectionRange.isCollapsed accepts gives Unit at
                // once; otherwise SelectionActionLambda runs inside SelectionWorkLambda on the
                // handler's own context through withContext.
                val outcome: Any? = if (confirmationId.length == 0 || SelectionRange.isCollapsed(intent)) {
                    Unit
                } else {
                    val lVar = SelectionActionLambda(intent, coroutineScope, confirmationId, null)
                    suspend {
                        withContext(
                            coroutineScope.context,
                            SelectionWorkLambda(coroutineScope, lVar, null) as suspend CoroutineScope.() -> Any?,
                        )
                    }.startCoroutineUninterceptedOrReturn(this)
                }
                return if (outcome === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
            }
            // Branch 13 calls the captured function with this continuation as its only argument,
            // as the compiled form of a suspend function with no parameters takes it, and discards
            // its result.
            13 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        label = 1
                        if ((captured as Function1<Any?, Any?>).invoke(
                                this,
                            ) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            14 -> {
                // Branch 14 waits one second before looking at the saved state, so a confirmation
                // result arriving within that second has the chance to mark the pending entry
                // completed first.
                val timer = captured as ConfirmationHandler
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        label = 1
                        if (suspend { delay(1.seconds) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The entry saved under the key AwaitingConfirmationResult is cast to
                // PendingConfirmation; a missing entry skips the check entirely.
                val pendingState = timer.savedState.get("AwaitingConfirmationResult") as PendingConfirmation?
                if (pendingState != null) {
                    val current = timer.current
                    // Cancels only when the saved id equals the id of timer.current and the entry
                    // is not completed; a different id or a completed entry leaves it alone. When
                    // current is null, the match holds only if the saved id is null too.
                    if (pendingState.id == current?.id && !pendingState.completed) {
                        // Delivers a ConfirmationCanceled result carrying CancelAction.None
                        // through the handler's own handleResult.
                        timer.handleResult(ConfirmationCanceled(CancelAction.None))
                    }
                }
                return Unit
            }
            // Branch 15 returns whatever the SessionHolder's store loads, directly or from the
            // resume result, and invoke passes it to the caller like branch 10.
            15 -> {
                val value: Any?
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val store = (captured as SessionHolder).store
                        label = 1
                        value = store.load(this)
                        if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        result.throwOnFailure()
                        value = result.getOrNull()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return value
            }
            16 -> {
                // Branch 16 collects the resultState flow read from activity.j() into a
                // BranchFlowCollector bound to the activity; as in branch 1, a resume only
                // rethrows or throws KotlinNothingValueException.
                val activity = captured as PaymentLauncherConfirmationActivity
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val resultState = activity.j().resultState
                        val collector = BranchFlowCollector(activity, 5)
                        label = 1
                        suspend { resultState.collect(collector) }.startCoroutineUninterceptedOrReturn(this)
                        return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        result.throwOnFailure()
                        throw KotlinNothingValueException()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            17 -> {
                val processor = captured as DebouncedFlusher
                // isScheduled is read before the label switch, so every arm, including the resumed
                // ones, clears the same flag object.
                val atomicBoolean = processor.isScheduled
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // Branch 17 lets only one delay-and-flush cycle run at a time. While
                        // isScheduled is true, further calls return Unit at once. The flag is set
                        // before the delay and cleared after flush, both on the direct path and in
                        // the resumed arm 2, and also when the delay or flush fails.
                        if (!atomicBoolean.compareAndSet(false, true)) return Unit
                        // config.delayMillis is read once per cycle, right after the flag is
                        // taken, so a change made during the wait applies only to the next cycle.
                        val delayMillis = processor.config.delayMillis
                        label = 1
                        val delayResult = try {
                            suspend { delay(delayMillis) }.startCoroutineUninterceptedOrReturn(this)
                        } catch (e: Throwable) {
                            atomicBoolean.getAndSet(false)
                            throw e
                        }
                        if (delayResult === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        if (result.isFailure) atomicBoolean.getAndSet(false)
                        result.throwOnFailure()
                    }
                    2 -> {
                        atomicBoolean.getAndSet(false)
                        result.throwOnFailure()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // label is set to 2 before flush, so a flush that suspends resumes into the arm
                // that clears the flag and rethrows any failure.
                label = 2
                val flushResult = try {
                    processor.flush(this)
                } catch (e: Throwable) {
                    atomicBoolean.getAndSet(false)
                    throw e
                }
                if (flushResult === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                // Reached only when flush finished without suspending; the flag is cleared here so
                // the next call can start a new cycle.
                atomicBoolean.getAndSet(false)
                return Unit
            }
            // Branch 18 collects FormController.fieldUpdates into a BranchFlowCollector bound to
            // the controller and returns Unit only if that flow completes.
            18 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val controller = captured as FormController
                        val fieldUpdates = controller.fieldUpdates
                        val collector = BranchFlowCollector(controller, 6)
                        label = 1
                        if (suspend { fieldUpdates.collect(collector) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Branch 19 collects EventRelay.events into a BranchFlowCollector bound to the relay.
            19 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val relay = captured as EventRelay
                        val events = relay.events
                        val collector = BranchFlowCollector(relay, 7)
                        label = 1
                        if (suspend { events.collect(collector) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reaching this point after collection, directly or by resume, throws
                // KotlinNothingValueException, so this body never returns normally.
                throw KotlinNothingValueException()
            }
            // Branch 20 emits Unit into refreshRequests and returns Unit once emit returns,
            // directly or after a resume.
            20 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val refreshRequests = (captured as RefreshTrigger).refreshRequests
                        label = 1
                        if (suspend { refreshRequests.emit(Unit) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            21 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // Branch 21 collects the captured Flow with no action, running it only for
                        // its side effects, and returns Unit when it completes.
                        val flow = captured as Flow<*>
                        label = 1
                        if (suspend { flow.collect() }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            22 -> {
                // Branch 22 runs f_2 for the LocalDataSource on that source's ioContext through
                // withContext, then decides from the result whether the CacheRefresher must
                // refresh.
                val logger = captured as CacheRefresher
                val value: Any?
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val source = logger.source as LocalDataSource
                        label = 1
                        value = suspend {
                            withContext(
                                source.ioContext as CoroutineContext,
                                f_2(source, null, 12) as suspend CoroutineScope.() -> Any?,
                            )
                        }.startCoroutineUninterceptedOrReturn(this)
                        if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        result.throwOnFailure()
                        value = result.getOrNull()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The withContext result is cast to CachedEntry?; for example, entry version 3
                // with logger.version 4 calls refresh, equal versions skip it, and a null result
                // always calls it.
                val entry = value as CachedEntry?
                if (entry == null || logger.version != entry.version) {
                    logger.refresh()
                }
                return Unit
            }
            23 -> {
                // Branch 23 first calls moveTo(1) on the sheet state when shouldReset is true,
                // then drags the state under InputPriority.PreventUserInput with SheetSettleLambda
                // and the controller's animationSpec.
                val queue = captured as SheetVisibilityController
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        if (queue.shouldReset) {
                            queue.sheetState.moveTo(1)
                        }
                        val sheetState = queue.sheetState
                        val animationSpec = queue.animationSpec
                        label = 1
                        // The target passed to resolve is primaryValue when the anchors are empty
                        // and fallbackValue otherwise.
                        val target = sheetState.resolve(
                            if (sheetState.anchors.size() == 0) sheetState.primaryValue else sheetState.fallbackValue,
                        )
                        val dragResult = sheetState.dragState.drag(
                            InputPriority.PreventUserInput,
                            SheetSettleLambda(sheetState, target, animationSpec, null, 1),
                            this,
                        )
                        // Returns Unit once the drag finishes; a failure during the drag is
                        // rethrown by the arm for label 1.
                        if (dragResult === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            24 -> {
                // Branch 24 returns Unit at once for a null tip, before label is set, so no wait
                // runs; otherwise it dismisses the tip after 300 milliseconds.
                val tip = captured as DismissibleTip?
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        if (tip == null) return Unit
                        label = 1
                        if (suspend { delay(300L) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                DismissibleTip.shared
                tip?.dismiss()
                return Unit
            }
            25 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // Branch 25 animates the SheetOffsetHolder's offsetAnimation to 0.0f
                        // through AnimatedValue.animateToWithDefaults and returns Unit when that
                        // call finishes.
                        val offsetAnimation = (captured as SheetOffsetHolder).offsetAnimation
                        label = 1
                        if (AnimatedValue.animateToWithDefaults(
                                offsetAnimation,
                                0.0f,
                                null,
                                null,
                                this,
                                14,
                            ) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Branch 26 makes the same call as branch 25, but on the captured AnimatedValue itself
            // rather than on a holder's field.
            26 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        label = 1
                        if (AnimatedValue.animateToWithDefaults(
                                captured as AnimatedValue,
                                0.0f,
                                null,
                                null,
                                this,
                                14,
                            ) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            27 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // Branch 27 collects the interaction flow from tracker.source into an
                        // InteractionCollector that receives a d0_2 instance and the tracker.
                        val tracker = captured as InteractionTracker
                        // The d0_2 instance is created at label 0, so each run of this branch gets
                        // its own instance rather than sharing one across runs.
                        val ref = d0_2()
                        val interactions = tracker.source.interactions()
                        val collector = InteractionCollector(6, ref, tracker)
                        label = 1
                        if (suspend { interactions.collect(collector) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Branch 28 invokes the captured LoadAction with this continuation and discards its
            // result, returning Unit.
            28 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        label = 1
                        if ((captured as LoadAction).invoke(
                                this,
                            ) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            else -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // The default branch, 29 or any other number after create, searches the
                        // ContentSection entries of the ElementGroup for an ActionElement and a
                        // timer, then collects that timer's ticks.
                        val elements = (captured as ElementGroup).elements
                        label = 1
                        // Each search walks every ContentSection with a list of its own, so the
                        // three searches build separate lists and share no results.
                        val actionChildren = ArrayList<Any?>()
                        for (section in elements.filterIsInstance<ContentSection>()) {
                            s_2.x0(section.children, actionChildren)
                        }
                        val postcardAction = s_2.M0(actionChildren.filterIsInstance<ActionElement>()) as ActionElement?
                        val timerChildren = ArrayList<Any?>()
                        for (section in elements.filterIsInstance<ContentSection>()) {
                            s_2.x0(section.children, timerChildren)
                        }
                        // The TimerElement search comes first; only when it finds none does the
                        // TimerContainer search run, and that container's timerElement() is used
                        // instead.
                        var viewCount = s_2.M0(timerChildren.filterIsInstance<TimerElement>()) as TimerElement?
                        if (viewCount == null) {
                            val containerChildren = ArrayList<Any?>()
                            for (section in elements.filterIsInstance<ContentSection>()) {
                                s_2.x0(section.children, containerChildren)
                            }
                            val container = s_2.M0(containerChildren.filterIsInstance<TimerContainer>()) as TimerContainer?
                            viewCount = container?.timerElement()
                        }
                        // A missing timer element, timer or ticks flow at any step leaves
                        // stateFlow null, so the body returns Unit without collecting anything.
                        val countdownTimer = viewCount?.timer
                        val stateFlow = countdownTimer?.ticks
                        val collectResult: Any? = if (stateFlow != null) {
                            // Each tick passes through a MappingCollector wrapping a
                            // BranchFlowCollector bound to the ActionElement found above, which
                            // may be null.
                            val collector = BranchFlowCollector(postcardAction, 15)
                            stateFlow.collect(MappingCollector(collector, 1), this)
                            COROUTINE_SUSPENDED
                        } else {
                            Unit
                        }
                        if (collectResult === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }
}
