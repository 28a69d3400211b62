/*
 * Runs one of several unrelated suspend blocks from a single function object: the private
 * constructor stores a case index plus up to five captured values, and invoke casts those values
 * to the types its branch needs and runs that branch. The branches include a table-change query
 * flow, challenge launching, an image request chain, link payment-detail creation and consumer
 * lookup, payment confirmation, a repeating value cycler, checkout start, sheet result delivery,
 * navigation, holdback exposure logging and confirmation interception. Branches share no state,
 * and each instance runs only the branch its index selects. A captured value whose type does not
 * match its branch fails at the cast.
 */
package androidx.room

import android.app.Activity
import androidx.lifecycle.z1_2
import androidx.work.impl.WorkDatabase_Impl
import challenge.BeginChallenge
import challenge.BeginFallback
import challenge.BeginFinished
import challenge.ChallengeViewModel
import challengeresult.StartResultDone
import challengeresult.StartResultLaunch
import com.stripe.android.customersheet.CustomerSheetActivity
import com.stripe.android.networking.PaymentAnalyticsEvent
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity
import confirmation.ConfirmationContext
import confirmation.ConfirmationInterceptor
import confirmation.ConfirmationMode
import confirmation.ConfirmationOption
import confirmflow.ConfirmationChoice
import confirmflow.ConfirmationRequest
import customersheet.SheetResult
import errors.LinkErrorEvent
import errors.SheetErrorEvent
import experiments.HoldbackLogger
import helpers.CommonHelpers
import host.LaunchHost
import imaging.LoadRequest
import intents.IntentParameters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import launcher.ConfirmFailureBlock
import launcher.ConfirmViewModel
import link.LinkApiClient
import linkmodel.CreatedPaymentDetails
import linkrepo.LinkRepository
import loader.LoadListener
import loader.RequestLoader
import model.ConfirmIntentParams
import model.ConfirmPaymentParams
import model.ConfirmSetupParams
import model.ConsumerParams
import model.LinkDetailsParams
import model.PaymentDetailsList
import model.PaymentMethodKind
import model.PaymentMethodParams
import model.RedirectAction
import model.SessionInfo
import nav.NavCommand
import nav.NavigateBack
import navigation.NavigateTo
import nav.VisibilityBlock
import navhost.NavHostState
import navopts.NavOptionsFactory
import reporting.ErrorReports
import results.ResultLauncher
import selection.SelectedOption
import sheet.SheetViewModel
import sheetstate.SheetStateHolder
import sheetstate.StatePredicate
import sizing.TargetSize
import snapshots.MutableValueHolder
import snapshots.SnapshotFlows
import snapshots.SnapshotValueHolder
import support.FlowQuery
import support.SheetVisibility
import kotlin.coroutines.Continuation

/**
 * Suspend blocks of several unrelated callers; [caseIndex] selects the block that runs.
 */
