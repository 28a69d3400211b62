/*
 * Routes one activity result to the handler selected by the integer id fixed at construction. The
 * target is cast to the type that id expects, and the result is converted and passed on. Ids 0 to
 * 3 forward the result directly. Id 4 looks up a callback keyed by the result's id. Ids 5 and 6
 * turn a Google Pay task status into success, cancel or failure outcomes, and every other id maps
 * a bank account result to an instant debits result. The target and id must agree, because a
 * mismatched pair throws at the first cast.
 */
package com.selnonex.olopay.googlepay

import android.os.Build

import androidx.lifecycle.p1_2

import errorevents.ErrorEvent
import errorevents.UnexpectedErrorEvent

import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.contract.ApiTaskResult
import com.stripe.android.financialconnections.lite.a_2
import com.stripe.android.googlepaylauncher.GooglePayLauncherActivity
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncherActivity
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity

import address.ui.AutocompleteLauncher
import address.ui.AuthRenderer
import resultlauncher.LaunchResult
import resultlauncher.PrimaryLaunchResult
import resultlauncher.PrimaryState
import address.ui.ScreenStateHost
import resultlauncher.SecondaryLaunchResult
import resultlauncher.SecondaryState

import app.payments.PaymentMethodSpec

import loadingresults.ArityLambda
import loadingresults.DataResult

import coroutines.CoroutineBuilders

import activityresult.ActivityResultListener

import errorreporting.ErrorReports

import pairs.KeyValuePair

import org.json.JSONObject

import maps.MapBuilders

import composestate.MutableState2

import callbacks.ResultConsumer

import launcherstate.CanceledState
import launcherstate.FailedState
import launcherstate.MethodCanceledState
import launcherstate.MethodFailedState

import activityhost.ActivityHost

import launchblocks.ResultLaunchBlock

import challenge.ChallengeResult

import models.CardRef

import bankaccount.BankAccountCanceled
import bankaccount.BankAccountCompleted
import bankaccount.BankAccountFailed
import bankaccount.BankAccountResult
import bankaccount.InstantDebitsCanceled
import bankaccount.InstantDebitsCompleted
import bankaccount.InstantDebitsFailed

/**
 * The target is held as Any and cast again on every delivery, so one class serves every id without
 * generic parameters.
 */
