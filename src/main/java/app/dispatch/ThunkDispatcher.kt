/*
 * Wraps one captured object and an operation code into a no-argument function, so many distinct
 * callbacks share one class. invoke casts thunk to the type that the code expects, then changes
 * state on it, computes a value from it, or forwards it to a named helper. Codes 9 to 28 are pure
 * forwards. Any other code, including negatives, reaches the back-press handler in the else
 * branch. A thunk of the wrong type fails with a ClassCastException.
 */
package app.dispatch

import android.content.pm.ResolveInfo
import app.analytics3.ThunkInvoker
import app.compose.AddCardPressedAction
import app.compose.PaymentViewModel
import app.text.span.GradientTextSpan
import com.syladex.kmpignite.data.repository.IgniteLocalityRepositoryImpl
import com.braze.IBrazeDeeplinkHandler
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.ui.BrazeDeeplinkHandler
import com.braze.ui.BrazeWebViewClient
import com.braze.ui.actions.UriAction
import com.braze.ui.contentcards.ContentCardsFragment
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.google.firebase.sessions.ProcessDataManagerImpl
import com.google.firebase.sessions.UuidGenerator
import com.mobile.potbelly.compose.cart.LoyaltyCardData
import com.mobile.potbelly.compose.cart.onRemoveClicked
import com.mobile.potbelly.compose.dialogs.alert.DressingDialogState
import com.mobile.potbelly.compose.menu.categories.HandoffSummaryState
import com.mobile.potbelly.compose.menu.categories.LocationTooltipState
import com.mobile.potbelly.compose.menu.categories.onChangeClicked
import com.mobile.potbelly.compose.menu.product.ProductOptionGroupUIModel
import com.mobile.potbelly.compose.menu.product.collectCheckedOptions
import com.mobile.potbelly.compose.menu.product.invokeNegativeAction
import com.mobile.potbelly.compose.menu.product.isLazyGridAtTop
import com.mobile.potbelly.compose.menu.product.customize.UpsellCartScreenState
import com.mobile.potbelly.compose.menu.product.customize.upsellCartScreenDismissFailureSnackbar
import com.mobile.potbelly.compose.menu.product.options.utils.onClickLocationTooltip
import com.mobile.potbelly.compose.menu.reorder.ReorderItemState
import com.mobile.potbelly.compose.menu.reorder.toggleExpandViewAll
import com.mobile.potbelly.compose.order.tracking.statusdrawer.OrderStatusDrawerState
import com.mobile.potbelly.compose.order.tracking.statusdrawer.clickCta
import com.mobile.potbelly.compose.orderconfirmation.OrderConfirmationState
import com.mobile.potbelly.compose.orderconfirmation.orderConfirmationDismissSnackbar
import com.mobile.potbelly.compose.perk.PerksStatusState
import com.mobile.potbelly.compose.perk.status.perksStatusRetryLambda
import com.mobile.potbelly.compose.profile.myaccount.ChangePasswordFormState
import com.mobile.potbelly.compose.profile.myaccount.dismissSnackbar
import com.mobile.potbelly.compose.rewardguidance.selected.RewardsProductSelectionState
import com.mobile.potbelly.compose.rewardguidance.selected.invokeBackPressed
import com.mobile.potbelly.compose.securityjailbreack.SecurityScreenState
import com.mobile.potbelly.compose.securityjailbreack.runOnClick
import com.stripe.android.paymentsheet.ui.PrimaryButton
import fallback.Fallbacks
import geometry.Size
import layout.Layout2
import modifier.AttachableNode
import modifier.NodeLookup
import node.ModifierNodeBase
import snapshot.Snapshots
import state.LongRecord

