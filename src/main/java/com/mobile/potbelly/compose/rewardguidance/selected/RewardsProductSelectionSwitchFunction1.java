/*
 * Maps an int kind to one of thirty one-argument functions from the reward selection screen, scan
 * screen, splash screen, bottom sheet, snackbar, app bar and button helpers. The single argument
 * is converted according to the kind: some branches cast it to String, some unbox it from Integer
 * and some cast it to e0_2. A caller must therefore pass the type its kind expects, or invoke
 * throws ClassCastException before any target runs.
 */
package com.mobile.potbelly.compose.rewardguidance.selected;

import com.mobile.potbelly.compose.scan.ScanScreenKt;
import com.mobile.potbelly.compose.splash.SplashScreenKt;
import com.mobile.potbelly.compose.ui.CustomBottomSheetKt;
import com.mobile.potbelly.compose.ui.CustomSnackbarKt;
import com.mobile.potbelly.compose.ui.InternalAppBarKt;
import com.mobile.potbelly.compose.ui.buttons.ClickableTextButtonKt;
import com.mobile.potbelly.compose.ui.buttons.ComposableSingletons$RoundedSingleSelectHollowSegmentedButtonKt;
import com.mobile.potbelly.compose.ui.buttons.ComposableSingletons$RoundedSingleSelectSegmentedButtonKt;

import kotlin.jvm.functions.Function1;

import p3.e0_2;

public final class RewardsProductSelectionSwitchFunction1 implements Function1 {
    // Selects which target the invocation dispatches to.
    public final int kind;

    /**
     * No range check is made; any value outside 0 to 28 reaches the default branch.
     */
    public RewardsProductSelectionSwitchFunction1(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // String is expected by kinds 0, 2, 3, 4, 6, 8, 9 and 14; Integer by 1, 5, 7, 10, 26, 27,
        // 28 and the default; and e0_2 by 11 to 13 and 15 to 25.
        switch (this.kind) {
            case 0:
                return RewardsProductSelectionScreenKt.ignorePreviewValue((String) obj);
            case 1:
                // Unboxing a null argument throws NullPointerException, whereas the String and
                // e0_2 casts let null through to the target.
                int intValue = ((Integer) obj).intValue();
                return RewardsProductSelectionScreenKt.ignorePreviewPosition(intValue);
            case 2:
                return RewardsProductSelectionScreenKt.ignoreSingleCategoryText((String) obj);
            case 3:
                return RewardsProductSelectionScreenKt.ignoreSingleCategoryValue((String) obj);
            case 4:
                return RewardsProductSelectionScreenKt.ignoreSingleCategoryLabel((String) obj);
            case 5:
                int intValue2 = ((Integer) obj).intValue();
                return RewardsProductSelectionScreenKt.ignoreSingleCategoryIndex(intValue2);
            case 6:
                return RewardsProductSelectionScreenKt.ignoreSingleCategoryInput((String) obj);
            case 7:
                int intValue3 = ((Integer) obj).intValue();
                return RewardsProductSelectionScreenKt.ignoreSingleCategoryPosition(intValue3);
            case 8:
                return RewardsProductSelectionScreenKt.ignorePreviewInput((String) obj);
            case 9:
                return RewardsProductSelectionScreenKt.ignorePreviewLabel((String) obj);
            case 10:
                int intValue4 = ((Integer) obj).intValue();
                return RewardsProductSelectionScreenKt.ignorePreviewIndex(intValue4);
            case 11:
                // Kinds 11 to 13 forward an e0_2 to ScanScreenKt, while kind 14 in the same group
                // switches back to a String argument.
                return ScanScreenKt.authPerksSemantics((e0_2) obj);
            case 12:
                return ScanScreenKt.perksHeaderSemantics((e0_2) obj);
            case 13:
                return ScanScreenKt.guestPerksSemantics((e0_2) obj);
            case 14:
                return ScanScreenKt.ignoreQrCodeText((String) obj);
            case 15:
                // Kinds 15 to 25 all take an e0_2 and are split across SplashScreenKt,
                // CustomBottomSheetKt, CustomSnackbarKt, InternalAppBarKt and
                // ClickableTextButtonKt.
                return SplashScreenKt.splashLoadingPlaceholderSemantics((e0_2) obj);
            case 16:
                return CustomBottomSheetKt.applyUseCoinsLabelSemantics((e0_2) obj);
            case 17:
                return CustomBottomSheetKt.applyCloseIconSemantics((e0_2) obj);
            case 18:
                return CustomBottomSheetKt.applyUseCoinsSemantics((e0_2) obj);
            case 19:
                return CustomSnackbarKt.applyContainerSemantics((e0_2) obj);
            case 20:
                return CustomSnackbarKt.containerSemanticsNoOp((e0_2) obj);
            case 21:
                return InternalAppBarKt.applyButtonSemantics((e0_2) obj);
            case 22:
                return InternalAppBarKt.applyTitleSemantics((e0_2) obj);
            case 23:
                return ClickableTextButtonKt.LargerClickableTextWithLeftIconButtonSemanticsMarker((e0_2) obj);
            case 24:
                return ClickableTextButtonKt.ClickableTextButtonSemantics((e0_2) obj);
            case 25:
                return ClickableTextButtonKt.LargerClickableTextWithIconButtonSemanticsMarker((e0_2) obj);
            // The kinds do not follow the order of the names: 26 calls the Index1 function, 27 the
            // Index2 function and 28 the Index0 function.
            case 26:
                int intValue5 = ((Integer) obj).intValue();
                return ComposableSingletons$RoundedSingleSelectHollowSegmentedButtonKt.noopHollowSegmentedIndex1Content(intValue5);
            case 27:
                int intValue6 = ((Integer) obj).intValue();
                return ComposableSingletons$RoundedSingleSelectHollowSegmentedButtonKt.noopHollowSegmentedIndex2Content(intValue6);
            case 28:
                int intValue7 = ((Integer) obj).intValue();
                return ComposableSingletons$RoundedSingleSelectHollowSegmentedButtonKt.noopHollowSegmentedIndex0Content(intValue7);
            // The default is the only branch to the non-hollow segmented helper, and it also
            // catches 29 and every unlisted kind. For example, kind 40 with Integer 2 calls
            // noopSegmentedIndex0Content(2).
            default:
                int intValue8 = ((Integer) obj).intValue();
                return ComposableSingletons$RoundedSingleSelectSegmentedButtonKt.noopSegmentedIndex0Content(intValue8);
        }
    }
}
