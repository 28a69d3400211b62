/*
 * Routes one four-argument call to one of eleven behaviours, chosen by the integer kind fixed when
 * the object is built. Each branch casts the untyped arguments to the types its target needs and
 * returns that target's result, so arguments of the wrong type for the chosen kind fail at the
 * cast. Only kind 5 does its own work: it builds a payment-methods state and picks the selected
 * item itself. Any kind outside 0 to 9 builds an AuthHeader.
 */
package renmevan

import android.content.Context

import app.flow.ScopeOwner
import app.flow.ScopedResource

import app.paymentsheet.coroutines.DialogItemHolder

import app.payments.state.ActionHandler
import app.payments.state.CashSelection
import app.payments.state.GiftCardSelection
import app.payments.state.NoSelection
import app.payments.state.PendingSelection
import app.payments.state.SavedCardSelection
import app.payments.state.UnknownSelection
import app.payments.state.WalletSelection

import com.mobile.potbelly.compose.menu.product.ProductOptionGroupUIModel
import com.mobile.potbelly.compose.menu.product.ProductOptionsUIModel
import com.mobile.potbelly.compose.menu.product.onOptionSwapped
import com.mobile.potbelly.compose.menu.product.reviewComboScreenNoOp

import com.mobile.potbelly.compose.menu.product.options.twoStateGridRadioOption
import com.mobile.potbelly.compose.menu.product.options.twoStateSelectionOption

import com.mobile.potbelly.compose.utils.quantity.noOpOptionSelect

import com.mobile.potbelly.compose.utils.skeleton.recentOrderItemContent
import com.mobile.potbelly.compose.utils.skeleton.suggestionProductItemContent

import checkout.PaymentMethodsState

import kotlin.coroutines.CoroutineContext

import n0.c_2

import s1.n

import images.ImageLoader

import auth.AuthCredentials
import auth.AuthHeader

/**
 * Four-argument callback whose behaviour is chosen by [kind].
 */
class FunctionDispatcher(val kind: Int) : (Any?, Any?, Any?, Any?) -> Any? {

    /**
     * The cast to List<DialogItemHolder> checks only that arg1 is a List, so a list holding other
     * element types passes here and fails later when an element is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?): Any? = when (kind) {
        0 -> {
            // No-op draw callback.
            Unit
        }
        1 -> {
            // Kinds 1 and 7 share the Int-plus-three-Booleans shape and pass the arguments in
            // order.
            reviewComboScreenNoOp(arg1 as Int, arg2 as Boolean, arg3 as Boolean, arg4 as Boolean)
        }
        2 -> {
            // Kinds 2, 3 and 4 take the same group, two option models and a flag, and differ only
            // in the function they call.
            onOptionSwapped(arg1 as ProductOptionGroupUIModel, arg2 as ProductOptionsUIModel, arg3 as ProductOptionsUIModel, arg4 as Boolean)
        }
        3 -> {
            twoStateGridRadioOption(arg1 as ProductOptionGroupUIModel, arg2 as ProductOptionsUIModel, arg3 as ProductOptionsUIModel, arg4 as Boolean)
        }
        4 -> {
            twoStateSelectionOption(arg1 as ProductOptionGroupUIModel, arg2 as ProductOptionsUIModel, arg3 as ProductOptionsUIModel, arg4 as Boolean)
        }
        5 -> {
            val items = arg1 as List<DialogItemHolder>
            val action = arg2 as ActionHandler?
            val loading = arg3 as Boolean
            val canCancel = arg4 as Boolean
            // While loading, nothing is ever selected, whatever the action. Otherwise only a
            // saved-card action selects anything: with items whose ids are A and B and a saved
            // card with id B, the holder for B is chosen. With no match the result is null, and
            // with duplicate ids the first match wins.
            val selected = if (loading) null else when (action) {
                null, is WalletSelection, is CashSelection, NoSelection,
                is GiftCardSelection, is UnknownSelection, is PendingSelection -> null
                is SavedCardSelection -> items.firstOrNull { it.paymentMethod.id == action.paymentMethod.id }
            }
            PaymentMethodsState(items, selected, loading, canCancel)
        }
        6 -> {
            ScopedResource(arg1 as CoroutineContext, arg2 as Context, arg3 as ScopeOwner, arg4 as ImageLoader)
        }
        7 -> {
            noOpOptionSelect(arg1 as Int, arg2 as Boolean, arg3 as Boolean, arg4 as Boolean)
        }
        8 -> {
            // Kinds 8 and 9 swap the first two arguments, so the caller's arg2 becomes the Int and
            // arg1 the c_2.
            recentOrderItemContent(arg2 as Int, arg1 as c_2, arg3 as n, arg4 as Int) as Any?
        }
        9 -> {
            suggestionProductItemContent(arg2 as Int, arg1 as c_2, arg3 as n, arg4 as Int) as Any?
        }
        else -> {
            // This branch catches every other kind, negatives included. The arguments are
            // reordered, and arg1 must be non-null or the cast to String fails.
            AuthHeader(arg4 as AuthCredentials?, arg2 as String?, arg1 as String, arg3 as String?)
        }
    }
}
