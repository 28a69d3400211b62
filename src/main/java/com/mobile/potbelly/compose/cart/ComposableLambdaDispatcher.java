/*
 * Packs the arguments of one of fifteen rendering calls into a single Function2 object, so the
 * call can be replayed later with two values supplied by the caller. Each instance stores a
 * functionId set by its constructor, two untyped object arguments and two ints. invoke switches on
 * functionId, casts the stored objects back to the types that branch expects, unboxes p2 to an int
 * and forwards everything to the matching static function. Every branch passes p1 through as an n
 * value, and any id not matched by cases 0 to 13 runs the default branch.
 */
package com.mobile.potbelly.compose.cart;

import com.mobile.potbelly.compose.cart.itemslist.CartItemKt;
import com.mobile.potbelly.compose.cart.model.CartItemUIModel;
import com.mobile.potbelly.compose.menu.categories.HandoffSummaryKt;
import com.mobile.potbelly.compose.menu.categories.HandoffSummaryState;
import com.mobile.potbelly.compose.menu.reorder.ReorderItemKt;
import com.mobile.potbelly.compose.menu.reorder.ReorderItemState;
import com.mobile.potbelly.compose.menu.reorder.model.MenuRecentOrderUIModel;
import com.mobile.potbelly.compose.order.details.LocationSummaryKt;
import com.mobile.potbelly.compose.order.details.LocationSummaryState;
import com.mobile.potbelly.compose.order.location.store.StoreDetailsScreenKt;
import com.mobile.potbelly.compose.order.tracking.progressbar.OrderTrackingProgressBarKt;
import com.mobile.potbelly.compose.order.tracking.progressbar.OrderTrackingProgressBarState;
import com.mobile.potbelly.compose.perk.rewards.PerksProductSelectionBottomSheetKt;
import com.mobile.potbelly.compose.perk.rewards.PerksProductSelectionState;
import com.mobile.potbelly.compose.profile.orderhistory.OrderHistoryScreenKt;
import com.mobile.potbelly.compose.profile.payment.BillingAccountUIModel;
import com.mobile.potbelly.compose.profile.payment.PaymentMethodScreenKt;
import com.mobile.potbelly.compose.rewardguidance.StepConfig;
import com.mobile.potbelly.compose.rewardguidance.selected.RewardsMenuLayoutScreenKt;
import com.mobile.potbelly.compose.rewardguidance.selected.RewardsProductSelectionState;
import com.mobile.potbelly.compose.utils.quantity.QuantityPickerKt;
import com.mobile.potbelly.compose.utils.quantity.QuantityPickerState;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import s1.n;

import z00.b_2;

public final class ComposableLambdaDispatcher implements Function2 {
    /**
     * Selects the branch of invoke. The first constructor always sets 13, the other three take it
     * from the caller, and any value outside 0 to 13, negatives included, runs the default branch.
     */
    public final int functionId;
    /**
     * Stored untyped, and each branch casts it to its own type. A mismatch between functionId and
     * the stored object therefore surfaces as a ClassCastException only when invoke runs, not at
     * construction.
     */
    public final Object firstArg;
    public final Object secondArg;
    /**
     * Forwarded to the target. In cases 12 and 13 its low bit is set with | 1 before it passes
     * through s1.z_2.K, while the default branch forwards it unchanged.
     */
    public final int changed;
    /**
     * Second int forwarded to the target. In the default branch this is the value that gets | 1
     * and s1.z_2.K, so the two ints swap roles there.
     */
    public final int changed1;

