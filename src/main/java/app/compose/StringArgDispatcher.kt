/*
 * Wraps one fixed String and a kind number as a one-argument function that casts its argument to
 * the type the kind expects. It then passes that argument, with the String, to one handler. Kinds
 * 2 to 13 go to BrazeUser handlers, kind 18 goes to a payment card view, and the remaining helper
 * kinds go to methods in the imported screen Kt classes.
 */
package app.compose

import com.braze.BrazeUser
import com.braze.ui.UserJavascriptInterfaceBase
import com.braze.ui.actions.brazeactions.steps.AddToSubscriptionGroupStep
import com.braze.ui.actions.brazeactions.steps.RemoveFromSubscriptionGroupStep
import com.mobile.potbelly.compose.cart.LoyaltyCardKt
import com.mobile.potbelly.compose.cart.itemslist.CartItemKt
import com.mobile.potbelly.compose.checkout.addcredit.AddCreditScreenKt
import com.mobile.potbelly.compose.home.cta.OrderDetailsCTAKt
import com.mobile.potbelly.compose.home.cta.RecentOrderCTAKt
import com.mobile.potbelly.compose.menu.reorder.ReorderItemKt
import com.mobile.potbelly.compose.order.location.store.StoreDetailsScreenKt
import com.mobile.potbelly.compose.order.tracking.progressbar.OrderTrackingProgressBarKt
import com.mobile.potbelly.compose.perk.status.`ComposableSingletons$PerksStatusScreenKt`
import com.mobile.potbelly.compose.profile.myaccount.MyAccountScreenKt
import com.mobile.potbelly.compose.rewardguidance.RewardGuidanceHeaderKt
import com.selnonex.olopay.controls.PaymentCardDetailsMultiLineView

/**
 * Single-argument callback that forwards [value] to the handler selected by [kind].
 */
class StringArgDispatcher(
    val value: String,
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * The caller must pair each kind with a matching target, or the cast throws: a BrazeUser for
     * kinds 2 to 13, a PaymentCardDetailsMultiLineView for kind 18, and a p3.e0_2 for every other
     * kind, including null-free use.
     */
    override fun invoke(target: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = target as p3.e0_2
                // Only this kind converts value first, through z2.c_2.h0, and the result of
                // p3.b0_2.h is dropped.
                p3.b0_2.h(z2.c_2.h0(value), scope)
            }
            1 -> {
                val scope = target as p3.e0_2
                // The value is passed unchanged with bt.h_2.b, and any result is dropped.
                scope.a(bt.h_2.b, value)
            }
            // Kinds 2 to 11 each call a different UserJavascriptInterfaceBase method with the same
            // (value, user) arguments, so swapping two kind numbers changes which handler runs
            // without any compile error.
            2 -> return UserJavascriptInterfaceBase.D(
                value,
                target as BrazeUser,
            )
            3 -> return UserJavascriptInterfaceBase.u(
                value,
                target as BrazeUser,
            )
            4 -> return UserJavascriptInterfaceBase.x(
                value,
                target as BrazeUser,
            )
            5 -> return UserJavascriptInterfaceBase.k(
                value,
                target as BrazeUser,
            )
            6 -> return UserJavascriptInterfaceBase.r(
                value,
                target as BrazeUser,
            )
            7 -> return UserJavascriptInterfaceBase.z(
                value,
                target as BrazeUser,
            )
            8 -> return UserJavascriptInterfaceBase.G(
                value,
                target as BrazeUser,
            )
            9 -> return UserJavascriptInterfaceBase.c(
                value,
                target as BrazeUser,
            )
            10 -> return UserJavascriptInterfaceBase.B(
                value,
                target as BrazeUser,
            )
            11 -> return UserJavascriptInterfaceBase.n(
                value,
                target as BrazeUser,
            )
            // Kinds 12 and 13 differ only in the step class they call, AddToSubscriptionGroupStep
            // versus RemoveFromSubscriptionGroupStep.
            12 -> return AddToSubscriptionGroupStep.a(
                value,
                target as BrazeUser,
            )
            13 -> return RemoveFromSubscriptionGroupStep.a(
                value,
                target as BrazeUser,
            )
            14 -> return LoyaltyCardKt.setTooltipSemantics(
                value,
                target as p3.e0_2,
            )
            // CartItemKt serves kinds 15, 16 and 17, each through a separate method that takes the
            // same arguments.
            15 -> return CartItemKt.applyEditContentDescription(
                value,
                target as p3.e0_2,
            )
            16 -> return CartItemKt.applyContentDescription(
                value,
                target as p3.e0_2,
            )
            17 -> return CartItemKt.applyButtonContentDescription(
                value,
                target as p3.e0_2,
            )
            18 -> return AddCreditScreenKt.setCardNumberOnView(
                value,
                target as PaymentCardDetailsMultiLineView,
            )
            19 -> return OrderDetailsCTAKt.invokeTestTagSemantics(
                value,
                target as p3.e0_2,
            )
            20 -> return RecentOrderCTAKt.applyOrderTitleSemantics(
                value,
                target as p3.e0_2,
            )
            21 -> return RecentOrderCTAKt.applyTestTagSemantics(
                value,
                target as p3.e0_2,
            )
            22 -> return ReorderItemKt.applyIndexedTitleSemantics(
                value,
                target as p3.e0_2,
            )
            23 -> return ReorderItemKt.applyTitleSemantics(
                value,
                target as p3.e0_2,
            )
            24 -> return StoreDetailsScreenKt.applyTestTagSemantics(
                value,
                target as p3.e0_2,
            )
            25 -> return OrderTrackingProgressBarKt.checkboxTextSemantics(
                value,
                target as p3.e0_2,
            )
            26 -> return `ComposableSingletons$PerksStatusScreenKt`.setTextSemantics(
                value,
                target as p3.e0_2,
            )
            27 -> return MyAccountScreenKt.applySemanticsText(
                value,
                target as p3.e0_2,
            )
            // Kind 28 is the last numbered kind. Any kind outside 0 to 28, negative values
            // included, falls to stepCircleSemantics, so a kind number alone never causes a throw.
            28 -> return RewardGuidanceHeaderKt.rewardGuidanceHeaderSemantics(
                value,
                target as p3.e0_2,
            )
            else -> return RewardGuidanceHeaderKt.stepCircleSemantics(
                value,
                target as p3.e0_2,
            )
        }
        // Only kinds 0 and 1 reach this line; every other branch returns its handler's result.
        return Unit
    }
}
