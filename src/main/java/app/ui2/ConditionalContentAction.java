/*
 * Wraps a MenuContent.show call with its visibility state, color state, pointer state, modifier
 * and content; the constructor used decides the mode. Mode 0 acts as composable content: it reads
 * the changed bits passed in and either shows the menu or skips the group. Mode 1 acts as a
 * restart block that shows the menu every time with recomputed changed flags.
 */
package app.ui2;

import kotlin.jvm.functions.Function2;

import animation.VisibleState;
import app.model.core.ComposableLambdaImpl;
import base.Unit;
import app.ui.PointerState;
import modifier.Modifier2;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.ComposerUtils;
import runtime.MutableState2;

public final class ConditionalContentAction implements Function2 {

    // 0 runs the content inside its group, 1 restarts it.
    public final int mode;
    public final VisibleState state;
    public final MutableState2 colorState;
    public final PointerState pointerState;
    public final Modifier2 modifier;
    public final ComposableLambdaImpl content;

    public ConditionalContentAction(VisibleState state, MutableState2 colorState, PointerState pointerState, Modifier2 modifier, ComposableLambdaImpl content) {
        this.mode = 0;
        this.state = state;
        this.colorState = colorState;
        this.pointerState = pointerState;
        this.modifier = modifier;
        this.content = content;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.mode) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    // The low two bits equal to 2 mean no change was reported. For o1 = 2,
                    // hasChanges is false and forceBit is 0, so shouldExecute alone decides
                    // whether to skip.
                    boolean hasChanges = (intValue & 3) != 2;
                    int forceBit = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(forceBit, hasChanges)) {
                        // The fixed 48 is passed as changed flags instead of anything derived from
                        // intValue.
                        MenuContent.show(this.state, this.colorState, this.pointerState, this.modifier, this.content, composerImpl, 48);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // The second argument must be an Integer or the cast below throws; its value
                    // is not otherwise used.
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    int changed = ComposerUtils.updateChangedFlags(49);
                    MenuContent.show(this.state, this.colorState, this.pointerState, this.modifier, this.content, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * The trailing int only selects this overload, which sets mode 1; its value is not stored.
     */
    public ConditionalContentAction(VisibleState state, MutableState2 colorState, PointerState pointerState, Modifier2 modifier, ComposableLambdaImpl content, int flags) {
        this.mode = 1;
        this.state = state;
        this.colorState = colorState;
        this.pointerState = pointerState;
        this.modifier = modifier;
        this.content = content;
    }
}
