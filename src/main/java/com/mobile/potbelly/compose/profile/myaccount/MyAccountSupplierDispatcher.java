/*
 * Dispatches a no-argument invoke to one of many click handlers or default-state factories, chosen
 * by caseIndex. The targets span the account, order history, receipt, payment method, reward
 * guidance, rewards menu and product selection screens. The object holds no state but caseIndex
 * and returns whatever the chosen call returns.
 */
package com.mobile.potbelly.compose.profile.myaccount;

import com.mobile.potbelly.compose.profile.orderhistory.OrderHistoryScreenKt;
import com.mobile.potbelly.compose.profile.orderhistory.receipt.ReceiptScreenKt;
import com.mobile.potbelly.compose.profile.payment.PaymentMethodScreenKt;
import com.mobile.potbelly.compose.rewardguidance.ComposableSingletons$RewardGuidanceScreenKt;
import com.mobile.potbelly.compose.rewardguidance.selected.RewardsMenuLayoutScreenKt;
import com.mobile.potbelly.compose.rewardguidance.selected.RewardsProductSelectionScreenKt;

import dw.a_2;

// Shared no-argument callback; caseIndex selects the screen function to call.
public final class MyAccountSupplierDispatcher implements a_2 {
    /**
     * Valid values run 0–28 with a catch-all, grouped by target: 0–4 account actions, 5–8
     * MyAccountState defaults, 9–12 order history, 13 receipt, 14 payment, 15–16 reward guidance,
     * 17–26 rewards menu, and 27 and up product selection.
     */
    public final int caseIndex;

    public MyAccountSupplierDispatcher(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return MyAccountScreenKt.onBackClick();
            case 1:
                return MyAccountScreenKt.onSaveClick();
            case 2:
                return MyAccountScreenKt.onSignOutClick();
            case 3:
                return MyAccountScreenKt.onChangePasswordClick();
            case 4:
                return MyAccountScreenKt.onDeleteAccountClick();
            // Cases 5 to 8 return MyAccountState's default form, error, dialog and loading values
            // instead of handling a click, so an instance with one of these indexes acts as a
            // supplier of initial state.
            case 5:
                return MyAccountState.defaultFormState();
            case 6:
                return MyAccountState.defaultErrorState();
            case 7:
                return MyAccountState.defaultDialogState();
            case 8:
                return MyAccountState.defaultLoadingState();
            case 9:
                return OrderHistoryScreenKt.onBackClick();
            case 10:
                return OrderHistoryScreenKt.onStartOrderClick();
            case 11:
                return OrderHistoryScreenKt.onRetryClick();
            case 12:
                return OrderHistoryScreenKt.onRefresh();
            case 13:
                return ReceiptScreenKt.onCloseClick();
            case 14:
                return PaymentMethodScreenKt.onAddPaymentClick();
            // Both reward guidance handlers live in ComposableSingletons$RewardGuidanceScreenKt,
            // not RewardGuidanceScreenKt.
            case 15:
                return ComposableSingletons$RewardGuidanceScreenKt.onBackClick();
            case 16:
                return ComposableSingletons$RewardGuidanceScreenKt.onContinueClick();
            case 17:
                return RewardsMenuLayoutScreenKt.onBackClick();
            case 18:
                return RewardsMenuLayoutScreenKt.onCloseClick();
            case 19:
                return RewardsMenuLayoutScreenKt.onInfoClick();
            case 20:
                return RewardsMenuLayoutScreenKt.onCategoryClick();
            case 21:
                return RewardsMenuLayoutScreenKt.onViewBagClick();
            case 22:
                return RewardsMenuLayoutScreenKt.onCheckoutClick();
            case 23:
                return RewardsMenuLayoutScreenKt.onRedeemClick();
            case 24:
                return RewardsMenuLayoutScreenKt.onCancelClick();
            case 25:
                return RewardsMenuLayoutScreenKt.onConfirmClick();
            case 26:
                return RewardsMenuLayoutScreenKt.onDismissDialog();
            case 27:
                return RewardsProductSelectionScreenKt.onBackClick();
            case 28:
                return RewardsProductSelectionScreenKt.onAddClick();
            // Reached by 29 and by any other index, even a negative one, so a mistyped index runs
            // onCustomizeClick instead of failing.
            default:
                return RewardsProductSelectionScreenKt.onCustomizeClick();
        }
    }
}
