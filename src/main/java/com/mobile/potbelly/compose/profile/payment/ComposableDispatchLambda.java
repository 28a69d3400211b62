/*
 * Maps a selector to one of thirty functions across the payment method, reward guidance, rewards
 * menu, product selection, scan, splash, bottom sheet, snackbar and button files. Every target
 * takes the same three arguments: the stored index, the first invoke argument cast to n, and the
 * second unboxed from Integer, so one class can stand in for all of them. The constructor fixes
 * both ints; invoke only branches and forwards, returning the target's result.
 */
package com.mobile.potbelly.compose.profile.payment;

import com.mobile.potbelly.compose.rewardguidance.RewardGuidanceHeaderKt;
import com.mobile.potbelly.compose.rewardguidance.RewardGuidanceScreenKt;
import com.mobile.potbelly.compose.rewardguidance.selected.RewardsMenuLayoutScreenKt;
import com.mobile.potbelly.compose.rewardguidance.selected.RewardsProductSelectionScreenKt;
import com.mobile.potbelly.compose.scan.ScanScreenKt;
import com.mobile.potbelly.compose.splash.SplashScreenKt;
import com.mobile.potbelly.compose.ui.CustomBottomSheetKt;
import com.mobile.potbelly.compose.ui.CustomSnackbarKt;
import com.mobile.potbelly.compose.ui.buttons.ClickableTextButtonKt;
import com.mobile.potbelly.compose.ui.buttons.DropdownButtonWithImageKt;
import com.mobile.potbelly.compose.ui.buttons.IconTextToggleButtonKt;

import kotlin.jvm.functions.Function2;

import s1.n;

/**
 * Behaviour depends only on the two ints set at construction, since invoke reads no other field.
 * Two instances built with equal ints call the same function with the same index.
 */
public final class ComposableDispatchLambda implements Function2 {

    // selects which composable is invoked
    public final int kind;

    /**
     * Forwarded unchanged as the first argument of whichever function kind selects.
     */
    public final int index;

    /**
     * The argument order is easy to swap: the first int becomes index and the second becomes kind.
     * So new ComposableDispatchLambda(5, 13) calls perksHeaderSection with index 5.
     */
    public ComposableDispatchLambda(int i, int n) {

        this.kind = n;
        this.index = i;
    }

