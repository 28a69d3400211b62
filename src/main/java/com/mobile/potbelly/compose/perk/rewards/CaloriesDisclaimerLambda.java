/*
 * One stateless Function2 serves 30 unrelated two-argument callbacks, chosen by the lambdaIndex
 * fixed at construction. Each invoke casts its two untyped arguments to the types the chosen
 * target needs and returns that target's result. Some branches take an n and a boxed Integer and
 * call composable content for previews, sheets, top bars, snackbars and app bars. Others build
 * list keys from an index and an item, or pass a Boolean flag with a billing account. A wrong
 * argument type throws ClassCastException, and a null Integer throws NullPointerException when
 * unboxed.
 */
package com.mobile.potbelly.compose.perk.rewards;

import app.entity.UserTransaction;

import com.mobile.potbelly.compose.perk.rewards.product.options.ComposableSingletons$RewardCustomizeInformationContainerKt;
import com.mobile.potbelly.compose.profile.history.CoinsHistoryScreenKt;
import com.mobile.potbelly.compose.profile.myaccount.ComposableSingletons$ChangePasswordModalBottomSheetKt;
import com.mobile.potbelly.compose.profile.myaccount.ComposableSingletons$ConfirmBiometricSignInModalBottomSheetKt;
import com.mobile.potbelly.compose.profile.myaccount.ComposableSingletons$MyAccountScreenKt;
import com.mobile.potbelly.compose.profile.payment.BillingAccountUIModel;
import com.mobile.potbelly.compose.profile.payment.PaymentMethodScreenKt;
import com.mobile.potbelly.compose.rewardguidance.ComposableSingletons$RewardGuidanceScreenKt;
import com.mobile.potbelly.compose.rewardguidance.selected.RewardsGuidanceProductCardData;
import com.mobile.potbelly.compose.rewardguidance.selected.RewardsMenuLayoutScreenKt;
import com.mobile.potbelly.compose.rewardguidance.selected.RewardsProductSelectionScreenKt;
import com.mobile.potbelly.compose.scan.ComposableSingletons$ScanScreenKt;
import com.mobile.potbelly.compose.ui.ComposableSingletons$CustomSnackbarKt;
import com.mobile.potbelly.compose.ui.ComposableSingletons$InternalAppBarKt;

import kotlin.jvm.functions.Function2;

import s1.n;

