/*
 * Maps an int kind to one of thirty no-argument functions, spread over the reward selection
 * screen, scan screen, splash screen, bottom sheet and button helpers, so one a_2 class can stand
 * for each of them. The kind is final and invoke takes no input, so each instance always calls the
 * same target and returns whatever that target returns.
 */
package com.mobile.potbelly.compose.rewardguidance.selected;

import com.mobile.potbelly.compose.scan.ComposableSingletons$ScanScreenKt;
import com.mobile.potbelly.compose.splash.ComposableSingletons$SplashScreenKt;
import com.mobile.potbelly.compose.ui.CustomBottomSheetKt;
import com.mobile.potbelly.compose.ui.buttons.ComposableSingletons$ClickableTextButtonKt;
import com.mobile.potbelly.compose.ui.buttons.ComposableSingletons$PotbellyFilledButtonKt;

import dw.a_2;

public final class RewardsProductSelectionSwitchFunction0 implements a_2 {
    // Selects which target the invocation dispatches to.
    public final int kind;

    /**
     * Any int is accepted. Values above 28 or below 0 are not rejected; they fall to the default
     * branch.
     */
    public RewardsProductSelectionSwitchFunction0(int i) {
        this.kind = i;
    }

    @Override // dw.a_2
    public final Object invoke() {
        // Cases 0 to 6 go to RewardsProductSelectionScreenKt, 7 to 12 to the scan screen
        // singletons, 13 to the splash singletons, 14 to 24 to CustomBottomSheetKt, 25 to the
        // clickable text button singletons, and 26 to 28 plus the default to the filled button
        // singletons.
        switch (this.kind) {
            case 0:
                return RewardsProductSelectionScreenKt.noOpSingleCategorySubmit();
            case 1:
                return RewardsProductSelectionScreenKt.noOpPreviewConfirm();
            case 2:
                return RewardsProductSelectionScreenKt.noOpSingleCategoryClose();
            case 3:
                return RewardsProductSelectionScreenKt.noOpSingleCategoryClear();
            case 4:
                return RewardsProductSelectionScreenKt.noOpPreviewSubmit();
            case 5:
                return RewardsProductSelectionScreenKt.noOpPreviewReset();
            case 6:
                return RewardsProductSelectionScreenKt.noOpPreviewDismiss();
            // Kinds 7 to 9 reach the authenticated functions and kinds 10 to 12 the
            // unauthenticated ones, so this numbering keeps the two groups apart.
            case 7:
                return ComposableSingletons$ScanScreenKt.authenticatedNoOp2();
            case 8:
                return ComposableSingletons$ScanScreenKt.authenticatedNoOp3();
            case 9:
                return ComposableSingletons$ScanScreenKt.authenticatedNoOp4();
            case 10:
                return ComposableSingletons$ScanScreenKt.unauthenticatedNoOp2();
            case 11:
                return ComposableSingletons$ScanScreenKt.unauthenticatedNoOp3();
            case 12:
                return ComposableSingletons$ScanScreenKt.unauthenticatedNoOp4();
            case 13:
                return ComposableSingletons$SplashScreenKt.emptyAction();
            case 14:
                return CustomBottomSheetKt.onCartPerkPreviewDefault();
            case 15:
                return CustomBottomSheetKt.onCartPerkPreviewAction();
            case 16:
                return CustomBottomSheetKt.onCartPerkPreviewDismiss();
            case 17:
                return CustomBottomSheetKt.onOfferPreviewClose();
            case 18:
                return CustomBottomSheetKt.onOfferPreviewSecondaryAction();
            case 19:
                return CustomBottomSheetKt.onOfferPreviewAction();
            case 20:
                return CustomBottomSheetKt.onOfferPreviewTertiaryAction();
            case 21:
                return CustomBottomSheetKt.onOfferAppliedPreviewAction();
            case 22:
                return CustomBottomSheetKt.onOfferAppliedPreviewClose();
            case 23:
                return CustomBottomSheetKt.onOfferAppliedPreviewPrimaryAction();
            case 24:
                return CustomBottomSheetKt.onOfferAppliedPreviewSecondaryAction();
            case 25:
                return ComposableSingletons$ClickableTextButtonKt.emptyContent();
            case 26:
                return ComposableSingletons$PotbellyFilledButtonKt.noopFilledStartPrimaryContent();
            case 27:
                return ComposableSingletons$PotbellyFilledButtonKt.noopBorderCutRightContent();
            case 28:
                return ComposableSingletons$PotbellyFilledButtonKt.noopBorderCutLeftContent();
            // The default covers 29 and every unlisted value, so kind 29, 30 or -1 all call
            // noopBorderEndContent. A new target needs its own explicit case placed before this
            // one, or its kind would land here.
            default:
                return ComposableSingletons$PotbellyFilledButtonKt.noopBorderEndContent();
        }
    }
}
