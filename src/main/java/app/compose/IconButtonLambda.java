/*
 * Replays one of two composable calls on ActionRenderer, renderContent or renderIcon, with the
 * same captured state, flags, dimension and click callback. Every field is typed. The two
 * constructors differ only in parameter order, and that order decides the variant.
 */
package app.compose;

import base.Unit;
import kotlin.jvm.functions.Function0;
import runtime.ComposeUiKt;
import runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class IconButtonLambda implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    public final PaymentSheetTopBarState state;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final float dimension;
    public final Function0 onClick;
    /**
     * These are the caller's changed flags, ORed with 1 before each replay, so a stored 4 is
     * passed on as updateChangedFlags(5).
     */
    public final int changed;

    /**
     * With the float before the Function0, this constructor yields variant 1, which calls
     * renderIcon.
     */
    public IconButtonLambda(PaymentSheetTopBarState state, boolean firstFlag, boolean secondFlag, float dimension, Function0 onClick, int changed) {
        this.variant = 1;
        this.state = state;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.dimension = dimension;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object arg, Object flags) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) arg;
                ((Integer) flags).getClass();
                ActionRenderer.renderContent(this.dimension, ComposeUiKt.updateChangedFlags(this.changed | 1), this.state, this.onClick, composer, this.firstFlag, this.secondFlag);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) arg;
                ((Integer) flags).intValue();
                ActionRenderer.renderIcon(this.dimension, ComposeUiKt.updateChangedFlags(this.changed | 1), this.state, this.onClick, composer2, this.firstFlag, this.secondFlag);
                return Unit.INSTANCE;
        }
    }

    /**
     * With the Function0 before the float, this constructor yields variant 0, which calls
     * renderContent.
     */
    public IconButtonLambda(PaymentSheetTopBarState state, boolean firstFlag, boolean secondFlag, Function0 onClick, float dimension, int changed) {
        this.variant = 0;
        this.state = state;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.onClick = onClick;
        this.dimension = dimension;
        this.changed = changed;
    }
}
