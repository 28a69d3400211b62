/*
 * Runs one of 29 numbered blocks, or a fallback for any other index, through a single two-argument
 * SuspendLambda, choosing the block by caseIndex. A caller invokes the instance as a function:
 * invoke goes through create to copy the captured firstArg, secondArg and caseIndex into a fresh
 * instance bound to the caller's continuation, then runs invokeSuspend on that copy. For some
 * indices create puts the lambda's received value into firstArg, so the block reads the emitted
 * value from firstArg and its captured receiver from secondArg. Each block rethrows any failure
 * carried in the start result, casts its two arguments to the types it needs, and returns Unit or
 * a computed value; no block suspends itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.lifecycle

import analytics.FormClosedEvent
import analytics.FormInteractionTracker
import analytics.FormOpenedEvent
import analytics.SheetEventTracker
import analytics.TrackedEvent
import android.content.SharedPreferences
import autocomplete.AutocompleteController
import autocomplete.AutocompleteFailed
import autocomplete.AutocompleteSelected
import autocomplete.FailedEvent
import autocomplete.FieldValuesTracker
import autocomplete.SelectedEvent
import autocomplete.TrackingState
import autocomplete.closeAutocomplete
import com.amplitude.android.internal.embedded.EmbeddedEvent
import com.amplitude.k0_2
import com.amplitude.l0_2
import com.amplitude.m0_2
import com.mobile.potbelly.ui.bag.loading.LoadingCallbacks
import com.stripe.android.core.exception.LocalStripeException
import embedded.EmbeddedBridge
import embedded.LogMessage
import errors.errorMessageOf
import events.ParamsEvent
import fields.FieldEntry
import form.FieldFocused
import form.FormClosed
import form.FormHidden
import form.FormOpened
import form.FormReset
import form.FormRestored
import form.FormShown
import form.SelectionChanged
import form.ValueChanged
import java.util.UUID
import java.util.concurrent.Callable
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import launcher.CanceledResult
import launcher.CompletedResult
import launcher.ConfirmationHandler
import launcher.FailedResult
import lists.ListConsumer
import methods.MethodsSuspendLambda
import methods.MethodsViewModel
import migration.MigrationKeys
import model.IntentModel
import model.MethodOptionsParams
import model.SavedMethod
import modes.analyticsModeOf
import outcome.IntentOutcome
import outcome.OutcomeWhenMappings
import payment.FailureInfo
import payment.GenericFailure
import payment.PaymentFailed
import payment.PaymentIdle
import payment.PaymentProcessing
import paymentstate.createPaymentState
import pipeline.StorageCallbacks
import prefs.StoredPreferences
import reporting.EventDispatcher
import selection.ProcessingState
import selection.SavedSelection
import selection.Selection
import sheet.CustomerSelectionHandler
import sheet.LayoutStyle
import sheet.SheetViewModel
import storage.EventStorage
import store.StoreAccess
import telemetry.PendingPayload
import telemetry.RequestExecutor
import telemetry.RequestFactory
import telemetry.UsageEvent
import tracking.UiChangeTracker
import ui.UiChange

/**
 * Suspend body shared by several coroutine blocks; [caseIndex] selects which block runs.
 */
