/*
 * Replays one of three single-modifier composables. Mode 0 calls SheetLayouts.sheetHandle, mode 1
 * calls Spacers.spacer, and every other mode calls Indicators.indicator. Modes 0 and 1 derive
 * changed flags from the stored flags with bit 1 set. The indicator path uses
 * updateChangedFlags(1) and passes flags through as its last argument.
 */
package app.ui2;

import kotlin.jvm.functions.Function2;

import base.Unit;
import layout.Spacers;
import modifier.Modifier2;
import runtime.Composer;
import runtime.ComposerUtils;
import widgets.Indicators;

public final class SelectionAction implements Function2 {

    // Selects which composable is restarted.
    public final int mode;
    public final Modifier2 modifier;
    public final int flags;

    /**
     * Sets mode 2, so instances built here take the indicator path; the middle int is not stored.
     */
    public SelectionAction(Modifier2 modifier, int ignored, int flags) {
        this.mode = 2;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int mode = this.mode;
        Composer composer = (Composer) o;
        Integer num = (Integer) o1;
        switch (mode) {
            case 0:
                {
                    num.getClass();
                    int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
                    SheetLayouts.sheetHandle(this.modifier, composer, changed);
                    break;
                }
            case 1:
                {
                    num.intValue();
                    int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
                    Spacers.spacer(this.modifier, composer, changed);
                    break;
                }
            default:
                {
                    num.getClass();
                    int changed = ComposerUtils.updateChangedFlags(1);
                    Indicators.indicator(this.modifier, composer, changed, this.flags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * The byte only separates this signature from the three-argument constructor, which has the
     * same leading parameter types.
     */
    public SelectionAction(Modifier2 modifier, int flags, int mode, byte marker) {
        this.mode = mode;
        this.modifier = modifier;
        this.flags = flags;
    }
}
