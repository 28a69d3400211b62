/*
 * Forwards a Function2 call to a button-preview recompose helper chosen by id, putting an int
 * captured at construction in front of the call's own arguments. invoke casts the first argument
 * to s1.n and unboxes the second to int. It then passes changedFlags, the s1.n value and that int
 * to the chosen helper and returns its result. Ids 0 to 1 reach option-modifier previews, 2 to 12
 * filled-button, 13 to 18 primary-button, 19 to 21 hollow segmented, 22 to 24 segmented, and 25
 * onward secondary-button previews.
 */
package com.mobile.potbelly.compose.ui.buttons;

import kotlin.jvm.functions.Function2;

// Composable lambda that captures an int and forwards it to the body selected by id.
public final class CapturedComposableDispatcher implements Function2 {
    /**
     * Any id outside 0 to 28 reaches the default branch, the secondary button's
     * recomposeIconPreview.
     */
    public final int id;
    /**
     * Passed as the first helper argument on every branch, ahead of the per-call int. The two ints
     * share a type, so mixing them up is not caught at compile time.
     */
    public final int changedFlags;

    /**
     * Takes changedFlags before id, the reverse of the field order. Swapping them at a call site
     * still compiles, but it selects the wrong branch and passes the wrong flags.
     */
    public CapturedComposableDispatcher(int changedFlags, int id) {
        this.id = id;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        int id = this.id;
        s1.n composer = (s1.n) composerValue;
        // The unboxing runs before the switch, so whatever the id, a null second argument throws
        // NullPointerException and a non-Integer throws ClassCastException.
        int intValue = (Integer) changedValue;
        switch (id) {
            case 0:
                return OptionModifierButtonKt.recomposeDefaultPreview(changedFlags, composer, intValue);
            case 1:
                return OptionModifierButtonKt.recomposeSelectedPreview(changedFlags, composer, intValue);
            case 2:
                return PotbellyFilledButtonKt.recomposeDefaultPreview(changedFlags, composer, intValue);
            case 3:
                return PotbellyFilledButtonKt.recomposeDisabledPreview(changedFlags, composer, intValue);
            case 4:
                return PotbellyFilledButtonKt.recomposeLoadingPreview(changedFlags, composer, intValue);
            case 5:
                return PotbellyFilledButtonKt.recomposeIconPreview(changedFlags, composer, intValue);
            case 6:
                return PotbellyFilledButtonKt.recomposeSmallPreview(changedFlags, composer, intValue);
            case 7:
                return PotbellyFilledButtonKt.recomposeLargePreview(changedFlags, composer, intValue);
            case 8:
                return PotbellyFilledButtonKt.recomposeWidePreview(changedFlags, composer, intValue);
            case 9:
                return PotbellyFilledButtonKt.recomposeOutlinedPreview(changedFlags, composer, intValue);
            case 10:
                return PotbellyFilledButtonKt.recomposeSelectedPreview(changedFlags, composer, intValue);
            case 11:
                return PotbellyFilledButtonKt.recomposeUnselectedPreview(changedFlags, composer, intValue);
            case 12:
                return PotbellyFilledButtonKt.recomposeCompactPreview(changedFlags, composer, intValue);
            case 13:
                return PrimaryButtonKt.recomposeDefaultPreview(changedFlags, composer, intValue);
            case 14:
                return PrimaryButtonKt.recomposeDisabledPreview(changedFlags, composer, intValue);
            case 15:
                return PrimaryButtonKt.recomposeLoadingPreview(changedFlags, composer, intValue);
            case 16:
                return PrimaryButtonKt.recomposeSmallPreview(changedFlags, composer, intValue);
            case 17:
                return PrimaryButtonKt.recomposeThinPreview(changedFlags, composer, intValue);
            case 18:
                return PrimaryButtonKt.recomposeTwoStatesPreview(changedFlags, composer, intValue);
            case 19:
                return RoundedSingleSelectHollowSegmentedButtonKt.recomposeDefaultPreview(changedFlags, composer, intValue);
            case 20:
                return RoundedSingleSelectHollowSegmentedButtonKt.recomposeSelectedPreview(changedFlags, composer, intValue);
            case 21:
                return RoundedSingleSelectHollowSegmentedButtonKt.recomposeDisabledPreview(changedFlags, composer, intValue);
            case 22:
                return RoundedSingleSelectSegmentedButtonKt.recomposeDefaultPreview(changedFlags, composer, intValue);
            case 23:
                return RoundedSingleSelectSegmentedButtonKt.recomposeSelectedPreview(changedFlags, composer, intValue);
            case 24:
                return RoundedSingleSelectSegmentedButtonKt.recomposeDisabledPreview(changedFlags, composer, intValue);
            case 25:
                return SecondaryButtonKt.recomposeDefaultPreview(changedFlags, composer, intValue);
            case 26:
                return SecondaryButtonKt.recomposeDisabledPreview(changedFlags, composer, intValue);
            case 27:
                return SecondaryButtonKt.recomposeLoadingPreview(changedFlags, composer, intValue);
            case 28:
                return SecondaryButtonKt.recomposeSmallPreview(changedFlags, composer, intValue);
            default:
                return SecondaryButtonKt.recomposeIconPreview(changedFlags, composer, intValue);
        }
    }
}
