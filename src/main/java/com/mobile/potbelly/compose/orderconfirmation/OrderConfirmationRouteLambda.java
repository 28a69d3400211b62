/*
 * Maps a classId to one of thirty restart functions across the order confirmation, Flybuy, perks
 * offers, rewards, status, coins history, account, order history, receipt and payment method
 * screens. Each function receives the same three values: the stored changed int, the first invoke
 * argument cast to n, and the second argument unboxed from Integer. Both fields are final, so an
 * instance keeps calling the same function with the same stored int for its whole life.
 */
package com.mobile.potbelly.compose.orderconfirmation;

import com.mobile.potbelly.compose.perk.offers.PerksOffersScreenKt;
import com.mobile.potbelly.compose.perk.offers.RedeemOffersBottomSheetKt;
import com.mobile.potbelly.compose.perk.rewards.PerksRewardsScreenKt;
import com.mobile.potbelly.compose.perk.rewards.RewardScanBottomSheetKt;
import com.mobile.potbelly.compose.perk.rewards.SingleSelectRewardProductCardKt;
import com.mobile.potbelly.compose.perk.status.PerksStatusScreenKt;
import com.mobile.potbelly.compose.profile.history.CoinsHistoryScreenKt;
import com.mobile.potbelly.compose.profile.myaccount.ChangePasswordModalBottomSheetKt;
import com.mobile.potbelly.compose.profile.myaccount.ConfirmBiometricSignInModalBottomSheetKt;
import com.mobile.potbelly.compose.profile.myaccount.MyAccountScreenKt;
import com.mobile.potbelly.compose.profile.orderhistory.OrderHistoryScreenKt;
import com.mobile.potbelly.compose.profile.orderhistory.receipt.ReceiptScreenKt;
import com.mobile.potbelly.compose.profile.payment.PaymentMethodScreenKt;

import kotlin.jvm.functions.Function2;

import s1.n;

public final class OrderConfirmationRouteLambda implements Function2 {
    // Selects which lambda body invoke() runs.
    public final int classId;

    /**
     * Passed unchanged as the first argument of every branch; invoke neither masks it nor combines
     * it with the int it receives.
     */
    public final int changed;

    public OrderConfirmationRouteLambda(int changed, int classId) {
        this.classId = classId;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Unboxed once before the switch, so for every id a null second argument throws
        // NullPointerException and a non-Integer one throws ClassCastException before any restart
        // function runs.
        int intValue = ((Integer) changedArg).intValue();
        switch (this.classId) {
            // Ids 0 to 3 cover the Flybuy and order confirmation screens. The cast to n happens
            // inside each branch's call, so the first argument is checked only after a branch is
            // chosen.
            case 0:
                return OrderConfirmationFlybuyScreenKt.flybuyRestart(this.changed, (n) composerArg, intValue);
            case 1:
                return OrderConfirmationScreenKt.firstConfirmationRestart(this.changed, (n) composerArg, intValue);
            case 2:
                return OrderConfirmationScreenKt.secondConfirmationRestart(this.changed, (n) composerArg, intValue);
            case 3:
                return OrderConfirmationScreenKt.thirdConfirmationRestart(this.changed, (n) composerArg, intValue);
            // Ids 4 to 7 belong to the perks offers screen and its redeem bottom sheet.
            case 4:
                return PerksOffersScreenKt.firstOffersRestart(this.changed, (n) composerArg, intValue);
            case 5:
                return PerksOffersScreenKt.secondOffersRestart(this.changed, (n) composerArg, intValue);
            case 6:
                return PerksOffersScreenKt.thirdOffersRestart(this.changed, (n) composerArg, intValue);
            case 7:
                return RedeemOffersBottomSheetKt.redeemOffersRestart(this.changed, (n) composerArg, intValue);
            // Ids 8 to 13 belong to the rewards screen, its scan bottom sheet and the
            // single-select product card.
            case 8:
                return PerksRewardsScreenKt.firstRewardsRestart(this.changed, (n) composerArg, intValue);
            case 9:
                return PerksRewardsScreenKt.secondRewardsRestart(this.changed, (n) composerArg, intValue);
            case 10:
                return PerksRewardsScreenKt.thirdRewardsRestart(this.changed, (n) composerArg, intValue);
            case 11:
                return PerksRewardsScreenKt.fourthRewardsRestart(this.changed, (n) composerArg, intValue);
            case 12:
                return RewardScanBottomSheetKt.rewardScanRestart(this.changed, (n) composerArg, intValue);
            case 13:
                return SingleSelectRewardProductCardKt.rewardProductCardRestart(this.changed, (n) composerArg, intValue);
            // Ids 14 to 18 go to the perks status and coins history screens.
            case 14:
                return PerksStatusScreenKt.firstStatusRestart(this.changed, (n) composerArg, intValue);
            case 15:
                return PerksStatusScreenKt.secondStatusRestart(this.changed, (n) composerArg, intValue);
            case 16:
                return CoinsHistoryScreenKt.firstCoinsHistoryRestart(this.changed, (n) composerArg, intValue);
            case 17:
                return CoinsHistoryScreenKt.secondCoinsHistoryRestart(this.changed, (n) composerArg, intValue);
            case 18:
                return CoinsHistoryScreenKt.thirdCoinsHistoryRestart(this.changed, (n) composerArg, intValue);
            // Ids 19 to 22 go to the account bottom sheets and the my account screen.
            case 19:
                return ChangePasswordModalBottomSheetKt.changePasswordRestart(this.changed, (n) composerArg, intValue);
            case 20:
                return ConfirmBiometricSignInModalBottomSheetKt.biometricSignInRestart(this.changed, (n) composerArg, intValue);
            case 21:
                return MyAccountScreenKt.firstMyAccountRestart(this.changed, (n) composerArg, intValue);
            case 22:
                return MyAccountScreenKt.secondMyAccountRestart(this.changed, (n) composerArg, intValue);
            // Ids 23 to 26 go to order history and the receipt screen.
            case 23:
                return OrderHistoryScreenKt.firstOrderHistoryRestart(this.changed, (n) composerArg, intValue);
            case 24:
                return OrderHistoryScreenKt.secondOrderHistoryRestart(this.changed, (n) composerArg, intValue);
            case 25:
                return OrderHistoryScreenKt.thirdOrderHistoryRestart(this.changed, (n) composerArg, intValue);
            case 26:
                return ReceiptScreenKt.receiptRestart(this.changed, (n) composerArg, intValue);
            // Ids 27 onward go to the payment method screen.
            case 27:
                return PaymentMethodScreenKt.firstPaymentMethodRestart(this.changed, (n) composerArg, intValue);
            case 28:
                return PaymentMethodScreenKt.secondPaymentMethodRestart(this.changed, (n) composerArg, intValue);
            // A negative id, or one above 28, also lands here, so an id outside 0 to 28 calls the
            // third payment method restart rather than throwing.
            default:
                return PaymentMethodScreenKt.thirdPaymentMethodRestart(this.changed, (n) composerArg, intValue);
        }
    }
}
