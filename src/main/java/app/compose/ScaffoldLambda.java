/*
 * Captures all eighteen arguments of one ItemRenderer.render call, including the modifier, texts,
 * flags, callbacks and flag words, and replays that call when the composer restarts the group.
 * There is a single body, so no variant field exists.
 */
package app.compose;

import base.Unit;
import kotlin.jvm.functions.Function0;
import runtime.ComposeUiKt;
import runtime.Composer;
import ui.Modifier2;

import kotlin.jvm.functions.Function2;

public final class ScaffoldLambda implements Function2 {
    public final Modifier2 modifier;
    public final float fraction;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final boolean fourthFlag;
    public final boolean fifthFlag;
    public final int number;
    /**
     * This value may be null. It is forwarded as an Integer without unboxing, so a null reaches
     * ItemRenderer.render unchanged.
     */
    public final Integer optionalNumber;
    public final boolean sixthFlag;
    public final String firstText;
    public final String secondText;
    public final Function0 firstAction;
    public final String thirdText;
    public final Function0 secondAction;
    /**
     * Of the two flag words, changed gets its low bit set before updateChangedFlags, while
     * changed1 passes through updateChangedFlags as it is. defaults is forwarded raw.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public ScaffoldLambda(Modifier2 modifier, float fraction, boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, boolean fifthFlag, int number, Integer optionalNumber, boolean sixthFlag, String firstText, String secondText, Function0 firstAction, String thirdText, Function0 secondAction, int changed, int changed1, int defaults) {
        this.modifier = modifier;
        this.fraction = fraction;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
        this.fifthFlag = fifthFlag;
        this.number = number;
        this.optionalNumber = optionalNumber;
        this.sixthFlag = sixthFlag;
        this.firstText = firstText;
        this.secondText = secondText;
        this.firstAction = firstAction;
        this.thirdText = thirdText;
        this.secondAction = secondAction;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object arg, Object flags) {
        Composer composer = (Composer) arg;
        ((Integer) flags).getClass();
        ItemRenderer.render(this.modifier, this.fraction, this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag, this.fifthFlag, this.number, this.optionalNumber, this.sixthFlag, this.firstText, this.secondText, this.firstAction, this.thirdText, this.secondAction, composer, ComposeUiKt.updateChangedFlags(this.changed | 1), ComposeUiKt.updateChangedFlags(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