class e_2 private constructor(
    private val caseIndex: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Keeps all five captured values. The continuation argument is accepted but never stored, so
     * invoke runs without it.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        continuation: Continuation<*>?,
        caseIndex: Int,
    ) : this(caseIndex, first, second, third, fourth, fifth)

    /**
     * Same as the full constructor, but the first slot is null. Branches that read only the second
     * to fifth values can be built this way.
     */
    constructor(
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        continuation: Continuation<*>?,
        caseIndex: Int,
    ) : this(caseIndex, null, second, third, fourth, fifth)

    /**
     * Leaves the first and second slots null, for branches that read only the third to fifth
     * values.
     */
    constructor(
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        continuation: Continuation<*>?,
        caseIndex: Int,
    ) : this(caseIndex, null, null, third, fourth, fifth)

    /**
     * Leaves the first three slots null. Branches 6 and 7 read only the fourth and fifth values.
     */
    constructor(
        fourth: Any?,
        fifth: Any?,
        continuation: Continuation<*>?,
        caseIndex: Int,
    ) : this(caseIndex, null, null, null, fourth, fifth)

    /**
     * The receiver is used only by branch 0 (as a coroutine scope) and branch 9 (as a navigation
     * command); every other branch ignores it. Most branches return Unit, but branches 2, 3, 4 and
     * the fallback return their call's result, and branch 6 never returns normally.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?): Any? {
        // Indexes 0 to 10 each have their own branch; any other index falls through to the
        // interception branch at the end.
        return when (caseIndex) {
            0 -> {
                val db = second as WorkDatabase_Impl
                val coroutineScope = receiver as CoroutineScope
                // A conflated channel holds at most one pending signal, so a burst of change
                // notifications collapses into a single pending rerun.
                val flowChannel = Channel<Unit>(Channel.CONFLATED)
                val flowObserver = d_2(fourth as Array<String>, flowChannel, 0)
                // Seeding the channel before anything else means the first run happens at once
                // instead of waiting for a table change.
                flowChannel.trySend(Unit)
                val transactionElement = coroutineScope.coroutineContext[i0_2.c]
                // When the calling context carries that element, its value becomes the launch
                // context for the producer; otherwise the database's query dispatcher is used.
                val executor = if (transactionElement != null) {
                    transactionElement.a
                } else {
                    CommonHelpers.queryDispatcherOf(db)
                }
                // This channel has no buffer, so each send into it suspends until the emitAll
                // below receives the value, keeping producer and collector in step.
                val trigger = Channel<Any?>()
                // Launching in the caller's scope ties the producer's lifetime to that scope, so
                // cancelling the collector also cancels the producer.
                coroutineScope.launch(
                    executor,
                    block = c_2(
                        db,
                        flowObserver,
                        flowChannel,
                        fifth as FlowQuery,
                        trigger,
                        null
                    ) as suspend CoroutineScope.() -> Unit
                )
                (third as FlowCollector<Any?>).emitAll(trigger)
                // Reached only once emitAll returns, which happens after the trigger channel is
                // closed.
                Unit
            }
            1 -> {
                val viewModelLazy = fifth as z1_2
                val stripe3ds2TransactionActivity = first as Stripe3ds2TransactionActivity
                // An activity that is already finishing launches nothing and keeps no result.
                if (stripe3ds2TransactionActivity.isFinishing) {
                    return Unit
                }
                // The begin step has three outcomes: a challenge to start, a fallback launch, or
                // an already finished result.
                val vmResult = (viewModelLazy.value as ChallengeViewModel).begin()
                if (vmResult is BeginChallenge) {
                    val startResult = (viewModelLazy.value as ChallengeViewModel).starter.start(vmResult.args)
                    // A launch result goes to the launcher in the second slot. A done result goes
                    // straight to the callback in the third slot, with no launch.
                    if (startResult is StartResultLaunch) {
                        (second as ResultLauncher).launch(startResult.args, null)
                    } else if (startResult is StartResultDone) {
                        (third as com.stripe.android.financialconnections.lite.a_2).invoke(startResult.result)
                    } else {
                        // The start result has only the two handled kinds, so this throw marks an
                        // unexpected subtype.
                        throw NoWhenBranchMatchedException()
                    }
                } else if (vmResult is BeginFallback) {
                    (fourth as ResultLauncher).launch(vmResult.args, null)
                } else if (vmResult is BeginFinished) {
                    // A finished outcome is passed directly to the activity, skipping both
                    // launchers.
                    stripe3ds2TransactionActivity.i(vmResult.result)
                } else {
                    throw NoWhenBranchMatchedException()
                }
                Unit
            }
            2 -> {
                val request = first as LoadRequest
                // The chain starts at position 0 of the loader's interceptor list, with the same
                // request as both the initial and the current request. The final flag is true only
                // when the fifth value is non-null.
                val bVar = com.fasterxml.jackson.core.type.b_2(
                    request,
                    (second as RequestLoader).components.interceptors,
                    0,
                    request,
                    third as TargetSize,
                    fourth as LoadListener,
                    fifth != null
                )
                // The branch result is whatever running the chain returns.
                bVar.a()
            }
            3 -> {
                val linkClient = first as LinkApiClient
                val paramsVar = third as PaymentMethodParams
                val str = second as String
                // The repository is called with consumer params built from the payment params' map
                // and the fourth string. The fifth string shapes the request options.
                var result2: Result<Any?> = (linkClient.repository as LinkRepository).createPaymentDetails(
                    str,
                    ConsumerParams(paramsVar.toParamMap(), fourth as String),
                    linkClient.config.apiKey,
                    linkClient.requestOptions(fifth as String)
                )
                // Only a success is mapped. If the returned list is empty, first() throws
                // NoSuchElementException, and the catch below turns that into a failure result.
                if (result2.isSuccess) {
                    result2 = try {
                        val paymentDetails = (result2.getOrThrow() as PaymentDetailsList).items.first()
                        // The card entry is used only when it is a map; any other value, or none,
                        // gives null extra params.
                        val cardValue = paramsVar.toParamMap()["card"]
                        val cardMap = if (cardValue is Map<*, *>) cardValue else null
                        val extraParams = if (cardMap != null) {
                            // Only the CVC is carried over. For example, a card map of number
                            // "4242…" and cvc "123" yields card → {cvc: "123"}. A card map without
                            // cvc yields cvc → null.
                            mapOf("card" to mapOf("cvc" to cardMap["cvc"]))
                        } else {
                            null
                        }
                        val linkDetailsParams = LinkDetailsParams(
                            paymentDetails.id,
                            str,
                            extraParams
                        )
                        // The new params are of the Link kind and wrap the link details, copying
                        // only the billing details from the original params.
                        val createParams = PaymentMethodParams(
                            PaymentMethodKind.Link,
                            null,
                            null,
                            linkDetailsParams,
                            null,
                            null,
                            paramsVar.billingDetails,
                            null,
                            1996798
                        )
                        // The success value keeps the created details, the new params and the
                        // original params together.
                        Result.success(CreatedPaymentDetails(paymentDetails, createParams, paramsVar))
                    } catch (th: Throwable) {
                        Result.failure(th)
                    }
                }
                // A failure from either the repository call or the mapping step is reported here.
                val th2 = result2.exceptionOrNull()
                if (th2 != null) {
                    ErrorReports.report(
                        linkClient.errorReporter,
                        LinkErrorEvent.LINK_CREATE_PAYMENT_DETAILS_FAILURE,
                        io.sentry.hints.i_2.p(th2),
                        null,
                        4
                    )
                }
                // The result is returned to the caller unchanged, failure included, so reporting
                // does not swallow the error.
                result2
            }
            4 -> {
                val linkClient = second as LinkApiClient
                // Any throwable from the fetch becomes a failure result instead of propagating.
                try {
                    Result.success(
                        (linkClient.repository as LinkRepository).fetchConsumer(
                            third as String,
                            fourth as String,
                            fifth as List<*>,
                            linkClient.config.apiKey,
                            linkClient.requestOptions(null)
                        )
                    )
                } catch (th: Throwable) {
                    Result.failure(th)
                }
            }
            5 -> {
                val confirmParams = fourth as ConfirmIntentParams
                val viewModel = third as ConfirmViewModel
                val uiContext = viewModel.uiContext
                val returnUrlProvider = viewModel.returnUrlProvider
                val analyticsExecutor = viewModel.analyticsExecutor
                val savedState = viewModel.savedState
                savedState.d(true, "key_has_started")
                savedState.d(true, "confirm_action_requested")
                // The method code comes from whichever params subtype was given; any other subtype
                // throws.
                val paymentMethodType = when (confirmParams) {
                    is ConfirmPaymentParams -> confirmParams.paymentMethodCode
                    is ConfirmSetupParams -> confirmParams.paymentMethodCode
                    else -> throw NoWhenBranchMatchedException()
                }
                val clientSecret = confirmParams.clientSecret
                val analyticsParams = CommonHelpers.filterParams(
                    mapOf(
                        "payment_method_type" to paymentMethodType,
                        "intent_id" to clientSecret.substringBefore("_secret_", clientSecret)
                    )
                )
                // A confirm-started event is sent before any network call, using the same params
                // that the failure path reuses later.
                analyticsExecutor.execute(
                    viewModel.analyticsFactory.createRequest(
                        PaymentAnalyticsEvent.PaymentLauncherConfirmStarted,
                        analyticsParams
                    )
                )
                val returnUrl = confirmParams.returnUrl
                // The URL is compared with the default first, so a URL equal to the default counts
                // as default. Only then is null checked, and anything else counts as custom.
                val event = if (returnUrl == returnUrlProvider.defaultUrl()) {
                    PaymentAnalyticsEvent.ConfirmReturnUrlDefault
                } else if (returnUrl == null) {
                    PaymentAnalyticsEvent.ConfirmReturnUrlNull
                } else {
                    PaymentAnalyticsEvent.ConfirmReturnUrlCustom
                }
                analyticsExecutor.execute(
                    AnalyticsRequestFactoryCall.create(viewModel, event)
                )
                val returnUrlToUse = if (viewModel.keepReturnUrl) {
                    confirmParams.returnUrl
                } else {
                    val returnUrl2 = confirmParams.returnUrl
                    val currentReturnUrl = if (returnUrl2 == null || returnUrl2.isBlank()) null else returnUrl2
                    currentReturnUrl ?: returnUrlProvider.defaultUrl()
                }
                // The confirm result either holds the intent or a failure. The two cases take
                // separate paths below.
                val confirmResult = ConfirmViewModel.confirm(viewModel, confirmParams, returnUrlToUse)
                val failure = confirmResult.exceptionOrNull()
                if (failure == null) {
                    val intent = confirmResult.getOrThrow()
                    // For redirect actions, the chosen URL is remembered under the intent id,
                    // stored as an empty string when there is none. An intent without an id is not
                    // stored.
                    if (intent.nextAction() is RedirectAction) {
                        val intentId = intent.id
                        if (intentId != null) {
                            viewModel.returnUrls.put(intentId, returnUrlToUse ?: "")
                        }
                    }
                    // An intent that needs no further action is finished on the UI context.
                    // Otherwise the authenticator chosen for this intent runs, with the fifth
                    // value as the launch host.
                    if (!intent.requiresAction()) {
                        withContext(
                            uiContext,
                            androidx.lifecycle.r_2(viewModel, intent, null, 5) as suspend CoroutineScope.() -> Any?
                        )
                    } else {
                        viewModel.authenticators.authenticatorFor(intent).authenticate(
                            fifth as LaunchHost,
                            intent,
                            viewModel.requestOptions.get()
                        )
                    }
                } else {
                    // A failure, along with the analytics params built above, is handled on the UI
                    // context.
                    withContext(
                        uiContext,
                        ConfirmFailureBlock(viewModel, failure, analyticsParams, null, 0) as suspend CoroutineScope.() -> Any?
                    )
                }
                Unit
            }
            6 -> {
                val items = fourth as List<*>
                val state = fifth as SnapshotValueHolder
                // Cycles through the items forever, waiting 1000 ms before each one. For example,
                // with items A and B, the value is A at 1 s, B at 2 s and A again at 3 s. The loop
                // ends only when the coroutine is cancelled during a delay.
                while (true) {
                    for (item in items) {
                        delay(1000L)
                        state.value = item
                    }
                }
            }
            7 -> {
                val selectionVar = fifth as SelectedOption?
                val viewModel = fourth as SheetViewModel
                // The selection is resolved inside withContext; a null result means it cannot be
                // confirmed, and this branch then stops with an error.
                val choice = withContext(
                    androidx.lifecycle.p1_2.g(viewModel).a,
                    androidx.lifecycle.r_2(viewModel, selectionVar, null, 14) as suspend CoroutineScope.() -> Any?
                ) as ConfirmationChoice?
                if (choice == null) {
                    viewModel.savedState.d(null, "IN_PROGRESS_PAYMENT_SELECTION")
                    // The message names the selection's class when there is one. For example, a
                    // selection of class Saved gives "Cannot confirm using a Saved payment
                    // selection!".
                    val message = if (selectionVar != null) {
                        "Cannot confirm using a ${selectionVar::class.simpleName} payment selection!"
                    } else {
                        "Cannot confirm without a payment selection!"
                    }
                    val illegalStateException = IllegalStateException(message)
                    // A selection that exists but cannot be used is reported differently from a
                    // missing one.
                    val errorEvent = if (selectionVar != null) {
                        SheetErrorEvent.PAYMENT_SHEET_INVALID_PAYMENT_SELECTION_ON_CHECKOUT
                    } else {
                        SheetErrorEvent.PAYMENT_SHEET_NO_PAYMENT_SELECTION_ON_CHECKOUT
                    }
                    ErrorReports.report(
                        viewModel.errorReporter,
                        errorEvent,
                        io.sentry.hints.i_2.p(illegalStateException),
                        null,
                        4
                    )
                    withContext(
                        androidx.lifecycle.p1_2.g(viewModel).a,
                        androidx.lifecycle.r_2(viewModel, illegalStateException, null, 13) as suspend CoroutineScope.() -> Any?
                    )
                    // Returns early, so no confirmation request is started after an error.
                    return Unit
                }
                // Confirmation waits for the intent before building the request, so the handler
                // never starts without it.
                val intent = SheetViewModel.awaitIntent(viewModel)
                val confirmationHandler = viewModel.confirmationHandler
                val mode = viewModel.arguments.mode
                val sheetConfig = viewModel.sheetConfig
                // The request joins the intent, the resolved choice, the customer config, the
                // arguments' mode and the billing config.
                confirmationHandler.start(
                    ConfirmationRequest(
                        intent,
                        choice,
                        sheetConfig.customerConfig,
                        mode,
                        sheetConfig.billingConfig
                    )
                )
                Unit
            }
            8 -> {
                // With no result yet, the branch does nothing. Otherwise the sheet is hidden
                // before the activity receives the result.
                val sheetResult = (third as MutableValueHolder).value as SheetResult? ?: return Unit
                val stateHolder = fourth as SheetStateHolder
                val activity = fifth as CustomerSheetActivity
                stateHolder.hide()
                activity.i(sheetResult)
                Unit
            }
            9 -> {
                val hostState = fourth as NavHostState
                val controller = hostState.controller
                val navCommand = receiver as NavCommand
                val activity = second as Activity?
                if (activity != null && activity.isFinishing) {
                    return Unit
                }
                val visibility = third as SheetVisibility
                // If the sheet is showing, it is hidden first. The branch then suspends until the
                // observed flow yields a value the predicate accepts, so navigation does not start
                // while the sheet is still visible.
                if (visibility.isShowing.value as Boolean) {
                    visibility.hide.invoke()
                    SnapshotFlows.observe(VisibilityBlock(visibility, 0))
                        .first(StatePredicate(2, null, 3) as suspend (Any?) -> Boolean)
                }
                if (navCommand is NavigateTo) {
                    // The current route is null when the controller has no current entry.
                    val currentRoute = controller.currentEntry()?.let { it.destination.route as String? }
                    val route = navCommand.route
                    // Empty routes and routes equal to the current one are skipped. For example, a
                    // command for "home" while on "home" does nothing.
                    if (route.length > 0 && route != currentRoute) {
                        val builder = io.ktor.client.plugins.websocket.b_2(navCommand, hostState, currentRoute)
                        controller.navigate(route, NavOptionsFactory.build(builder))
                    }
                } else {
                    // NavigateBack is the only other command accepted; anything else throws.
                    if (navCommand != NavigateBack) {
                        throw NoWhenBranchMatchedException()
                    }
                    // The pop result, true or false, is passed to the callback in the fifth slot.
                    val popped = controller.popBack()
                    (fifth as (Boolean) -> Any?).invoke(popped)
                }
                Unit
            }
            10 -> {
                val holdbackLogger = second as HoldbackLogger
                // Errors from exposure logging are caught and only logged, so this branch always
                // returns Unit.
                val result2 = try {
                    HoldbackLogger.logExposure(
                        holdbackLogger,
                        third as SessionInfo,
                        fourth as ConfirmationContext,
                        fifth as List<*>
                    )
                    Result.success(Unit)
                } catch (th: Throwable) {
                    Result.failure(th)
                }
                val th2 = result2.exceptionOrNull()
                if (th2 != null) {
                    holdbackLogger.errorLogger.error("Failed to log Global holdback exposure", th2)
                }
                Unit
            }
            else -> {
                // The parameters' extra options are passed along separately, and the interceptor's
                // result is returned as the branch result.
                val intentParameters = first as IntentParameters
                val extraOptions = intentParameters.extraOptions
                ConfirmationInterceptor.intercept(
                    second as ConfirmationInterceptor,
                    third as SessionInfo,
                    intentParameters,
                    fourth as ConfirmationOption,
                    fifth as ConfirmationMode,
                    extraOptions
                )
            }
        }
    }

    /**
     * Builds the analytics request for a return-URL event from only the factory and the event. The
     * other arguments are passed as null, along with the fixed trailing number.
     */
    private object AnalyticsRequestFactoryCall {
        fun create(viewModel: ConfirmViewModel, event: PaymentAnalyticsEvent): Any? =
            app.paymentflow.AnalyticsRequestFactory.createRequestDefault(
                viewModel.analyticsFactory,
                event,
                null,
                null,
                null,
                null,
                null,
                62
            )
    }
}
