/*
 * Bundles a dozen unrelated callbacks into one function object. The three captured values and kind
 * are fixed at construction, and invoke casts them and its argument to whatever the chosen branch
 * needs. The branches cover a labelled cart action, placing a draggable node at its anchor offset,
 * factory and lifecycle wiring, a bank-account result launcher, item and option dispatch, result
 * mapping, opening tapped URLs and filling a menu. Branches 2, 3, 6, 8 and 9 return the value of
 * their last call; the others return Unit.
 */
package app.payments.coroutines

import android.content.Context
import android.os.Build
import app.compose.d5_2
import com.mobile.potbelly.compose.cart.CartScopeAction
import com.mobile.potbelly.compose.dialogs.permission.PermissionLifecycleObserver
import com.stripe.android.payments.bankaccount.navigation.CollectBankAccountContract
import f3.l1_2
import f3.m1_2
import h0.b2
import app.paymentsheet.coroutines.k4_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import app.ui4.ob
import s1.w2_2

// Several callbacks share this class; kind selects which one runs.
class ActionDispatcherFunction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * Values 0 to 10 pick their own branch, and every other kind falls through to the menu branch.
     * Inputs are cast without checks, so a value of the wrong type throws ClassCastException.
     */
    override fun invoke(p0: Any?): Any? = when (kind) {
        0 -> {
            val label = first as String
            val scope = second as CoroutineScope
            val owner = third as ob
            val receiver = p0 as p3.e0_2
            val action = CartScopeAction(scope, owner, 3)
            receiver.a(p3.n.c, p3.a_2(label, action))
            Unit
        }
        1 -> {
            val measureScope: f3.s_2 = first as f3.x0_2
            val node = second as DraggableAnchorsNode
            val placeable = third as m1_2
            val placementScope = p0 as l1_2
            // While measureScope.u() is true, the node sits at the stored position of its current
            // anchor rather than at the live drag offset. An anchor missing from the map gives NaN
            // from positionOf.
            val offset = if (measureScope.u()) {
                node.state.anchors().positionOf(node.state.currentValue.value)
            } else {
                node.state.offset()
            }
            val orientation = node.orientation
            // Only one axis gets the offset: an offset of 120 with Horizontal gives x 120 and y 0,
            // and with Vertical gives x 0 and y 120.
            val x = if (orientation == b2.Horizontal) offset else 0.0f
            val y = if (orientation != b2.Vertical) 0.0f else offset
            // The placementScope flag is raised only for the placement call below and lowered
            // right after it.
            placementScope.a = true
            placementScope.l(placeable, fw.a_2.k0(x), fw.a_2.k0(y), 0.0f)
            placementScope.a = false
            Unit
        }
        2 -> {
            val factory = first as gs.v_2
            val requestCode = second as Int?
            val callback = third as mv.a_2
            val hostActivityLauncher = p0 as i.d_2
            val primaryCallback = nr.t_2(callback, 0)
            val secondaryCallback = nr.t_2(callback, 1)
            val dependencies = factory.a
            // Both values come from get() calls on the factory's dependencies when this branch
            // runs, and the result of gs.u_2 becomes the return value.
            val flag = (dependencies.b as cv.h_2).get() as Boolean
            val values = (dependencies.c as cv.h_2).get() as Set<*>
            gs.u_2(primaryCallback, secondaryCallback, hostActivityLauncher, requestCode, flag, values)
        }
        3 -> {
            val lifecycleOwner = first as androidx.lifecycle.k0_2
            val permissionState = second as r6.b_2
            val onResult = third as (Any?) -> Any?
            val observerRef = Ref.ObjectRef<Any?>()
            val observer = PermissionLifecycleObserver(permissionState, observerRef, onResult)
            lifecycleOwner.lifecycle.a(observer)
            e2.e_2(lifecycleOwner, observer, observerRef, 2)
        }
        4 -> {
            val firstAction = first as dw.a_2
            val secondAction = second as dw.a_2
            val thirdAction = third as dw.a_2
            val item = p0 as sq.u_2
            // Only the three sq subtypes are accepted; any other item throws
            // NoWhenBranchMatchedException and no action runs.
            when (item) {
                is sq.s_2 -> firstAction.invoke()
                is sq.r_2 -> secondAction.invoke()
                is sq.t_2 -> thirdAction.invoke()
                else -> throw NoWhenBranchMatchedException()
            }
            Unit
        }
        5 -> {
            val onOptionSelected = first as (Any?) -> Any?
            val scope = second as CoroutineScope
            val nextAction = third as (Any?) -> Any?
            val option = p0 as sq.f_2
            // The selection callback runs before gz.e0_2.D is handed a k4_2 holding nextAction, so
            // the next action cannot start ahead of it.
            onOptionSelected.invoke(option)
            gz.e0_2.D(scope, null, null, k4_2(nextAction, null, 2), 3)
            Unit
        }
        6 -> {
            val viewModel = first as ss.y_2
            // A null registry owner throws NullPointerException here, before anything is
            // registered.
            val registryOwner = (second as i.i_2?)!!
            val callbacks = third as ss.o_2
            val arguments = viewModel.a
            val instantDebits = arguments.a
            val argument = arguments.m_2
            val launcher: wr.e_2
            // instantDebits selects the registry key, the viewModel handler that results are
            // routed to, and the argument order given to wr.e_2. The other path also adds a
            // configuration from fs.a_2.a(null).
            if (instantDebits) {
                val configuration = arguments.n
                val resultHandler = ss.n(
                    1, viewModel, ss.y_2::class.java, "handleInstantDebitsResult",
                    "handleInstantDebitsResult(Lcom/stripe/android/payments/bankaccount/navigation/CollectBankAccountForInstantDebitsResult;)V",
                    0, 2
                )
                val registration = registryOwner.activityResultRegistry
                    .d(
                        "CollectBankAccountForInstantDebitsLauncher", CollectBankAccountContract(),
                        com.selnonex.olopay.googlepay.b_2(resultHandler, 7)
                    )
                launcher = wr.e_2(registration, configuration, argument)
            } else {
                val resultHandler = ss.n(
                    1, viewModel, ss.y_2::class.java, "handleCollectBankAccountResult",
                    "handleCollectBankAccountResult(Lcom/stripe/android/payments/bankaccount/navigation/CollectBankAccountResultInternal;)V",
                    0, 3
                )
                val registration = registryOwner.activityResultRegistry
                    .d("CollectBankAccountLauncher", CollectBankAccountContract(), gs.o_2(resultHandler, 1))
                val configuration = fs.a_2.a(null)
                launcher = wr.e_2(registration, argument, configuration)
            }
            // The launcher is stored on the viewModel before a0.s0_2 runs with the callbacks.
            viewModel.E = launcher
            a0.s0_2(11, callbacks, viewModel)
        }
        7 -> {
            val mapper = first as oy.o_2
            val onResult = second as (Any?) -> Any?
            val listenerRef = third as Ref.ObjectRef<*>
            val list = p0 as List<*>
            val listener = listenerRef.element as x3.f0_2?
            val result: x3.a0_2 = mapper.a(list)
            // The mapped result is computed once. A listener held in listenerRef, if there is one,
            // receives it first, and onResult receives it after.
            if (listener != null) {
                listener.a(null, result)
            }
            onResult.invoke(result)
            Unit
        }
        8 -> {
            val context = first as Context
            val primaryDependency = second as bs.g_2
            val secondaryDependency = third as zo.e_2
            val environment = p0 as up.h_2
            // The flags and the jo.f_2 settings are fixed here; only the environment changes
            // between calls.
            up.d_2(
                context, environment, jo.f_2(false, jo.e_2.Min, false), true, true,
                primaryDependency, secondaryDependency
            )
        }
        9 -> {
            val entries = first as f2.s_2
            val entry = second as x6.k_2
            val owner = third as y6.m
            entries.add(entry)
            e2.e_2(owner, entry, entries, 3)
        }
        10 -> {
            val layoutResultState: w2_2 = first as s1.z0_2
            val text = second as s3.g_2
            val uriHandler = third as i3.x0_2
            val position = p0 as n2.b_2
            val layoutResult = layoutResultState.value as s3.p0_2?
            if (layoutResult != null) {
                val packedPosition = position.a
                val offset = layoutResult.b.g(packedPosition)
                val annotation = ov.s_2.M0(text.b(offset, offset)) as s3.e_2?
                if (annotation != null && annotation.d == "URL") {
                    uriHandler.a(annotation.a as String)
                }
            }
            Unit
        }
        else -> {
            val items = first as x0.c_2
            val context = second as Context
            val menuState = third as x0.g_2
            val menuScope = p0 as g0.d_2
            val list = items.a
            val size = (list as Collection<*>).size
            for (index in 0 until size) {
                val item = (list as List<*>)[index] as x0.b_2
                if (item is x0.d_2) {
                    val content = m1.i0_2(item, 25)
                    val icon = if (item.c == 0) {
                        null
                    } else {
                        a2.i_2(d5_2(item, 11), true, -1930700965)
                    }
                    g0.d_2.b(menuScope, content, icon, ye.c_2(5, item, menuState), 6)
                } else if (item is x0.h_2) {
                    // h_2 items are added only on SDK 28 and above; older devices skip them.
                    if (Build.VERSION.SDK_INT >= 28) {
                        z0.n.c(menuScope, context, item)
                    }
                } else if (item is x0.f_2) {
                    // f_2 items append g0.b_2.b to menuScope.a; items of any other type add
                    // nothing.
                    menuScope.a.add(g0.b_2.b)
                }
            }
            Unit
        }
    }
}
