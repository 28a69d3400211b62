/*
 * Wraps one captured value and a flag for four composable bodies: animated visibility around a
 * nested lambda, a button label, a row of indicators and a screen host render. Each body reads the
 * low bits of the flags argument. It either draws its content or, when the composer is skipping,
 * calls skipToGroupEnd. The two constructors differ only in parameter order, and both take the
 * variant from the caller.
 */
package app.compose;

import animation2.AnimationHost;
import app.model.core.ComposableLambdaFactory;
import app.model.core.ComposableLambdaImpl;
import app.ui.screens.RewardState;
import app.ui.screens.ScreenHost;
import app.ui2.ButtonComposable;
import app.ui4.IndicatorRenderer;
import app.ui4.MetricsSink;
import base.Unit;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerImpl;
import semantics.ClickableModifier;
import style.CallbackLambda;
import ui.ModifierCompanion;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WrappedContentLambda implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    /**
     * The type depends on the variant: a ComposableLambdaImpl, a String, a MetricsSink or a
     * RewardState.
     */
    public final Object value;
    public final boolean flag;

    public WrappedContentLambda(Object value, boolean flag, int variant) {
        this.variant = variant;
        this.value = value;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object arg, Object flags) {
        // This is shared by the skip checks of cases 0, 1 and 3, and is assigned only when the
        // first test passes.
        ComposerImpl composerImpl;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) arg;
                int intValue = ((Number) flags).intValue();
                // With flags 6, 6 & 3 is 2, so the body is skipped only if the composer also
                // reports skipping. With flags 1, 1 & 3 is 1, which always runs the body.
                if ((intValue & 3) != 2 || !(composerImpl = (ComposerImpl) composer).getSkipping()) {
                    // The captured lambda is wrapped in SlotContent, built through
                    // composableLambda with a fixed key, and shown or hidden according to flag.
                    AnimationHost.animatedVisibility(this.flag, androidx.compose.foundation.layout.b_2.c(ModifierCompanion.INSTANCE, 1.0f), null, null, null, ComposableLambdaFactory.composableLambda(409471539, new SlotContent((ComposableLambdaImpl) this.value, 2), composer), composer, 196656, 28);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) arg;
                int intValue2 = ((Number) flags).intValue();
                if ((intValue2 & 3) != 2 || !(composerImpl = (ComposerImpl) composer2).getSkipping()) {
                    // The label is the captured String while flag is false and an empty string
                    // once flag is true.
                    ButtonComposable.render(!this.flag ? (String) this.value : "", androidx.compose.foundation.layout.b_2.c(ModifierCompanion.INSTANCE, 1.0f), 0L, 0L, null, null, 0L, new CallbackLambda(3), 0L, 0, false, 0, 0, null, null, composer2, 48, 0, 130556);
                    // break leaves the switch and reaches the final return, yielding the same Unit
                    // result as the other branches.
                    break;
                } else {
                    composerImpl.skipToGroupEnd();
                    break;
                }
            case 2:
                Composer composer3 = (Composer) arg;
                int intValue3 = ((Number) flags).intValue();
                ComposerImpl composerImpl2 = (ComposerImpl) composer3;
                // shouldExecute receives the low bit of the flags and whether the low two bits
                // differ from 2.
                if (composerImpl2.shouldExecute(intValue3 & 1, (intValue3 & 3) != 2)) {
                    // Iterates by position over ITEMS, reading each value with valueAt, so an
                    // empty collection draws nothing.
                    int count = IndicatorRenderer.ITEMS.size;
                    MetricsSink metricsSink = (MetricsSink) this.value;
                    for (int index = 0; index < count; index++) {
                        int itemValue = IndicatorRenderer.ITEMS.valueAt(index);
                        boolean changed = composerImpl2.changed(index);
                        // Remember one click handler per item, recreating it when the index changes.
                        Object remembered = composerImpl2.rememberedValue();
                        // ComposerEmpty.VALUE marks a slot not yet written, so the first
                        // composition also creates the handler.
                        if (changed || remembered == ComposerEmpty.VALUE) {
                            remembered = new io.ktor.websocket.a_2(index, 3);
                            composerImpl2.updateRememberedValue(remembered);
                        }
                        IndicatorRenderer.render(ClickableModifier.create(ModifierCompanion.INSTANCE, false, (Function1) remembered), metricsSink, itemValue, this.flag, composerImpl2, 0);
                    }
                    break;
                } else {
                    composerImpl2.skipToGroupEnd();
                    break;
                }
            default:
                Composer composer4 = (Composer) arg;
                int intValue4 = ((Number) flags).intValue();
                if ((intValue4 & 3) != 2 || !(composerImpl = (ComposerImpl) composer4).getSkipping()) {
                    // value must be a RewardState here, and flag is forwarded as the second
                    // argument.
                    ScreenHost.render((RewardState) this.value, this.flag, 6, null, null, 0, 0, null, false, false, composer4, 384, 1016);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    public WrappedContentLambda(boolean flag, Object value, int variant) {
        this.variant = variant;
        this.flag = flag;
        this.value = value;
    }
}