public final class CaloriesDisclaimerLambda implements Function2 {
    public final int lambdaIndex;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The index is not range-checked, so the caller must pair each index with arguments of the
        // shape that branch casts to.
        switch (this.lambdaIndex) {
            case 0:
                return ComposableSingletons$SingleSelectRewardProductCardKt.SingleSelectRewardProductPreview((n) obj, ((Integer) obj2).intValue());
            case 1:
                // Here the first argument is the position and the second the reward model, the
                // reverse of the n-then-int order used by the composable branches.
                return PerksRewardsScreenKt.availableRewardItem(((Integer) obj).intValue(), (AvailableRewardUIModel) obj2);
            case 2:
                return ComposableSingletons$RewardCustomizeInformationContainerKt.customizeInformationContent((n) obj, ((Integer) obj2).intValue());
            case 3:
                // The position comes first and the transaction second, the same order as case 1.
                return CoinsHistoryScreenKt.transactionKey(((Integer) obj).intValue(), (UserTransaction) obj2);
            case 4:
                return ComposableSingletons$ChangePasswordModalBottomSheetKt.changePasswordSheetContent((n) obj, ((Integer) obj2).intValue());
            case 5:
                return ComposableSingletons$ConfirmBiometricSignInModalBottomSheetKt.confirmBiometricSheetContent((n) obj, ((Integer) obj2).intValue());
            case 6:
                return ComposableSingletons$MyAccountScreenKt.myAccountTopBarContent((n) obj, ((Integer) obj2).intValue());
            case 7:
                return ComposableSingletons$MyAccountScreenKt.myAccountBodyContent((n) obj, ((Integer) obj2).intValue());
            case 8:
                // Cases 8 to 10 only cast the Boolean and never unbox it, so a null flag reaches
                // the payment function unchanged.
                return PaymentMethodScreenKt.selectBillingAccount((Boolean) obj, (BillingAccountUIModel) obj2);
            case 9:
                return PaymentMethodScreenKt.setDefaultBillingAccount((Boolean) obj, (BillingAccountUIModel) obj2);
            case 10:
                return PaymentMethodScreenKt.removeBillingAccount((Boolean) obj, (BillingAccountUIModel) obj2);
            case 11:
                return ComposableSingletons$RewardGuidanceScreenKt.rewardGuidanceContent((n) obj, ((Integer) obj2).intValue());
            case 12:
                // The order is reversed here: obj2 holds the position and obj the product data, so
                // a caller passing (index, item) fails with ClassCastException.
                return RewardsMenuLayoutScreenKt.storePageProductKey(((Integer) obj2).intValue(), (RewardsGuidanceProductCardData) obj);
            case 13:
                return RewardsMenuLayoutScreenKt.storePageSectionKey(((Integer) obj2).intValue(), (String) obj);
            case 14:
                // Unlike cases 12 and 15, this key function reads the position from the first
                // argument and the product from the second.
                return RewardsMenuLayoutScreenKt.storePageIndexedProductKey(((Integer) obj).intValue(), (RewardsGuidanceProductCardData) obj2);
            case 15:
                return RewardsMenuLayoutScreenKt.storePreviewPageProductKey(((Integer) obj2).intValue(), (RewardsGuidanceProductCardData) obj);
            case 16:
                return RewardsMenuLayoutScreenKt.storePreviewPageSectionKey(((Integer) obj2).intValue(), (String) obj);
            case 17:
                // Cases 17 to 20 all take the position from obj2 and the header, section or
                // product from obj.
                return RewardsProductSelectionScreenKt.productPreviewPageHeaderKey(((Integer) obj2).intValue(), (String) obj);
            case 18:
                return RewardsProductSelectionScreenKt.productPreviewPageProductKey(((Integer) obj2).intValue(), (RewardsGuidanceProductCardData) obj);
            case 19:
                return RewardsProductSelectionScreenKt.productPreviewPageSectionKey(((Integer) obj2).intValue(), (String) obj);
            case 20:
                return RewardsProductSelectionScreenKt.productSelectionProductKey(((Integer) obj2).intValue(), (RewardsGuidanceProductCardData) obj);
            case 21:
                return ComposableSingletons$ScanScreenKt.scanTopBarContent((n) obj, ((Integer) obj2).intValue());
            case 22:
                return ComposableSingletons$ScanScreenKt.scanBodyContent((n) obj, ((Integer) obj2).intValue());
            case 23:
                return ComposableSingletons$CustomSnackbarKt.snackbarMessageContent((n) obj, ((Integer) obj2).intValue());
            case 24:
                return ComposableSingletons$CustomSnackbarKt.snackbarActionContent((n) obj, ((Integer) obj2).intValue());
            case 25:
                return ComposableSingletons$CustomSnackbarKt.snackbarIconContent((n) obj, ((Integer) obj2).intValue());
            case 26:
                return ComposableSingletons$CustomSnackbarKt.snackbarDismissContent((n) obj, ((Integer) obj2).intValue());
            case 27:
                return ComposableSingletons$CustomSnackbarKt.snackbarPreviewContent((n) obj, ((Integer) obj2).intValue());
            case 28:
                return ComposableSingletons$InternalAppBarKt.appBarTitleContent((n) obj, ((Integer) obj2).intValue());
            // Index 29 and any value outside 0 to 28 reach this branch, so a bad index calls
            // appBarNavigationIconContent instead of failing.
            default:
                return ComposableSingletons$InternalAppBarKt.appBarNavigationIconContent((n) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * No bounds check; the index alone decides which target every later invoke calls.
     */
    public CaloriesDisclaimerLambda(int i) {
        this.lambdaIndex = i;
    }
}