class DispatchingSuspendLambda(
    @JvmField var firstArg: Any?,
    @JvmField val secondArg: Any?,
    completion: Continuation<Any?>?,
    @JvmField val caseIndex: Int,
) : SuspendLambda(2, completion),
    (Any?, Any?) -> Any? {
    /**
     * Leaves firstArg null, which suits the indices whose create step fills firstArg from the
     * received value.
     */
    constructor(secondArg: Any?, completion: Continuation<Any?>?, caseIndex: Int) :
        this(null, secondArg, completion, caseIndex)

    /**
     * Copies the captured state into a new instance tied to completion, so every invocation runs
     * on its own object and this one stays reusable. For the listed indices, and for any index
     * outside 0..28 that reaches the fallback branch, value overwrites firstArg; for the rest
     * value is ignored.
     */
    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> {
        val next = DispatchingSuspendLambda(this.firstArg, this.secondArg, completion as Continuation<Any?>, caseIndex)
        // These blocks take the received value as their first argument.
        if (caseIndex in setOf(3, 4, 8, 9, 15, 17, 18, 24) || caseIndex !in 0..28) {
            // For example, with caseIndex 17 the autocomplete result arrives here while the
            // controller stays in secondArg.
            next.firstArg = value
        }
        // The cast is needed because create must return Continuation<Unit>.
        return next as Continuation<Unit>
    }

    /**
     * p1 is the received value and p2 must be the caller's continuation, or the cast throws
     * ClassCastException.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        val next = create(p1, p2 as Continuation<*>) as DispatchingSuspendLambda
        // Result.success(Unit) starts the body with no prior failure, and the block's return value
        // goes straight back to the caller.
        return next.invokeSuspend(Result.success(Unit))
    }

    /**
     * Each branch calls getOrThrow on result before doing its work, so a failed start propagates
     * instead of running the block.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val second = this.secondArg
        when (caseIndex) {
            0 -> {
                result.getOrThrow()
                (firstArg as t0_2).f(second as q_2)
                return Unit
            }
            1 -> {
                result.getOrThrow()
                (firstArg as t0_2).j(second as y0_2)
                return Unit
            }
            2 -> {
                // Runs the Callable from firstArg and hands its return value, or whatever it
                // threw, to the continuation waiting in secondArg, so that waiter sees the
                // Callable's outcome as its own.
                val continuation = second as CancellableContinuation<Any?>
                result.getOrThrow()
                try {
                    continuation.resume((firstArg as Callable<*>).call())
                } catch (th2: Throwable) {
                    // Catches Throwable rather than only Exception, so errors also reach the
                    // waiting continuation instead of escaping this block.
                    continuation.resumeWithException(th2)
                }
                return Unit
            }
            3 -> {
                // Applies the function captured in secondArg to the received value in firstArg and
                // discards the function's result.
                result.getOrThrow()
                (second as (Any?) -> Any?).invoke(firstArg)
                return Unit
            }
            4 -> {
                result.getOrThrow()
                // Collects the stored key names as strings, so they can be compared with the
                // requested keys.
                val keyNames = (firstArg as StoredPreferences).asMap().keys.map { key -> key.name }
                // Example: stored keys a and b with requested {a, c} gives true because c is
                // missing, while requested {a} gives false. ALL is matched by identity, so an
                // equal set that is a different object is checked key by key. An empty set gives
                // false, and a non-string element throws.
                val keysToMigrate = second as Set<*>
                // Migration runs for the "all keys" marker or when a requested key is not stored yet.
                return keysToMigrate === MigrationKeys.ALL || keysToMigrate.any { !keyNames.contains(it as String) }
            }
            5 -> {
                result.getOrThrow()
                // Posts the intent in secondArg as a completed result and passes the same intent
                // again as the second argument.
                val intent = second as IntentModel
                (firstArg as ConfirmationHandler).postResult(CompletedResult(intent), intent)
                return Unit
            }
            6 -> {
                result.getOrThrow()
                val handler = firstArg as ConfirmationHandler
                val intentOutcome = second as IntentOutcome
                val intent = intentOutcome.intent()
                // A nonzero code from the outcome is used as it is, and the status lookup is
                // skipped.
                val code = intentOutcome.code
                // A zero code means the outcome is derived from the intent's status.
                var outcomeCode = 0
                if (code != 0) {
                    outcomeCode = code
                } else {
                    // A null status maps to -1, which matches no branch below; outcomeCode then
                    // stays 0 and the result becomes the unknown-error failure.
                    val status = intent.status
                    when (
                        if (status == null) {
                            -1
                        } else {
                            // The switch map turns the status enum ordinal into the branch numbers
                            // used below.
                            OutcomeWhenMappings.`$SwitchMap$com$stripe$android$model$StripeIntent$Status`[status.ordinal]
                        }
                    ) {
                        // In status branch 1, an intent with no next action gets outcome 2, a
                        // failure; an intent with a next action is decided by the type of that
                        // action.
                        1 ->
                            if (intent.nextAction() == null) {
                                outcomeCode = 2
                            } else {
                                // A null type maps to -1 and is treated like types 1 to 7, which
                                // give 3 (canceled). Types 8 to 14 give 1 (completed), and any
                                // other mapped value throws.
                                val type = intentOutcome.intent().nextActionType()
                                outcomeCode =
                                    when (
                                        if (type != null) {
                                            OutcomeWhenMappings.`$SwitchMap$com$stripe$android$model$StripeIntent$NextActionType`[type.ordinal]
                                        } else {
                                            -1
                                        }
                                    ) {
                                        -1, 1, 2, 3, 4, 5, 6, 7 -> 3
                                        8, 9, 10, 11, 12, 13, 14 -> 1
                                        else -> throw NoWhenBranchMatchedException()
                                    }
                            }
                        // Status branch 2 cancels and branch 3 fails; branches 4 to 6 complete.
                        2 -> outcomeCode = 3
                        3 -> outcomeCode = 2
                        4, 5, 6 -> outcomeCode = 1
                        7 -> {
                            // Branch 7 completes only when the payment method's details are
                            // flagged enabled; otherwise outcomeCode stays 0. Mapped values
                            // outside 1..7 also leave it at 0.
                            val method = intentOutcome.intent().paymentMethod()
                            if (method?.details?.isEnabled == true) {
                                outcomeCode = 1
                            }
                        }
                    }
                }
                // Codes 1 to 4 map to completed, failed, canceled and timed-out results, and any
                // other code, 0 included, becomes an unknown-error failure. Example: code 0 with
                // status branch 4 sets outcomeCode to 1, so a CompletedResult with the intent is
                // posted.
                handler.postResult(
                    when (outcomeCode) {
                        1 -> CompletedResult(intentOutcome.intent())
                        2 -> FailedResult(LocalStripeException(intentOutcome.failureMessage(), "failedIntentOutcomeError"))
                        3 -> CanceledResult
                        4 ->
                            FailedResult(
                                LocalStripeException(
                                    "Payment fails due to time out. \n" + intentOutcome.failureMessage(),
                                    "timedOutIntentOutcomeError",
                                ),
                            )
                        else ->
                            FailedResult(
                                LocalStripeException(
                                    "Payment fails due to unknown error. \n" + intentOutcome.failureMessage(),
                                    "unknownIntentOutcomeError",
                                ),
                            )
                    },
                    intentOutcome.intent(),
                )
                return Unit
            }
            7 -> {
                result.getOrThrow()
                (firstArg as ConfirmationHandler).postResult(FailedResult(second as Throwable))
                return Unit
            }
            8 -> {
                result.getOrThrow()
                // Registers a callback on the scope's Job, so LoadingCallbacks built with
                // secondArg runs when that job completes, fails or is cancelled. The block itself
                // returns at once.
                val job = (firstArg as CoroutineScope).coroutineContext.job
                job.invokeOnCompletion(LoadingCallbacks(second, 24) as (Throwable?) -> Unit)
                return Unit
            }
            9 -> {
                result.getOrThrow()
                @Suppress("UNUSED_VARIABLE")
                val scope = firstArg as CoroutineScope
                throw NullPointerException()
            }
            10 -> {
                // Removes the entry keyed by the string in secondArg from the event storage
                // reached through the store access in firstArg.
                result.getOrThrow()
                (
                    (firstArg as StoreAccess)
                        .target as EventStorage
                ).removeEntry(second as String)
                return Unit
            }
            11 -> {
                result.getOrThrow()
                // The SharedPreferences sit behind a Lazy, so the first access here creates them.
                val preferencesLazy = (firstArg as v1_2).d as Lazy<SharedPreferences>
                val preferences = preferencesLazy.value
                val key = second as String
                // A missing key yields null, and the block then returns null without editing
                // anything.
                val jsonString = preferences.getString(key, null)
                var payload: Any? = null
                if (jsonString != null) {
                    // The entry is removed before decoding, so it is consumed even when decoding
                    // then fails; apply writes the change asynchronously.
                    preferencesLazy.value.edit().remove(key).apply()
                    // A payload that fails to decode is dropped.
                    payload =
                        runCatching {
                            Json.decodeFromString(PendingPayload.serializer(), jsonString)
                        }.getOrNull()
                }
                // Returns either the decoded PendingPayload or null.
                return payload
            }
            12 -> {
                result.getOrThrow()
                // Stores the payload from firstArg as JSON under a fresh random UUID key and
                // returns that key. Block 11 reads and removes JSON stored under such a key.
                val id = UUID.randomUUID().toString()
                val json = Json.encodeToString(PendingPayload.serializer(), firstArg as PendingPayload)
                ((second as v1_2).d as Lazy<SharedPreferences>).value
                    .edit()
                    .putString(id, json)
                    .apply()
                return id
            }
            13 -> {
                result.getOrThrow()
                // Reports the IllegalStateException in secondArg to the sheet view model as a
                // generic failure, together with the message derived from it.
                val error = second as IllegalStateException
                (firstArg as SheetViewModel).reportError(FailureInfo(error, errorMessageOf(error), GenericFailure))
                return Unit
            }
            14 -> {
                result.getOrThrow()
                val viewModel = firstArg as SheetViewModel
                val config = viewModel.config
                val sheetState = viewModel.sheetState
                var selection = second as Selection?
                viewModel.savedStateHandle.d(selection, "IN_PROGRESS_PAYMENT_SELECTION")
                // Only a saved selection can gain options. This happens when the sheet state
                // exists, the options policy says to collect for this method and mode, and the
                // layout is horizontal. The current text of the form's code field is then copied
                // into the options params.
                if (selection is SavedSelection) {
                    val options = selection.optionsParams
                    val state = sheetState.value
                    if (state != null &&
                        viewModel.optionsPolicy.shouldCollect(state.metadata, selection.method, viewModel.launchArgs.mode) &&
                        config.layoutStyle == LayoutStyle.Horizontal
                    ) {
                        // as? yields null for options of any other type, so those are replaced by
                        // fresh default params instead of being kept.
                        val existing = options as? MethodOptionsParams
                        selection =
                            selection.copy(
                                optionsParams =
                                    (existing ?: MethodOptionsParams()).copy(
                                        code = viewModel.formComponent.value.codeField.text.value as String,
                                    ),
                            )
                        // The rebuilt selection goes to updateSelection and is also the one used
                        // below to build the payment state.
                        viewModel.updateSelection(selection)
                    }
                }
                // A null selection returns null. Otherwise the state is built from the selection,
                // the analytics mode derived from the config, the link account state and the
                // current customer, which may be null.
                var paymentState: Any? = null
                if (selection != null) {
                    val mode = analyticsModeOf(config)
                    val linkState = viewModel.linkHandler.store.accountState.value
                    paymentState = createPaymentState(selection, mode, linkState, sheetState.value?.customer)
                }
                return paymentState
            }
            15 -> {
                // Idle events do nothing and processing events mark the view model as processing.
                // A failed event refreshes the sheet state when there is one and then reports its
                // error; any other event type throws.
                val viewModel = second as SheetViewModel
                result.getOrThrow()
                val event = firstArg
                if (event !is PaymentIdle) {
                    if (event is PaymentProcessing) {
                        val pending = viewModel.pendingCompletion
                        val handle = viewModel.savedStateHandle
                        val processingState = viewModel.processingState
                        viewModel.pendingCompletion = pending
                        handle.d(true, "processing")
                        processingState.value = ProcessingState
                        if (processingState.value !is ProcessingState) {
                            viewModel.pendingCompletion = viewModel.pendingCompletion
                            handle.d(true, "processing")
                            processingState.value = ProcessingState
                        }
                    } else {
                        if (event !is PaymentFailed) {
                            throw NoWhenBranchMatchedException()
                        }
                        // The refresh is skipped when there is no sheet state yet, but the error
                        // is still reported.
                        val state = viewModel.sheetState.value
                        if (state != null) {
                            viewModel.refreshState(state, null)
                        }
                        viewModel.reportError(event.error)
                    }
                }
                return Unit
            }
            16 -> {
                result.getOrThrow()
                // Builds a copy of the current customer info carrying the chosen method's id, or
                // null when there is no customer info, and passes it to the saved-state handle
                // under customer_info. Then it forwards a SavedSelection for the method to
                // onSelected; a null method still produces a selection, with a null method.
                val handler = firstArg as CustomerSelectionHandler
                val customerHolder = handler.customerHolder
                val method = second as SavedMethod?
                val previousCustomer = customerHolder.customerStore.state.value
                customerHolder.savedStateHandle.d(
                    previousCustomer?.copy(selectedMethodId = method?.id),
                    "customer_info",
                )
                (handler.onSelected as (Any?) -> Any?).invoke(SavedSelection(method, null, null))
                return Unit
            }
            17 -> {
                // Wraps a selected or failed result as an event for the previous back-stack
                // entry's savedStateHandle under the AutocompleteEvent key. If any link in that
                // chain is null the hand-off is skipped silently, and any other result type
                // throws.
                val autocomplete = second as AutocompleteController
                result.getOrThrow()
                val autocompleteResult = firstArg
                if (autocompleteResult is AutocompleteSelected) {
                    val event = SelectedEvent(autocompleteResult.selection)
                    autocomplete.navigator?.controller?.previousEntry()?.savedStateHandle()?.d(event, "AutocompleteEvent")
                } else {
                    if (autocompleteResult !is AutocompleteFailed) {
                        throw NoWhenBranchMatchedException()
                    }
                    val event = FailedEvent(autocompleteResult.error)
                    autocomplete.navigator?.controller?.previousEntry()?.savedStateHandle()?.d(event, "AutocompleteEvent")
                }
                // Close the screen when there is nothing to navigate back to.
                val navigator = autocomplete.navigator
                // With no navigator at all, neither navigation nor closing happens.
                if (navigator != null && !navigator.controller.navigateUp()) {
                    closeAutocomplete(autocomplete)
                }
                return Unit
            }
            18 -> {
                result.getOrThrow()
                // The map is handled only while the state holds a TrackingState; in any other
                // state it is ignored.
                val entries = firstArg as Map<Any?, FieldEntry>
                val tracker = second as FieldValuesTracker
                val state = tracker.state
                if (state.value is TrackingState) {
                    // Only the raw field values are compared. Example: with initial {name: A},
                    // current {name: B} stores the map as pending and sets TrackingState(false).
                    // Going back to {name: A} sets TrackingState(true) but keeps the last pending
                    // values.
                    val values = entries.mapValues { it.value.value }
                    // Remember the values only when they differ from the initial ones.
                    val unchanged = values == tracker.initialValues
                    if (!unchanged) {
                        tracker.pendingValues = values
                    }
                    state.value = TrackingState(unchanged)
                }
                return Unit
            }
            19 -> {
                result.getOrThrow()
                // Builds a request from the event and its params and hands it to the executor;
                // whatever execute returns is ignored.
                val dispatcher = firstArg as EventDispatcher
                val event = second as ParamsEvent
                dispatcher.executor.execute(dispatcher.requestFactory.create(event, event.params()))
                return Unit
            }
            20 -> {
                result.getOrThrow()
                val storage = (firstArg as StorageCallbacks).storage
                // Takes capture group 1 of the match as the insert id, so the pattern must have at
                // least one group or groupValues[1] throws.
                val insertId = (second as MatchResult).groupValues[1]
                storage.insertIds.remove(insertId)
                return Unit
            }
            21 -> {
                result.getOrThrow()
                if ((firstArg as SheetEventTracker).callbackRef.get() != null) {
                    throw ClassCastException()
                }
                return Unit
            }
            22 -> {
                result.getOrThrow()
                val tracker = firstArg as SheetEventTracker
                val event = second as TrackedEvent
                // Follows the same request path as block 19 but reads params as a property of the
                // event.
                tracker.executor.execute(tracker.requestFactory.create(event, event.params))
                return Unit
            }
            23 -> {
                result.getOrThrow()
                val tracker = firstArg as SheetEventTracker
                // Usage events carry no params, so an empty map is passed.
                tracker.executor.execute(tracker.requestFactory.create(second as UsageEvent, emptyMap()))
                return Unit
            }
            24 -> {
                result.getOrThrow()
                val action = firstArg
                // Value, selection and focus actions are ignored. Opened and closed actions fire
                // analytics events built from the tracker's flags, and reset marks the form as
                // interacted and passes null for both stored form keys. Hidden marks it not
                // interacted, shown and restored report the form code, and any other action
                // throws.
                val interactionTracker = second as FormInteractionTracker
                val handle = interactionTracker.savedStateHandle
                val tracker = interactionTracker.eventTracker
                if (action !is ValueChanged && action !is SelectionChanged && action !is FieldFocused) {
                    if (action is FormOpened) {
                        val mode = tracker.mode
                        val deferred = tracker.deferred
                        val external = tracker.external
                        val variant = tracker.variant
                        val linkEnabled = tracker.linkEnabled
                        val walletEnabled = tracker.walletEnabled
                        tracker.fireEvent(
                            FormOpenedEvent(
                                mode = mode,
                                variant = variant,
                                linkEnabled = linkEnabled,
                                walletEnabled = walletEnabled,
                                deferred = deferred,
                                external = external,
                            ),
                        )
                    } else if (action is FormClosed) {
                        tracker.fireEvent(
                            FormClosedEvent(
                                linkEnabled = tracker.linkEnabled,
                                walletEnabled = tracker.walletEnabled,
                                deferred = tracker.deferred,
                                external = tracker.external,
                            ),
                        )
                    } else if (action is FormReset) {
                        interactionTracker.setInteracted(true)
                        handle.d(null, "previously_shown_payment_form")
                        handle.d(null, "previously_interacted_payment_form")
                    } else if (action is FormHidden) {
                        interactionTracker.setInteracted(false)
                    } else {
                        if (action !is FormShown && action !is FormRestored) {
                            throw NoWhenBranchMatchedException()
                        }
                        val code = interactionTracker.formSource.current.code()
                        // Report a form only once until a different one is shown.
                        if (handle.a("previously_shown_payment_form") as String? != code) {
                            tracker.onFormShown(code)
                            handle.d(code, "previously_shown_payment_form")
                        }
                        // Shown and restored actions both leave the form marked as not interacted,
                        // whether or not an event was fired.
                        interactionTracker.setInteracted(false)
                    }
                }
                return Unit
            }
            25 -> {
                result.getOrThrow()
                val viewModel = firstArg as MethodsViewModel
                // Refreshes the view model synchronously, then launches a separate coroutine on
                // its work context that runs MethodsSuspendLambda case 1 with the method. This
                // block returns without waiting for that coroutine.
                viewModel.refresh()
                val method = second as SavedMethod?
                p1_2.g(viewModel).launch(
                    viewModel.workContext,
                    block = MethodsSuspendLambda(viewModel, method, null, 1) as suspend CoroutineScope.() -> Unit,
                )
                return Unit
            }
            26 -> {
                result.getOrThrow()
                val consumer = firstArg as ListConsumer
                val items = second as List<Any?>?
                consumer.submit(items ?: emptyList())
                return Unit
            }
            27 -> {
                result.getOrThrow()
                val holder = firstArg as v1_2
                // Follows the same request path as block 19, with the executor and the factory
                // read from fields of firstArg.
                val executor = holder.b as RequestExecutor
                val factory = holder.c as RequestFactory
                val event = second as ParamsEvent
                executor.execute(factory.create(event, event.params()))
                return Unit
            }
            28 -> {
                result.getOrThrow()
                // ensureActive throws CancellationException once the coroutine's job is cancelled.
                // Checking here and again before delivery means a cancelled coroutine neither
                // parses nor invokes the callback.
                context.ensureActive()
                val bridge = firstArg as EmbeddedBridge
                val parser = bridge.parser
                val jsonString = second as String
                val parsed =
                    try {
                        // A null decode result fails on !!, so it takes the same failure path as a
                        // parse error; only Exception subclasses are caught.
                        val event = parser.reader.decode(EmbeddedEvent::class.java, jsonString) as EmbeddedEvent?
                        Result.success(parser.toAction(event!!))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                parsed.onSuccess { action ->
                    context.ensureActive()
                    // When no callback is set, the parsed action is dropped without an error.
                    val callback = bridge.onEvent
                    if (callback != null) {
                        (callback as (Any?) -> Any?).invoke(action)
                    }
                }
                val error = parsed.exceptionOrNull()
                if (error != null) {
                    // Errors of types k0_2 or m0_2 are logged as warnings. An l0_2 error
                    // disconnects the bridge and then logs at debug level, and anything else is
                    // logged as an error with its throwable.
                    if (error is k0_2 || error is m0_2) {
                        bridge.logger?.warn(LogMessage(bridge, error, 0))
                    } else if (error is l0_2) {
                        bridge.disconnect()
                        bridge.logger?.debug(LogMessage(bridge, error, 1))
                    } else {
                        bridge.logger?.error(LogMessage(bridge, error, 2), error)
                    }
                }
                return Unit
            }
            else -> {
                // Handles every caseIndex outside 0..28. A null change is ignored; otherwise the
                // timestamp's time value becomes the tracker's last change time and is logged.
                val tracker = second as UiChangeTracker
                result.getOrThrow()
                val change = firstArg as UiChange?
                if (change != null) {
                    tracker.lastChangeAt = change.timestamp.time
                    tracker.logger.debug("UI change detected at " + tracker.lastChangeAt)
                }
                return Unit
            }
        }
    }
}
