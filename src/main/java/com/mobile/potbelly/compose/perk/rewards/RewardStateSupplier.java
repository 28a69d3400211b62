/*
 * A no-argument callback whose only state is lambdaIndex. Each invoke calls one of 30
 * parameterless functions and returns that function's result. Indices 0 to 18 call
 * PerksRewardsScreenKt actions. Higher indices reach reward scan, perks status, coins history,
 * change-password, biometric sign-in and my-account code. Since nothing else is captured, any two
 * instances with the same index behave the same.
 */
package com.mobile.potbelly.compose.perk.rewards;

import com.mobile.potbelly.compose.perk.status.PerksStatusScreenKt;
import com.mobile.potbelly.compose.profile.history.CoinsHistoryState;
import com.mobile.potbelly.compose.profile.myaccount.ChangePasswordFormState;
import com.mobile.potbelly.compose.profile.myaccount.ChangePasswordModalBottomSheetKt;
import com.mobile.potbelly.compose.profile.myaccount.ConfirmBiometricFormState;
import com.mobile.potbelly.compose.profile.myaccount.ConfirmBiometricSignInModalBottomSheetKt;
import com.mobile.potbelly.compose.profile.myaccount.MyAccountScreenKt;

public final class RewardStateSupplier implements dw.a_2 {
    public final int lambdaIndex;

    @Override // dw.a_2
    public final Object invoke() {
        // No bounds check happens before dispatch, so the index must be picked from the values
        // listed here.
        switch (this.lambdaIndex) {
            case 0:
                return PerksRewardsScreenKt.cardContentClickAction();
            case 1:
                return PerksRewardsScreenKt.loadingContentAction();
            case 2:
                return PerksRewardsScreenKt.unauthorizedContentPrimaryAction();
            case 3:
                return PerksRewardsScreenKt.unauthorizedContentSecondaryAction();
            case 4:
                return PerksRewardsScreenKt.authorizedContentPrimaryAction();
            case 5:
                return PerksRewardsScreenKt.authorizedContentSecondaryAction();
            case 6:
                return PerksRewardsScreenKt.cardContentAction();
            case 7:
                return PerksRewardsScreenKt.stateContentRetryAction();
            case 8:
                return PerksRewardsScreenKt.stateContentRefreshAction();
            case 9:
                return PerksRewardsScreenKt.stateContentSignInAction();
            case 10:
                return PerksRewardsScreenKt.stateContentJoinAction();
            case 11:
                return PerksRewardsScreenKt.stateContentHistoryAction();
            case 12:
                return PerksRewardsScreenKt.previewPrimaryAction();
            case 13:
                return PerksRewardsScreenKt.previewSecondaryAction();
            case 14:
                return PerksRewardsScreenKt.previewDismissAction();
            case 15:
                return PerksRewardsScreenKt.authorizedContentHistoryAction();
            case 16:
                return PerksRewardsScreenKt.authorizedContentDismissAction();
            case 17:
                return PerksRewardsScreenKt.authorizedContentBPrimaryAction();
            case 18:
                return PerksRewardsScreenKt.authorizedContentBDismissAction();
            case 19:
                // From index 19 on, the targets leave PerksRewardsScreenKt for other screens and
                // state classes.
                return RewardScanBottomSheetKt.rewardScanBottomSheetAction();
            case 20:
                return PerksStatusScreenKt.perksStatusPreviewNoop();
            case 21:
                // Cases 21, 22 and 25 call static methods on form or history state classes rather
                // than screen functions.
                return CoinsHistoryState.defaultAction();
            case 22:
                return ChangePasswordFormState.defaultAction();
            case 23:
                return ChangePasswordModalBottomSheetKt.emptyConfirmAction();
            case 24:
                return ChangePasswordModalBottomSheetKt.emptyDismissAction();
            case 25:
                return ConfirmBiometricFormState.noOpAction();
            case 26:
                return ConfirmBiometricSignInModalBottomSheetKt.noOpPreviewCallback();
            case 27:
                return ConfirmBiometricSignInModalBottomSheetKt.noOpPreviewAction();
            case 28:
                // Index 28 is the only branch here whose target name describes building a value
                // instead of an action.
                return MyAccountScreenKt.createBiometricsToggleState();
            // Index 29 and every value outside 0 to 28 end here, so an out-of-range index calls
            // ignoreFormAction instead of throwing.
            default:
                return MyAccountScreenKt.ignoreFormAction();
        }
    }

    /**
     * Storing only the index means any instance can be reused wherever that same callback is
     * needed.
     */
    public RewardStateSupplier(int i) {
        this.lambdaIndex = i;
    }
}