class ThunkDispatcher(val thunk: Any?, val op: Int) : Function0<Any?> {
    /**
     * The else branch makes the when exhaustive, so invoke always returns or throws. Branches that
     * yield Unit perform a side effect only.
     */
    override fun invoke(): Any? {
        return when (op) {
            0 -> {
                // This branch only clears the running flag and returns Unit, whatever the earlier
                // state was.
                val t = thunk as Host; t.isRunning = false
                Unit
            }

            1 -> {
                // The result is true if any of three checks holds: the target differs from the
                // current state, the start time differs from Long.MIN_VALUE, or seeking is on. For
                // example, a target equal to the current state, a start time of Long.MIN_VALUE and
                // seeking false give false.
                val transition = thunk as TransitionModel
                // The start time is not read from a plain field. It is read through
                // Snapshots.readable starting at firstRecord, and the LongRecord that comes back
                // supplies the raw value.
                val startTime = transition.startTimeState
                transition.targetState.value != transition.transitionState.currentState() ||
                    (Snapshots.readable(startTime.firstRecord, startTime) as LongRecord).value != Long.MIN_VALUE ||
                    transition.seekingState.value as Boolean
            }

            2 -> {
                // A detached node gets Fallbacks.DEFAULT without any lookup; only attached nodes
                // go through NodeLookup.valueOf.
                val n: ModifierNodeBase = thunk as AttachableNode; if (n.isAttached) NodeLookup.valueOf(n) else Fallbacks.DEFAULT
            }

            3 -> com.braze.ui.actions.UriAction.d(thunk as ResolveInfo)
            4 -> runOnClick(thunk as SecurityScreenState)
            5 -> {
                val holder = thunk as androidx.lifecycle.j_2; holder.m = null
                Unit
            }

            6 -> {
                // Calls the captured invoker, drops its result and returns Unit.
                val t =
                    thunk as app.analytics3.ThunkInvoker; PrimaryButton.o; t.invoke()
                Unit
            }

            7 -> {
                // Always dispatches the same AddCardPressedAction to the view model and returns
                // Unit, not the call's result.
                val t = thunk as PaymentViewModel; t.onAction(AddCardPressedAction)
                Unit
            }

            8 -> {
                val span = thunk as app.text.span.GradientTextSpan
                // Builds a shader for the current size only when that size is specified and not
                // empty. Otherwise it returns null, so no shader is created for a span with zero
                // area.
                val sizeState = span.sizeState
                // Both packed halves are NaN when the size is unspecified
                if ((sizeState.value as Size).packedValue != 9205357640488583168L && !Size.isEmpty((sizeState.value as Size).packedValue)) span.brush.createShader((sizeState.value as Size).packedValue) else null
            }

            // Codes 9 to 16 pass the thunk, cast to the parameter type, to static helpers on
            // library classes. The helper's return value becomes invoke's result.
            9 -> com.braze.dispatch.g_2.a(thunk as com.braze.storage.x1_2)
            10 -> IgniteLocalityRepositoryImpl.c(thunk as IgniteLocalityRepositoryImpl)
            11 -> BrazeDeeplinkHandler.a(thunk as IBrazeDeeplinkHandler)
            12 -> BrazeWebViewClient.e(thunk as BrazeWebViewClient)
            13 -> ContentCardsFragment.n(thunk as ContentCardsUpdatedEvent)
            // This cast accepts null, so code 14 may pass a null thunk straight to h0.
            14 -> BrazeInAppMessageManager.h0(thunk as Int?)
            15 -> DefaultInAppMessageViewWrapper.b(thunk as DefaultInAppMessageViewWrapper)
            16 -> ProcessDataManagerImpl.c(thunk as UuidGenerator)
            // Codes 17 to 28 forward in the same way to UI-state handlers, each tied to one state
            // type.
            17 -> onRemoveClicked(thunk as LoyaltyCardData)
            18 -> onChangeClicked(thunk as HandoffSummaryState)
            19 -> isLazyGridAtTop(thunk as Layout2)
            20 -> invokeNegativeAction(thunk as DressingDialogState)
            21 -> collectCheckedOptions(thunk as ProductOptionGroupUIModel)
            22 -> upsellCartScreenDismissFailureSnackbar(thunk as UpsellCartScreenState)
            23 -> onClickLocationTooltip(thunk as LocationTooltipState)
            24 -> toggleExpandViewAll(thunk as ReorderItemState)
            25 -> clickCta(thunk as OrderStatusDrawerState)
            26 -> orderConfirmationDismissSnackbar(thunk as OrderConfirmationState)
            27 -> perksStatusRetryLambda(thunk as PerksStatusState)
            // Code 28 is the last listed code. Codes of 29 or more, and any negative code, fall
            // through to invokeBackPressed.
            28 -> dismissSnackbar(thunk as ChangePasswordFormState)
            else -> invokeBackPressed(thunk as RewardsProductSelectionState)
        }
    }

}
