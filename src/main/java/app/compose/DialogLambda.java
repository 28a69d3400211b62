/*
 * Replays one of two captured composable calls, a header render or a subtitle render, chosen by
 * variant. Boolean arguments live in typed flag fields. The remaining arguments sit in two Object
 * slots whose types differ between the two constructors.
 */
package app.compose;

import app.ui4.SubtitleRenderer;
import app.ui4.SubtitleState;
import base.Unit;
import kotlin.jvm.functions.Function0;
import runtime.ComposeUiKt;
import runtime.Composer;
import ui.Modifier2;

import kotlin.jvm.functions.Function2;

public final class DialogLambda implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    public final boolean firstFlag;
    /**
     * Holds a Function0 in variant 0 and a Modifier2 in variant 1, while second holds a String or
     * a SubtitleState.
     */
    public final Object first;
    public final boolean secondFlag;
    public final Object second;

    /**
     * The changed argument is dropped: invoke uses the constant flags 1 here and 49 for variant 1.
     */
    public DialogLambda(boolean firstFlag, boolean secondFlag, Function0 function0, String str, int changed) {
        this.variant = 0;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.first = function0;
        this.second = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object arg, Object flags) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) arg;
                ((Integer) flags).getClass();
                ItemRenderer.renderHeader(this.firstFlag, this.secondFlag, (Function0) this.first, (String) this.second, composer, ComposeUiKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) arg;
                ((Integer) flags).getClass();
                SubtitleRenderer.render(this.firstFlag, (Modifier2) this.first, this.secondFlag, (SubtitleState) this.second, composer2, ComposeUiKt.updateChangedFlags(49));
                return Unit.INSTANCE;
        }
    }

    public DialogLambda(boolean firstFlag, Modifier2 modifier2, boolean secondFlag, SubtitleState subtitleState, int changed) {
        this.variant = 1;
        this.firstFlag = firstFlag;
        this.first = modifier2;
        this.secondFlag = secondFlag;
        this.second = subtitleState;
    }
}