    @Override
    public final Object invoke(Object object, Object integerValue) {

        // Both locals are reassigned in each case with identical casts. A first argument that is
        // not an n, or a second that is not an Integer, throws ClassCastException; a null second
        // argument throws NullPointerException on unboxing.
        int intValue;
        n composer;
        // Adding a target means adding a case before default. The case numbers must match what
        // callers pass, since nothing else ties a number to a function.
        switch (kind) {
            // Cases 0 to 4 go to PaymentMethodScreenKt, the only targets here that come from this
            // class's own package.
            case 0:
                intValue = (Integer) integerValue;
                composer = (n) object;
                return PaymentMethodScreenKt
                        .invokeVisaDefaultPreview(index, composer, intValue);
            case 1:
                intValue = (Integer) integerValue;
                composer = (n) object;
                return PaymentMethodScreenKt
                        .invokeBillingAccountItemDefaultPreview(index, composer, intValue);
            case 2:
                intValue = (Integer) integerValue;
                composer = (n) object;
                return PaymentMethodScreenKt
                        .invokeErrorMessageContainerPreview(index, composer, intValue);
            case 3:
                intValue = (Integer) integerValue;
                composer = (n) object;
                return PaymentMethodScreenKt
                        .invokeEmptyStatePreview(index, composer, intValue);
            case 4:
                intValue = (Integer) integerValue;
                composer = (n) object;
                return PaymentMethodScreenKt
                        .invokeBillingAccountItemPreview(index, composer, intValue);
            // Cases 5 to 7 go to RewardGuidanceHeaderKt, and case 8 goes to
            // RewardGuidanceScreenKt.
            case 5:
                intValue = (Integer) integerValue;
                composer = (n) object;
                return RewardGuidanceHeaderKt
                        .previewOneSimpleItem(index, composer, intValue);
            case 6:
                intValue = (Integer) integerValue;
                composer = (n) object;
                return RewardGuidanceHeaderKt
                        .previewOneCustomizableItem(index, composer, intValue);
            case 7:
                intValue = (Integer) integerValue;
                composer = (n) object;
                return RewardGuidanceHeaderKt
                        .previewTwoCustomizableItems(index, composer, intValue);
            case 8:
                intValue = (Integer) integerValue;
                composer = (n) object;
                return RewardGuidanceScreenKt
                        .previewTwoCustomizableItemsWrapper(index, composer, intValue);
            // Cases 9 and 10 go to RewardsMenuLayoutScreenKt, and 11 and 12 go to
            // RewardsProductSelectionScreenKt.
            case 9:
                intValue = (Integer) integerValue;
                composer = (n) object;
                return RewardsMenuLayoutScreenKt
                        .singleCategoryPreviewWrapper(index, composer, intValue);
            case 10:
                intValue = (Integer) integerValue;
                composer = (n) object;
                return RewardsMenuLayoutScreenKt
                        .previewWrapperH(index, composer, intValue);
            case 11:
                intValue = (Integer) integerValue;
                composer = (n) object;
                return RewardsProductSelectionScreenKt
                        .renderSingleCategoryPreview(index, composer, intValue);
            case 12:
                intValue = (Integer) integerValue;
                composer = (n) object;
                return RewardsProductSelectionScreenKt
                        .renderPreview(index, composer, intValue);
            // Cases 13 to 15 go to ScanScreenKt; 13 is perksHeaderSection rather than a
            // preview-named function.
            case 13:
                intValue = (Integer) integerValue;
                composer = (n) object;
                return ScanScreenKt
                        .perksHeaderSection(index, composer, intValue);
            case 14:
                intValue = (Integer) integerValue;
                composer = (n) object;
                return ScanScreenKt
                        .scanGuestPreview(index, composer, intValue);
            case 15:
                intValue = (Integer) integerValue;
                composer = (n) object;
                return ScanScreenKt
                        .scanPreview(index, composer, intValue);
            // Cases 16 and 17 go to SplashScreenKt.
            case 16:
                intValue = (Integer) integerValue;
                composer = (n) object;
                return SplashScreenKt
                        .splashPreviewUpdate(index, composer, intValue);
            case 17:
                intValue = (Integer) integerValue;
                composer = (n) object;
                return SplashScreenKt
                        .splashLoadingPlaceholderScreenUpdate(index, composer, intValue);
            // Cases 18 to 20 go to CustomBottomSheetKt.
            case 18:
                intValue = (Integer) integerValue;
                composer = (n) object;
                return CustomBottomSheetKt
                        .cartPerkPreviewContent(index, composer, intValue);
            case 19:
                intValue = (Integer) integerValue;
                composer = (n) object;
                return CustomBottomSheetKt
                        .offerPreviewContent(index, composer, intValue);
            case 20:
                intValue = (Integer) integerValue;
                composer = (n) object;
                return CustomBottomSheetKt
                        .offerAppliedPreviewContent(index, composer, intValue);
            // Cases 21 to 25 go to CustomSnackbarKt, one per variant name.
            case 21:
                intValue = (Integer) integerValue;
                composer = (n) object;
                return CustomSnackbarKt
                        .invertedPreviewContent(index, composer, intValue);
            case 22:
                intValue = (Integer) integerValue;
                composer = (n) object;
                return CustomSnackbarKt
                        .noTitlePreviewContent(index, composer, intValue);
            case 23:
                intValue = (Integer) integerValue;
                composer = (n) object;
                return CustomSnackbarKt
                        .warningPreviewContent(index, composer, intValue);
            case 24:
                intValue = (Integer) integerValue;
                composer = (n) object;
                return CustomSnackbarKt
                        .errorPreviewContent(index, composer, intValue);
            case 25:
                intValue = (Integer) integerValue;
                composer = (n) object;
                return CustomSnackbarKt
                        .successPreviewContent(index, composer, intValue);
            // Cases 26 to 28 each go to a different button file: clickable text, dropdown with
            // image, and icon-text toggle.
            case 26:
                intValue = (Integer) integerValue;
                composer = (n) object;
                return ClickableTextButtonKt
                        .ClickableTextButtonPreviewContent(index, composer, intValue);
            case 27:
                intValue = (Integer) integerValue;
                composer = (n) object;
                return DropdownButtonWithImageKt
                        .invokeDropdownButtonWithImagePreview(index, composer, intValue);
            case 28:
                intValue = (Integer) integerValue;
                composer = (n) object;
                return IconTextToggleButtonKt
                        .renderPreviewNoSecondaryText(index, composer, intValue);
            // Any kind outside 0 to 28, negative values included, lands here on
            // IconTextToggleButtonKt.renderPreview, so a mistyped kind calls this function rather
            // than failing.
            default:
                intValue = (Integer) integerValue;
                composer = (n) object;
                return IconTextToggleButtonKt
                        .renderPreview(index, composer, intValue);
        }
    }
}
