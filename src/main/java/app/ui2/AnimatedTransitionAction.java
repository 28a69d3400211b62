/*
 * Replays a spacing layout call with two stored floats and content, using the composer passed to
 * invoke. Mode 0 calls FormComponents.spacedContainer and any other mode calls
 * DefaultSpacing.layout. Both get changed flags from updateChangedFlags(439).
 */
package app.ui2;

import kotlin.jvm.functions.Function2;

import app.model.core.ComposableLambdaImpl;
import app.ui4.DefaultSpacing;
import base.Unit;
import runtime.Composer;
import runtime.ComposerUtils;

public final class AnimatedTransitionAction implements Function2 {

    public final int mode;
    public final float first;
    public final float second;
    public final ComposableLambdaImpl content;

    public AnimatedTransitionAction(float first, float second, ComposableLambdaImpl content, int flags, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.content = content;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        int i = this.mode;
        // The cast on the next line forces the second argument to be an Integer, even though its
        // value is not read.
        Composer composer = (Composer) o;
        ((Integer) o2).getClass();
        switch (i) {
            case 0:
                {
                    int changed = ComposerUtils.updateChangedFlags(439);
                    FormComponents.INSTANCE.spacedContainer(this.first, this.second, this.content, composer, changed);
                    break;
                }
            default:
                {
                    int changed2 = ComposerUtils.updateChangedFlags(439);
                    DefaultSpacing.layout(this.first, this.second, this.content, composer, changed2);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
