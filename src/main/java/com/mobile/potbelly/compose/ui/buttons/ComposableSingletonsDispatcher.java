/*
 * Forwards a Function2 call to one static preview-content helper chosen by id. The helpers cover
 * the clickable text, option-modifier, filled, segmented, primary, both rounded single-select
 * segmented buttons and the secondary button. invoke casts the first argument to s1.n and unboxes
 * the second to int before the switch, then returns whatever the chosen helper returns.
 * Secondary-button previews other than the default one are reached through
 * ComposableLambdaDispatcher ids 0 to 4.
 */
package com.mobile.potbelly.compose.ui.buttons;

import kotlin.jvm.functions.Function2;

// Composable lambda whose body is selected by id.
public final class ComposableSingletonsDispatcher implements Function2 {
    /**
     * Id 0 is clickable text, 1 to 2 option modifier, 3 to 13 filled, 14 segmented, 15 to 20
     * primary, 21 to 24 hollow segmented and 25 to 28 rounded segmented. The default, which takes
     * any other id, is the secondary default preview.
     */
    public final int id;

    public ComposableSingletonsDispatcher(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        int id = this.id;
        s1.n composer = (s1.n) composerValue;
        // A null or non-Integer second argument throws here, before any helper runs.
        int intValue = (Integer) changedValue;
        switch (id) {
            case 0:
                return ComposableSingletons$ClickableTextButtonKt.defaultPreviewContent(composer, intValue);
            case 1:
                return ComposableSingletons$OptionModifierButtonKt.defaultPreviewContent(composer, intValue);
            case 2:
                return ComposableSingletons$OptionModifierButtonKt.selectedPreviewContent(composer, intValue);
            case 3:
                // Ids 3 to 13 list the same eleven filled-button previews, in the same order, that
                // CapturedComposableDispatcher recomposes under ids 2 to 12. One id is subtracted
                // to go from here to there.
                return ComposableSingletons$PotbellyFilledButtonKt.defaultPreviewContent(composer, intValue);
            case 4:
                return ComposableSingletons$PotbellyFilledButtonKt.disabledPreviewContent(composer, intValue);
            case 5:
                return ComposableSingletons$PotbellyFilledButtonKt.loadingPreviewContent(composer, intValue);
            case 6:
                return ComposableSingletons$PotbellyFilledButtonKt.iconPreviewContent(composer, intValue);
            case 7:
                return ComposableSingletons$PotbellyFilledButtonKt.smallPreviewContent(composer, intValue);
            case 8:
                return ComposableSingletons$PotbellyFilledButtonKt.largePreviewContent(composer, intValue);
            case 9:
                return ComposableSingletons$PotbellyFilledButtonKt.widePreviewContent(composer, intValue);
            case 10:
                return ComposableSingletons$PotbellyFilledButtonKt.outlinedPreviewContent(composer, intValue);
            case 11:
                return ComposableSingletons$PotbellyFilledButtonKt.selectedPreviewContent(composer, intValue);
            case 12:
                return ComposableSingletons$PotbellyFilledButtonKt.unselectedPreviewContent(composer, intValue);
            case 13:
                return ComposableSingletons$PotbellyFilledButtonKt.compactPreviewContent(composer, intValue);
            case 14:
                return ComposableSingletons$PotbellySegmentedButtonKt.defaultPreviewContent(composer, intValue);
            case 15:
                return ComposableSingletons$PrimaryButtonKt.defaultPreviewContent(composer, intValue);
            case 16:
                return ComposableSingletons$PrimaryButtonKt.disabledPreviewContent(composer, intValue);
            case 17:
                return ComposableSingletons$PrimaryButtonKt.loadingPreviewContent(composer, intValue);
            case 18:
                return ComposableSingletons$PrimaryButtonKt.smallPreviewContent(composer, intValue);
            case 19:
                return ComposableSingletons$PrimaryButtonKt.thinPreviewContent(composer, intValue);
            case 20:
                return ComposableSingletons$PrimaryButtonKt.twoStatesPreviewContent(composer, intValue);
            case 21:
                return ComposableSingletons$RoundedSingleSelectHollowSegmentedButtonKt.defaultPreviewContent(composer, intValue);
            case 22:
                return ComposableSingletons$RoundedSingleSelectHollowSegmentedButtonKt.selectedPreviewContent(composer, intValue);
            case 23:
                // This unselected hollow preview has no matching branch among
                // CapturedComposableDispatcher ids 19 to 21, which cover default, selected and
                // disabled.
                return ComposableSingletons$RoundedSingleSelectHollowSegmentedButtonKt.unselectedPreviewContent(composer, intValue);
            case 24:
                return ComposableSingletons$RoundedSingleSelectHollowSegmentedButtonKt.disabledPreviewContent(composer, intValue);
            case 25:
                return ComposableSingletons$RoundedSingleSelectSegmentedButtonKt.defaultPreviewContent(composer, intValue);
            case 26:
                return ComposableSingletons$RoundedSingleSelectSegmentedButtonKt.selectedPreviewContent(composer, intValue);
            case 27:
                return ComposableSingletons$RoundedSingleSelectSegmentedButtonKt.unselectedPreviewContent(composer, intValue);
            case 28:
                return ComposableSingletons$RoundedSingleSelectSegmentedButtonKt.disabledPreviewContent(composer, intValue);
            default:
                // Also reached by any id outside 0 to 28, negatives included.
                return ComposableSingletons$SecondaryButtonKt.defaultPreviewContent(composer, intValue);
        }
    }
}