class ActivityResultHandler(
    @JvmField val target: Any,
    @JvmField val id: Int
) : ActivityResultListener {

    // Each id selects which registered result callback this instance serves.
    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(result: Any?) {
        when (id) {
            0 -> { GooglePayLauncher.onResult(target as GooglePayLauncher, result as GooglePayResult) }
            1 -> { (target as a_2).invoke(result as PaymentMethodSpec) }
            2 -> { (target as Stripe3ds2TransactionActivity).i(result as ChallengeResult) }
            // The state's value is read when the result arrives, so whichever lambda it holds at
            // that moment receives the result, not the one it held earlier.
            3 -> { ((target as MutableState2<*>).value as (Any?) -> Unit).invoke(result) }
            4 -> {
                target as AutocompleteLauncher
                result as LaunchResult
                val resultMap = target.resultMap
                // Lookup uses the id carried by the result, so a result whose id has no entry
                // reaches no callback and only triggers the removal below.
                val reference = resultMap[result.id]
                if (reference != null) {
                    val callback = reference.get()
                    if (callback != null) {
                        // Primary and secondary results each wrap their payload in the matching
                        // state type, which later decides how the screen state is packaged.
                        val state: ScreenStateHost = when (result) {
                            is PrimaryLaunchResult -> PrimaryState(result.payload)
                            is SecondaryLaunchResult -> SecondaryState(result.payload)
                        }
                        // A null screen state stays null here instead of being converted, and the
                        // next step decides whether that still produces a result.
                        val screenState = state.screenState()?.let { AuthRenderer.toMap(it) }
                        // A primary state always yields an ArityLambda, even around a null map,
                        // while a secondary state yields a DataResult only for a non-null map; so
                        // only a secondary result without screen state skips the callback.
                        val loadingResult: Any? = when (state) {
                            is PrimaryState -> ArityLambda(screenState)
                            is SecondaryState -> screenState?.let { DataResult(it) }
                        }

                        if (loadingResult != null) {
                            // loadingView is optional; when it is null, the computed result is
                            // discarded without error.
                            callback.loadingView?.invoke(loadingResult)
                        }
                    }
                }

                // The entry is dropped even when no callback could be reached.
                resultMap.remove(result.id)
            }
            5 -> {
                target as GooglePayLauncherActivity
                result as ApiTaskResult<PaymentData>
                // Only SUCCESS and CANCELED get their own branches; every other status code is
                // reported and posted as a failure.
                when (result.status.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        val data = result.result
                        if (data != null) {
                            // The PaymentData is serialized to JSON text and reparsed, because
                            // CardRef reads its fields from a JSONObject.
                            val paymentData = JSONObject(data.toJson())
                            val params = CardRef.Companion.fromJson(paymentData)
                            // The status bar colour is read from the window only on API levels up
                            // to UPSIDE_DOWN_CAKE; on newer levels, and when the window is null,
                            // ActivityHost receives null.
                            val sheetStyle: Int? = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                target.window
                            } else {
                                null
                            }?.statusBarColor
                            val host = ActivityHost(target, sheetStyle)
                            val viewModel = target.j()
                            val cont = p1_2.g(viewModel)
                            val dispatcher = viewModel.dispatcher
                            // Processing continues asynchronously on the view model's dispatcher,
                            // and nothing is posted to results in this branch, so the outcome of a
                            // successful payment comes from ResultLaunchBlock.
                            CoroutineBuilders.launch(
                                cont,
                                dispatcher,
                                null,
                                ResultLaunchBlock(viewModel, params, host, null, 21),
                                2
                            )
                        } else {
                            // A SUCCESS status with no PaymentData is reported as unexpected and
                            // then posted as a failure, so observers of results still receive a
                            // terminal state.
                            ErrorReports.report(
                                target.c.value,
                                UnexpectedErrorEvent.GOOGLE_PAY_MISSING_INTENT_DATA,
                                null,
                                null,
                                6
                            )
                            target.j().results.post(
                                FailedState(RuntimeException("Google Pay missing result data."))
                            )
                        }
                    }
                    CommonStatusCodes.CANCELED -> {
                        target.j().results.post(CanceledState.INSTANCE)
                    }
                    else -> {
                        val status = result.status
                        // The report carries the status message, defaulting to an empty string,
                        // and the code as text; for example, code 405 with no message gives
                        // status_message "" and status_code "405".
                        ErrorReports.report(
                            target.c.value,
                            ErrorEvent.GOOGLE_PAY_FAILED,
                            null,
                            MapBuilders.mapOfPairs(
                                KeyValuePair("status_message", status.statusMessage ?: ""),
                                KeyValuePair("status_code", status.statusCode.toString()),
                            ),
                            2
                        )

                        // The exception text repeats the same values, e.g. "Google Pay failed with
                        // error 405: " when the message is null.
                        target.j().results.post(
                            FailedState(
                                RuntimeException(
                                    "Google Pay failed with error ${status.statusCode}: ${status.statusMessage ?: ""}"
                                )
                            )
                        )
                    }
                }
            }
            6 -> {
                target as GooglePayPaymentMethodLauncherActivity
                result as ApiTaskResult<PaymentData>
                when (result.status.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        // Unlike id 5, the PaymentData here goes straight into ResultLaunchBlock,
                        // with no JSON reparsing and no window styling.
                        when (val data = result.result) {
                            null -> {
                                ErrorReports.report(
                                    target.c.value,
                                    UnexpectedErrorEvent.GOOGLE_PAY_MISSING_INTENT_DATA,
                                    null,
                                    null,
                                    6
                                )
                                // Missing data is recorded with code 1, the same code the failure
                                // branch below uses for unclassified status codes.
                                target.j().resultState.update(
                                    null,
                                    MethodFailedState(
                                        1,
                                        RuntimeException("Google Pay failed with missing data.")
                                    )
                                )
                            }
                            else -> {
                                CoroutineBuilders.launch(
                                    p1_2.e(target),
                                    null,
                                    null,
                                    ResultLaunchBlock(target, data, null, 23),
                                    3
                                )
                            }
                        }
                    }
                    CommonStatusCodes.CANCELED -> {
                        // Canceling writes the shared singleton state, so every cancel leaves
                        // resultState holding the same instance.
                        target.j().resultState.update(null, MethodCanceledState.INSTANCE)
                    }
                    else -> {
                        val status = result.status
                        ErrorReports.report(
                            target.c.value,
                            ErrorEvent.GOOGLE_PAY_FAILED,
                            null,
                            MapBuilders.mapOfPairs(
                                KeyValuePair("status_message", status.statusMessage ?: ""),
                                KeyValuePair("status_code", status.statusCode.toString()),
                            ),
                            2
                        )

                        // The failure code comes from the status: NETWORK_ERROR gives 3,
                        // DEVELOPER_ERROR gives 2, and any other code, including unknown ones,
                        // gives 1.
                        target.j().resultState.update(
                            null,
                            MethodFailedState(
                                when (status.statusCode) {
                                    CommonStatusCodes.NETWORK_ERROR -> 3
                                    CommonStatusCodes.DEVELOPER_ERROR -> 2
                                    else -> 1
                                },
                                RuntimeException(
                                    "Google Pay failed with error ${status.statusCode}: ${status.statusMessage ?: ""}"
                                )
                            )
                        )
                    }
                }
            }
            else -> {
                // Any id outside 0 to 6 lands here, so for such ids the target must be a
                // ResultConsumer and the result a BankAccountResult.
                target as ResultConsumer
                result as BankAccountResult
                target.invoke(
                    when (result) {
                        is BankAccountCanceled -> {
                            InstantDebitsCanceled.INSTANCE
                        }
                        is BankAccountCompleted -> {
                            val digits = result.response
                            val data = digits.instantDebits
                            // A completed response without instant debits data becomes a failure
                            // with IllegalArgumentException, not a completed result with empty
                            // fields.
                            if (data == null) {
                                InstantDebitsFailed(IllegalArgumentException("instant debits data cannot be null"))
                            } else {
                                // The account comes from the response itself, while the details,
                                // both labels and the enabled flag come from its instantDebits
                                // data.
                                InstantDebitsCompleted(
                                    digits.account,
                                    data.details,
                                    data.primaryLabel,
                                    data.secondaryLabel,
                                    data.isEnabled,
                                )
                            }
                        }
                        is BankAccountFailed -> {
                            // The original error object is passed through unchanged.
                            InstantDebitsFailed(result.error)
                        }
                    }
                )
            }
        }
    }
}
