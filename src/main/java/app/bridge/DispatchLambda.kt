/*
 * Packs many unrelated callbacks into one Function1 class. The constructor captures up to four
 * values plus a caseId, and invoke casts those values and its argument to the types that case
 * needs. Each case then either calls one helper or builds one view model. Cases 0, 6 and 7 run for
 * their side effects and return Unit, and the rest return whatever the called code produces.
 * Because the casts run on every call, captures of the wrong type for a caseId fail with a
 * ClassCastException only when the lambda runs.
 */
package app.bridge

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.a0_2
import androidx.lifecycle.k0_2
import app.analytics3.ActionDispatcher
import app.checkout.SelectionUpdate
import app.collections.EmptyList
import app.compose.FunctionReferenceAdapter
import app.config.SheetOptions
import app.coroutines.CoroutineBuilders
import app.db.MultiTypeHolder
import app.di.PaymentComponent
import app.entity.RecentOrder
import app.form.ActionModule
import app.form.PaymentFormViewModel
import app.grid.GridState
import app.handler.SheetHandler
import app.layout.Axis
import app.locale.LocaleListHolder
import app.measure.MeasureResult
import parcelable.PaymentMethodRef
import app.payments.coroutines.MultiCaseSuspendLambda
import app.paymentsheet.coroutines.SheetCallbacks
import app.pipeline.Controller
import app.pipeline.CustomerData2
import app.pipeline.SourceType
import app.pipeline.State
import app.providers.ProviderRef
import app.routing.NavDestinationEntry
import app.routing.Request
import app.runtime.CompositionHost
import app.runtime.EffectScope
import app.db.StateHolder
import app.selection.SelectionArguments
import app.sheet.SheetComponent
import app.signup.SignUpViewModel
import app.task.TaskReporter
import app.telemetry.StripeLogger
import app.verification.VerificationViewModel
import app.wrapper2.TypeWrapper
import com.braze.managers.h0_2
import com.braze.storage.ICardStorageProvider
import com.google.android.gms.maps.StreetViewPanoramaView
import com.google.maps.android.compose.streetview.StreetViewKt
import com.mobile.potbelly.compose.dialogs.permission.OrderTrackingDialogsPermissionKt
import com.mobile.potbelly.compose.dialogs.permission.OrderTrackingDialogsPermissionType
import com.mobile.potbelly.compose.dialogs.permission.PermissionStateWrapper
import com.mobile.potbelly.compose.order.tracking.TrackOrder
import com.mobile.potbelly.compose.rewardguidance.RewardGuidanceScreenKt
import com.mobile.potbelly.compose.rewardguidance.RewardGuidanceUIModel
import com.mobile.potbelly.ui.orderconfirmation.OrderConfirmationViewModel
import kotlin.jvm.internal.b0_2
import kotlin.jvm.internal.d0_2
import org.json.JSONArray

/**
 * The captures are kept untyped so one class can serve every case; what first to fourth hold
 * differs with each caseId.
 */
class DispatchLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val caseId: Int
) : Function1<Any?, Any?> {

    /**
     * Fixes caseId 7 for the measurement case, storing the GridState as fourth.
     */
    constructor(first: ArrayList<Int>?, second: d0_2?, third: List<*>?, flag: Int, fourth: GridState?) :
        this(first, second, third, fourth, 7)

    override fun invoke(param: Any?): Any? {
        when (caseId) {
            // Case 0: Set flag true, navigate to the destination with the entry, return Unit
            0 -> {
                val flag = first as b0_2
                val handler = second as CategoryDto
                val dispatcher = third as NavDestinationEntry
                val component = fourth as Bundle?
                val entry = param as Request
                flag.a = true
                handler.navigate(dispatcher, component, entry, EmptyList.INSTANCE)
                return Unit
            }
            // Case 1: Braze card storage callback
            1 -> {
                return com.braze.models.h_2.a(
                    first as h0_2,
                    second as ICardStorageProvider,
                    third as com.braze.analytics.b_2,
                    fourth as JSONArray,
                    param
                )
            }
            // Case 2: Street view effect
            2 -> {
                val streetView = first as StreetViewPanoramaView
                val host = second as CompositionHost
                val lifecycle = third as a0_2
                val activity = fourth as Context
                val scope = param as EffectScope
                return StreetViewKt.c(streetView, host, lifecycle, activity, scope)
            }
            // Case 3: Permission state observer/launcher
            3 -> {
                val context = first as k0_2
                val state = second as PermissionStateWrapper
                val callback1 = third as Function1<*, *>
                val activityResultCaller = fourth as OrderTrackingDialogsPermissionType
                val lifecycleOwner = param as EffectScope
                return OrderTrackingDialogsPermissionKt.registerPermissionObserver(
                    context, state, callback1, activityResultCaller, lifecycleOwner
                )
            }
            // Case 4: Select a reward product and advance
            4 -> {
                val context = first as Function1<*, *>
                val completedFlag = second as RewardGuidanceUIModel
                val navStack = third as RewardGuidanceUIModel.Step.PickItem
                val navController = fourth as StateHolder
                val product = param as RewardGuidanceUIModel.MenuProduct
                return RewardGuidanceScreenKt.selectProductAndAdvance(
                    context, completedFlag, navStack, navController, product
                )
            }
            // Case 5: Match a recent order for redemption
            5 -> {
                return OrderConfirmationViewModel.matchRecentOrderForRedemption(
                    first as OrderConfirmationViewModel,
                    second as TrackOrder,
                    third as String,
                    fourth as String,
                    param as RecentOrder
                )
            }
            // Case 6: Apply the selected payment method code and launch the update once, return Unit
            6 -> {
                val details = first as SheetComponent
                val completeMint = second as SheetOptions
                val result = third as SheetCallbacks
                val retrievedPayload = fourth as SelectionArguments
                val paymentSheet = param as String

                // The value that d_2.r returns for the selected code and the four captures becomes
                // the payload of a SelectionUpdate, built with false as its second argument.
                var intent = com.bumptech.glide.d_2.r(
                    paymentSheet, details, completeMint, result, retrievedPayload
                )
                val beta = SelectionUpdate(intent, false)
                val presenter = details.selectionQueue
                val dispatcher = ActionDispatcher(23, presenter, beta)
                // getAndSet is atomic, so even when several selections arrive together, only the
                // call that flips started from false launches the queue's coroutine. Later calls
                // still build an update and a dispatcher but start nothing.
                if (!presenter.started.getAndSet(true)) {
                    CoroutineBuilders.launch(
                        presenter.scope, null, null,
                        MultiCaseSuspendLambda(dispatcher, presenter, null, 8), 3
                    )
                }
                return Unit
            }
            // Case 7: Sum item sizes along the orientation axis, record the total, advance the counter, return Unit
            7 -> {
                val height = first as MutableList<Int>?
                val offsets = second as d0_2
                val gap = third as List<*>
                val sortLambda = fourth as GridState
                val measurement = param as MeasureResult
                // Null sizes give a count of 0, so nothing is summed and 0 is appended.
                val totalSize = measurement.sizes?.count() ?: 0
                // Each sizeAt value packs two 32-bit sizes into one Long: a vertical orientation
                // takes the low half and any other orientation the high half. For example,
                // 0x0000006400000032 contributes 50 when vertical and 100 otherwise, and two
                // vertical items of 50 and 30 append 80.
                val alignment = (0 until totalSize).sumOf { idx ->
                    if (sortLambda.orientation == Axis.Vertical) {
                        measurement.sizes?.sizeAt(idx)
                            ?.and(0x00000000FFFFFFFFL)?.toInt() ?: 0
                    } else {
                        measurement.sizes?.sizeAt(idx)
                            ?.shr(32)?.toInt() ?: 0
                    }
                }
                height?.add(alignment)
                // If a already equals gap.size it stays unchanged; otherwise it advances by one.
                if (offsets.a != gap.size) offsets.a++
                return Unit
            }
            // Case 8: Create the sign-up view model with 11 dependencies
            8 -> {
                val dialog2 = first as PaymentComponent
                val callback = second as Function1<*, *>
                val dialog1 = third as Function1<*, *>
                val dialog4 = fourth as Function1<*, *>
                // Dependencies are fetched from the component's providers on every call. The get()
                // results are cast to TaskReporter and StripeLogger. The last argument is a
                // function-reference adapter that calls verifyDuringSignUp, with signature ()V, on
                // the component's presenter typed as Controller.
                return SignUpViewModel(
                    dialog2.config, dialog2.errorReporter.get() as TaskReporter,
                    dialog2.retryPolicy.get() as StripeLogger,
                    dialog2.getFlowState(), dialog2.lifecycle,
                    dialog2.getStateProvider(),
                    callback, dialog1, dialog2.contextHolder, dialog4,
                    FunctionReferenceAdapter(0, dialog2.getPresenter(), Controller::class.java,
                        "verifyDuringSignUp", "verifyDuringSignUp()V", 0, 27)
                )
            }
            // Case 9: Create the verification view model with 10 dependencies
            9 -> {
                val dialog4 = first as PaymentComponent
                val dialog2 = second as Function1<*, *>
                val dialog1 = third as String
                val retrievedPayload = fourth as SourceType
                // The MultiTypeHolder combines the sheet handler's result for the presenter
                // settings with the flow state, state provider and context holder, just as the
                // payment-form branch does. The captured callback, string and source type are
                // passed last.
                return VerificationViewModel(
                    dialog4.retryPolicy.get() as StripeLogger,
                    dialog4.getFlowState(), dialog4.localeListProvider.get() as LocaleListHolder,
                    dialog4.getStateProvider(), dialog4.config, dialog4.contextHolder,
                    MultiTypeHolder(
                        (dialog4.sheetHandler.get() as SheetHandler).create(dialog4.getPresenter().settings),
                        dialog4.getFlowState(), dialog4.getStateProvider(), dialog4.contextHolder
                    ),
                    dialog2, dialog1, retrievedPayload
                )
            }
            // Else: Create the payment form view model with 11 dependencies
            else -> {
                // Every caseId not matched above, negative values included, runs this branch.
                val component = first as PaymentComponent
                val menuProduct = second as PaymentMethodRef
                val favoritesList = third as Function1<*, *>
                val favoritesState = fourth as Function1<*, *>
                val stage3 = (component.sheetHandler.get() as SheetHandler).create(component.getPresenter().settings)
                val selectedItem = component.config
                val flag = component.getFlowState()
                val requestWrapper = MultiTypeHolder(
                    stage3, component.getFlowState(), component.getStateProvider(), component.contextHolder
                )
                // The ActionModule's pair supplies two providers whose values, customer data and
                // state, are joined with the captured PaymentMethodRef into the TypeWrapper given
                // to the view model.
                val menuProduct2 = (component.actionProvider.instance as ActionModule).pair
                val left = (menuProduct2.left as ProviderRef).get() as CustomerData2
                val right = (menuProduct2.right as ProviderRef).get() as State
                val paymentSheetStatus = TypeWrapper(menuProduct, left, right)
                val dialog1 = component.retryPolicy.get() as StripeLogger
                val dialog2 = component.localeListProvider.get() as LocaleListHolder
                val dialog3 = component.getStateProvider()
                val dialog4 = component.contextHolder
                return PaymentFormViewModel(
                    selectedItem, menuProduct, flag, requestWrapper,
                    paymentSheetStatus, dialog1, dialog2, dialog4,
                    dialog3, favoritesList, favoritesState
                )
            }
        }
    }
}