    /**
     * Fixes functionId at 13. The modifier goes into secondArg and the alignment into firstArg,
     * which is the order case 13 reads them back in.
     */
    public ComposableLambdaDispatcher(h2.q_2 modifier, f4.f_2 alignment, int changed, int changed1) {
        this.functionId = 13;
        this.secondArg = modifier;
        this.firstArg = alignment;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.functionId) {
            case 0: {
                CartErrorState cartErrorState = (CartErrorState) this.firstArg;
                h2.q_2 modifier = (h2.q_2) this.secondArg;
                n composer = (n) p1;
                int intValue = ((Integer) p2).intValue();
                return CartDrawerScreenKt.renderEmptyCart(cartErrorState, modifier, this.changed, this.changed1, composer, intValue);
            }
            case 1: {
                CartItemUIModel cartItemUIModel = (CartItemUIModel) this.firstArg;
                CartItemCallbacks cartItemCallbacks = (CartItemCallbacks) this.secondArg;
                n composer = (n) p1;
                int intValue = ((Integer) p2).intValue();
                // Here changed comes first, ahead of the model. Cases 0, 2 to 7 and 11 instead put
                // both stored objects before the two ints.
                return CartItemKt.cartItemWrapper(this.changed, cartItemUIModel, cartItemCallbacks, this.changed1, composer, intValue);
            }
            case 2: {
                HandoffSummaryState handoffSummaryState = (HandoffSummaryState) this.firstArg;
                h2.q_2 modifier = (h2.q_2) this.secondArg;
                n composer = (n) p1;
                int intValue = ((Integer) p2).intValue();
                return HandoffSummaryKt.handoffSummaryWrapper(handoffSummaryState, modifier, this.changed, this.changed1, composer, intValue);
            }
            case 3: {
                ReorderItemState reorderItemState = (ReorderItemState) this.firstArg;
                h2.q_2 modifier = (h2.q_2) this.secondArg;
                n composer = (n) p1;
                int intValue = ((Integer) p2).intValue();
                return ReorderItemKt.reorderItemWrapper(reorderItemState, modifier, this.changed, this.changed1, composer, intValue);
            }
            case 4: {
                LocationSummaryState state = (LocationSummaryState) this.firstArg;
                h2.q_2 modifier = (h2.q_2) this.secondArg;
                n composer = (n) p1;
                int intValue = ((Integer) p2).intValue();
                return LocationSummaryKt.updateLocationSummary(state, modifier, this.changed, this.changed1, composer, intValue);
            }
            case 5: {
                List provideServices = (List) this.firstArg;
                h2.q_2 modifier = (h2.q_2) this.secondArg;
                n composer = (n) p1;
                int intValue = ((Integer) p2).intValue();
                // provideServices is cast only to a raw List, so its element type is not checked
                // here and is left to the target.
                return StoreDetailsScreenKt.storeServicesWrapper(provideServices, modifier, this.changed, this.changed1, composer, intValue);
            }
            case 6: {
                OrderTrackingProgressBarState orderTrackingProgressBarState = (OrderTrackingProgressBarState) this.firstArg;
                h2.q_2 modifier = (h2.q_2) this.secondArg;
                n composer = (n) p1;
                int intValue = ((Integer) p2).intValue();
                return OrderTrackingProgressBarKt.orderTrackingProgressBarContent(orderTrackingProgressBarState, modifier, this.changed, this.changed1, composer, intValue);
            }
            case 7: {
                PerksProductSelectionState perksProductSelectionState = (PerksProductSelectionState) this.firstArg;
                h2.q_2 modifier = (h2.q_2) this.secondArg;
                n composer = (n) p1;
                int intValue = ((Integer) p2).intValue();
                return PerksProductSelectionBottomSheetKt.perksProductSelectionWrapper(perksProductSelectionState, modifier, this.changed, this.changed1, composer, intValue);
            }
            case 8: {
                MenuRecentOrderUIModel menuRecentOrderUIModel = (MenuRecentOrderUIModel) this.firstArg;
                Function1 function1 = (Function1) this.secondArg;
                n composer = (n) p1;
                int intValue = ((Integer) p2).intValue();
                // Argument order is changed, model, callback, changed1, then the two invoke
                // values, matching the int-first constructor layout.
                return OrderHistoryScreenKt.access$statusAndOderDetailsRowWrapper(this.changed, menuRecentOrderUIModel, function1, this.changed1, composer, intValue);
            }
            case 9: {
                BillingAccountUIModel billingAccountUIModel = (BillingAccountUIModel) this.firstArg;
                Function2 function2 = (Function2) this.secondArg;
                n composer = (n) p1;
                int intValue = ((Integer) p2).intValue();
                // changed sits between the model and the Function2 callback in this call, matching
                // the object-int-object constructor layout.
                return PaymentMethodScreenKt.billingAccountWrapper(billingAccountUIModel, this.changed, function2, this.changed1, composer, intValue);
            }
            case 10: {
                RewardsProductSelectionState state = (RewardsProductSelectionState) this.firstArg;
                StepConfig stepConfig = (StepConfig) this.secondArg;
                n composer = (n) p1;
                int intValue = ((Integer) p2).intValue();
                // Same object, int, object, int order as case 9, with the StepConfig taken from
                // secondArg.
                return RewardsMenuLayoutScreenKt.rewardsMenuLayoutScreenWrapper(state, this.changed, stepConfig, this.changed1, composer, intValue);
            }
            case 11: {
                QuantityPickerState quantityPickerState = (QuantityPickerState) this.firstArg;
                h2.q_2 modifier = (h2.q_2) this.secondArg;
                n composer = (n) p1;
                int intValue = ((Integer) p2).intValue();
                return QuantityPickerKt.quantityPickerWrapper(quantityPickerState, modifier, this.changed, this.changed1, composer, intValue);
            }
            case 12: {
                du.m state = (du.m) this.firstArg;
                a2.i_2 content = (a2.i_2) this.secondArg;
                n composer = (n) p1;
                // Worked example: with changed = 4, the value handed to s1.z_2.K is 4 | 1 = 5, and
                // an already odd value such as 7 stays 7. changed1 is passed unchanged as the last
                // argument.
                iq.a_2.a(state, content, composer, s1.z_2.K(this.changed | 1), this.changed1);
                return nv.a0_2.a;
            }
            case 13: {
                h2.q_2 modifier = (h2.q_2) this.secondArg;
                f4.f_2 alignment = (f4.f_2) this.firstArg;
                n composer = (n) p1;
                // Reads secondArg before firstArg because the 13-only constructor stored them in
                // that crossed order. The changed value is adjusted exactly as in case 12.
                ComposableBoxHelper.call(modifier, alignment, composer, s1.z_2.K(this.changed | 1), this.changed1);
                return nv.a0_2.a;
            }
            default: {
                jq.h0_2 value = (jq.h0_2) this.firstArg;
                h2.q_2 modifier = (h2.q_2) this.secondArg;
                n composer = (n) p1;
                // here changed1 carries the changed flags and changed is passed through as a plain argument
                int updatedChanged = s1.z_2.K(this.changed1 | 1);
                // changed goes in third position, as is, ahead of the n value, and the adjusted
                // changed1 goes last.
                a.a_2.e(value, modifier, this.changed, composer, updatedChanged);
                return nv.a0_2.a;
            }
        }
    }

    /**
     * Its parameter order (int, object, object, int, id) matches targets that take an int first,
     * like cases 1 and 8. The fields it fills are the same as in every other constructor.
     */
    public ComposableLambdaDispatcher(int changed, Object firstArg, Object secondArg, int changed1, int functionId) {
        this.functionId = functionId;
        this.changed = changed;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.changed1 = changed1;
    }

    /**
     * Its parameter order (object, int, object, int, id) matches the calls in cases 9 and 10.
     */
    public ComposableLambdaDispatcher(Object firstArg, int changed, Object secondArg, int changed1, int functionId) {
        this.functionId = functionId;
        this.firstArg = firstArg;
        this.changed = changed;
        this.secondArg = secondArg;
        this.changed1 = changed1;
    }

    /**
     * Its parameter order (both objects, then both ints, then the id) matches the call shape of
     * cases 0, 2 to 7, 11, 12 and the default.
     */
    public ComposableLambdaDispatcher(Object firstArg, Object secondArg, int changed, int changed1, int functionId) {
        this.functionId = functionId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.changed = changed;
        this.changed1 = changed1;
    }
}
