/*
 * Routes a single argument to one of thirty one-argument functions spread over the order history,
 * receipt, payment method, reward guidance, rewards menu layout and product selection screens. The
 * int given to the constructor fixes the target for the object's lifetime. invoke casts the
 * argument to the type that target takes and returns whatever the target returns.
 */
package com.mobile.potbelly.compose.profile.orderhistory;

import com.mobile.potbelly.compose.menu.reorder.model.MenuRecentOrderUIModel;
import com.mobile.potbelly.compose.profile.orderhistory.receipt.ReceiptScreenKt;
import com.mobile.potbelly.compose.profile.payment.PaymentMethodScreenKt;
import com.mobile.potbelly.compose.rewardguidance.ComposableSingletons$RewardGuidanceScreenKt;
import com.mobile.potbelly.compose.rewardguidance.RewardGuidanceUIModel;
import com.mobile.potbelly.compose.rewardguidance.selected.RewardsMenuLayoutScreenKt;
import com.mobile.potbelly.compose.rewardguidance.selected.RewardsProductSelectionScreenKt;

import app.entity.n;

import k4.r_2;

import kotlin.jvm.functions.Function1;

import p3.e0_2;

/**
 * Each instance holds only its selector, so one class serves every kind. The caller must pass an
 * argument whose runtime type matches the chosen case, or invoke throws ClassCastException.
 */
public final class OrderHistoryDispatchFunction implements Function1 {

    // selects which function is invoked
    public final int kind;

    /**
     * The selector is stored once and not checked; out-of-range values are not rejected but reach
     * the default branch.
     */
    public OrderHistoryDispatchFunction(int n) {

        this.kind = n;
    }

    @Override
    public final Object invoke(Object obj) {

        // Cases 0 and 1 take a MenuRecentOrderUIModel for order history. Cases 2 to 8 go to
        // ReceiptScreenKt: 4 takes r_2, 7 takes n, 8 takes a MenuRecentOrderUIModel, and the rest
        // take e0_2.
        switch (kind) {
            case 0:
                return OrderHistoryScreenKt
                        .orderHistoryPreviewSecondAction((MenuRecentOrderUIModel) obj);
            case 1:
                return OrderHistoryScreenKt
                        .orderHistoryPreviewFourthAction((MenuRecentOrderUIModel) obj);
            case 2:
                return ReceiptScreenKt
                        .emptyItemRowSemantics((e0_2) obj);
            case 3:
                return ReceiptScreenKt
                        .emptyPaymentRowSemantics((e0_2) obj);
            case 4:
                return ReceiptScreenKt
                        .defineReceiptConstraints((r_2) obj);
            case 5:
                return ReceiptScreenKt
                        .applyChoicesSemantics((e0_2) obj);
            case 6:
                return ReceiptScreenKt
                        .emptyOrderReceiptSemantics((e0_2) obj);
            case 7:
                return ReceiptScreenKt
                        .ignorePreviewReceipt((n) obj);
            case 8:
                return ReceiptScreenKt
                        .ignorePreviewRecentOrder((MenuRecentOrderUIModel) obj);
            // Cases 9 to 15 all cast to e0_2 and call PaymentMethodScreenKt; 16 alone takes a
            // RewardGuidanceUIModel.MenuProduct.
            case 9:
                return PaymentMethodScreenKt
                        .invokeOopsErrorSemantics((e0_2) obj);
            case 10:
                return PaymentMethodScreenKt
                        .invokeBillingAccountScreenSemantics((e0_2) obj);
            case 11:
                return PaymentMethodScreenKt
                        .invokeEmptyStateSemantics((e0_2) obj);
            case 12:
                return PaymentMethodScreenKt
                        .invokeEmptyStateClearSemantics((e0_2) obj);
            case 13:
                return PaymentMethodScreenKt
                        .invokeItemSemantics((e0_2) obj);
            case 14:
                return PaymentMethodScreenKt
                        .invokeBillingAccountItemSemantics((e0_2) obj);
            case 15:
                return PaymentMethodScreenKt
                        .invokeErrorMessageSemantics((e0_2) obj);
            case 16:
                return ComposableSingletons$RewardGuidanceScreenKt
                        .menuProductAction((RewardGuidanceUIModel.MenuProduct) obj);
            // Cases 17 to 28 call RewardsMenuLayoutScreenKt and take a String or an Integer
            // depending on the case: 18, 20, 24 and 26 take Integer, the others String. For
            // example, kind 24 given a String fails the cast.
            case 17:
                return RewardsMenuLayoutScreenKt
                        .categoryTextAction((String) obj);
            case 18:
                return RewardsMenuLayoutScreenKt
                        .singleCategoryIntActionU((Integer) obj);
            case 19:
                return RewardsMenuLayoutScreenKt
                        .singleCategoryTextActionB((String) obj);
            case 20:
                return RewardsMenuLayoutScreenKt
                        .singleCategoryIntAction((Integer) obj);
            case 21:
                return RewardsMenuLayoutScreenKt
                        .previewTextActionJ((String) obj);
            case 22:
                return RewardsMenuLayoutScreenKt
                        .productPreviewTextAction((String) obj);
            case 23:
                return RewardsMenuLayoutScreenKt
                        .previewTextActionQ((String) obj);
            case 24:
                return RewardsMenuLayoutScreenKt
                        .previewIntActionE((Integer) obj);
            case 25:
                return RewardsMenuLayoutScreenKt
                        .previewTextActionO((String) obj);
            case 26:
                return RewardsMenuLayoutScreenKt
                        .previewIntAction((Integer) obj);
            case 27:
                return RewardsMenuLayoutScreenKt
                        .singleCategoryTextActionS((String) obj);
            case 28:
                return RewardsMenuLayoutScreenKt
                        .singleCategoryTextActionG((String) obj);
            // Any kind not listed, such as 29 or -1, ends here, and the argument must be a String
            // for ignorePreviewText.
            default:
                return RewardsProductSelectionScreenKt
                        .ignorePreviewText((String) obj);
        }
    }
}
