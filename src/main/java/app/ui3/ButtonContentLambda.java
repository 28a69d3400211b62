/*
 * Composable content that wraps a child lambda in a fixed color. Modes 0 and 1 make the same
 * provideContentStyle call with no text style. Any other mode goes through
 * OutlinedFieldLayouts.provideColor and uses shouldExecute to decide on skipping instead.
 */
package app.ui3;

import common.Unit;

import composition.Composer;
import composition.ComposerImpl;

import app.ui.helpers.ComposeHelpers;

import kotlin.jvm.functions.Function2;

import outlined.OutlinedFieldLayouts;

public final class ButtonContentLambda implements Function2 {
    public final int mode;
    public final long color;
    public final Function2 content;

    public ButtonContentLambda(long color, Function2 content, int mode) {
        this.mode = mode;
        this.color = color;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (mode) {
            case 1:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Skips only when the low two bits of the flags are 2 and the composer is
                // skipping; otherwise content is redrawn under color.
                if ((intValue & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ComposeHelpers.provideContentStyle(color, null, this.content, composer, 0, 6);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 0:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) != 2 || !((ComposerImpl) composer2).getSkipping()) {
                    ComposeHelpers.provideContentStyle(color, null, this.content, composer2, 0, 6);
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                ComposerImpl composer3 = (ComposerImpl) (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                // shouldExecute receives bit 0 of the flags and whether the low two bits differ
                // from 2. For example, flags 2 passes 0 and false, while flags 3 passes 1 and
                // true.
                if (composer3.shouldExecute(intValue3 & 1, (intValue3 & 3) != 2)) {
                    OutlinedFieldLayouts.provideColor(0, color, this.content, composer3);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
