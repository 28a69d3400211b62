/*
 * Implements one four-argument function object whose body is chosen by kind, casting captured and
 * each argument to the types that branch expects. A mismatched cast throws ClassCastException.
 * Kinds 0, 1 and 6 forward straight to composable content functions. Kind 2 picks a management
 * mode. Kind 3 builds a list through kw.h0_2.D. Kind 4 derives or passes through a button state.
 * Kind 5 maps a pay-button type and hands the view model's callbacks to p00.y_2.e. Every other
 * kind computes a boolean.
 */
package com.mobile.potbelly.ui.checkout.guestorderplaced

import com.mobile.potbelly.compose.utils.skeleton.skeletonItemsContent
import com.mobile.potbelly.ui.MainWindowControls
import com.mobile.potbelly.ui.securityjailbreack.screenContent

/**
 * Shared four-argument lambda; [kind] selects which captured body runs.
 */
class CheckoutComposeLambda(val captured: Any?, val kind: Int) : (Any?, Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?): Any? {
        // Any kind outside 0 through 6 lands in the else branch, which casts its arguments as four
        // Booleans.
        when (kind) {
            0 -> {
                val state = captured as x6.r_2
                return composableRouteContent(state, arg1 as z.n, arg2 as x6.k_2, arg3 as s1.n, arg4 as Int)
            }
            1 -> {
                val controls = captured as MainWindowControls
                return screenContent(controls, arg1 as z.n, arg2 as x6.k_2, arg3 as s1.n, arg4 as Int)
            }
            2 -> {
                val selector = captured as ct.p_2
                val items = arg1 as List<*>
                val selectedMethodId = arg2 as hs.h_2?
                val showAddAction = arg3 as Boolean
                val showManageAction = arg4 as Boolean
                // A null selection gives NONE whatever the list holds. With a selection, an empty
                // list gives NONE and two or more items give MANAGE_ALL. One item gives MANAGE_ONE
                // only when d(showManageAction) is true or showAddAction is set.
                return if (selectedMethodId == null) {
                    ct.e0_2.NONE
                } else when (items.size) {
                    0 -> ct.e0_2.NONE
                    1 -> {
                        if (selectedMethodId.d(showManageAction) || showAddAction) ct.e0_2.MANAGE_ONE
                        else ct.e0_2.NONE
                    }
                    else -> ct.e0_2.MANAGE_ALL
                }
            }
            3 -> {
                val state = captured as dt.d_2
                val page = arg1 as zs.a_2?
                val shouldNotifyBehavior = arg2 as Boolean?
                val showPrimary = arg3 as Boolean
                val optionalState = arg4 as wq.k_2?

                val items = if (page != null) page.d else emptyList()
                // The label is passed on only when optionalState.b is true and a page exists;
                // otherwise it is null.
                val behaviorLabel = if (optionalState != null && optionalState.b && page != null) page.e else null

                val hasAddress = state.f
                // Both flags are ANDed with state.f, so when it is false both reach D as false. A
                // null shouldNotifyBehavior skips the call and state.g entirely.
                val message = if (shouldNotifyBehavior != null) {
                    kw.h0_2.D(
                        items,
                        showPrimary && hasAddress,
                        shouldNotifyBehavior && hasAddress,
                        state.e,
                        state.g.invoke() as Boolean,
                        behaviorLabel,
                    )
                } else {
                    null
                }

                // A null from D also collapses to an empty list, so callers never receive null.
                return message ?: emptyList<Any?>()
            }
            4 -> {
                val holder = captured as androidx.room.o_2
                val screen = arg1 as qs.q_2
                val isEnabled = arg2 as Boolean
                val processingState = arg3 as ps.v_2?
                var buttonState = arg4 as at.a4_2?

                val showButton = (screen is qs.p_2 || screen is qs.d_2 || screen is qs.e_2) && isEnabled
                // A non-null buttonState passed in is returned unchanged; a new one is built only
                // when none was given.
                if (buttonState == null) {
                    val customLabel = (holder.c as hs.n1_2).j
                    // A custom label is used when present; otherwise a fixed string resource is
                    // used.
                    val label = if (customLabel != null) p8.u_2.H(customLabel) else p8.u_2.G(2132018478)
                    val onClick = holder.d as () -> Unit
                    val showProcessing = isEnabled && processingState != null
                    buttonState = at.a4_2(label, showButton, onClick, dt.e_2(showButton, holder, 1), showProcessing, false)
                    val canShow = processingState != null && processingState.a() && screen.l()
                    // The built state is dropped unless screen.q() is true or canShow holds. For
                    // example, with a null processingState and q() false, the result is null.
                    if (!screen.q() && !canShow) {
                        buttonState = null
                    }
                }
                return buttonState
            }
            5 -> {
                val viewModel = captured as hs.b4_2
                val isProcessing = arg1 as Boolean?
                val label = arg2 as String?
                val isEnabled = arg3 as Boolean
                val selection = arg4 as wq.n?

                val isSelected = selection != null && selection.q
                val paymentMethods = selection?.s() ?: emptyList()
                val linkState = viewModel.Z
                val googlePayConfig = viewModel.A.b.c
                val googlePayButtonType = googlePayConfig?.f
                // A missing config or button type falls back to Pay. Because the when is
                // exhaustive, a new hs.t1_2 entry needs its own branch here.
                val buttonType = when (googlePayButtonType) {
                    hs.t1_2.Buy -> ps.b_2.Buy
                    hs.t1_2.Book -> ps.b_2.Book
                    hs.t1_2.Checkout -> ps.b_2.Checkout
                    hs.t1_2.Donate -> ps.b_2.Donate
                    hs.t1_2.Order -> ps.b_2.Order
                    hs.t1_2.Subscribe -> ps.b_2.Subscribe
                    hs.t1_2.Plain -> ps.b_2.Plain
                    hs.t1_2.Pay, null -> ps.b_2.Pay
                }

                return p00.y_2.e(
                    isProcessing,
                    label,
                    isSelected,
                    buttonType,
                    isEnabled,
                    paymentMethods,
                    linkState,
                    viewModel::checkoutWithGooglePay,
                    viewModel::checkoutWithLink,
                    selection?.a is zq.t7_2,
                    wq.z_2.f,
                )
            }
            6 -> {
                val renderItem = captured as Function2<Any?, Any?, Any?>
                return skeletonItemsContent(renderItem, arg1 as o0.m, arg2 as Int, arg3 as s1.n, arg4 as Int)
            }
            else -> {
                val viewModelState = captured as ss.y_2
                val isCurrent = arg1 as Boolean
                val isSelected = arg2 as Boolean
                val isLoading = arg3 as Boolean
                val isAuthenticated = arg4 as Boolean

                val profileInfo = viewModelState.a
                val isSignInAllowed = viewModelState.f
                val isEnabled = profileInfo.a
                // When profileInfo.a is true, only isSelected matters; otherwise isCurrent and
                // isSelected must both be true.
                val shouldRequire = if (isEnabled) isSelected else (isCurrent && isSelected)
                // For example, if b equals Always and isLoading is false, the first clause fails
                // and the result is false whatever the other flags are.
                val requiresPayments = (isLoading || isSignInAllowed.b != hs.d1_2.Always) &&
                    (isAuthenticated || isSignInAllowed.d != hs.c1_2.Full)
                return shouldRequire && requiresPayments
            }
        }
    }
}
