/*
 * Restart block created by SwitchStyle.styledContent; it stores the resolved arguments and calls
 * that method again with a new composer. flags holds the original changed value, which is passed
 * back with bit 1 set through updateChangedFlags. extraFlags holds the defaults mask and is passed
 * unchanged.
 */
package app.ui2;

import kotlin.jvm.functions.Function2;

import app.model.core.ComposableLambdaImpl;
import base.Unit;
import app.ui.PointerState;
import functions.Producer;
import modifier.Modifier2;
import popup.PopupOptions;
import runtime.Composer;
import runtime.ComposerUtils;

public final class VisibilityAction implements Function2 {

    public final boolean visible;
    public final Producer provider;
    public final Modifier2 modifier;
    public final long color;
    public final PointerState pointerState;
    public final PopupOptions config;
    public final ComposableLambdaImpl content;
    public final int flags;
    public final int extraFlags;

    public VisibilityAction(boolean visible, Producer provider, Modifier2 modifier, long color, PointerState pointerState, PopupOptions config, ComposableLambdaImpl content, int flags, int extraFlags) {
        this.visible = visible;
        this.provider = provider;
        this.modifier = modifier;
        this.color = color;
        this.pointerState = pointerState;
        this.config = config;
        this.content = content;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The next cast rejects a second argument that is not an Integer; the value is not read.
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
        // Arguments go back in the order styledContent declares them, with color in the startColor
        // position.
        SwitchStyle.styledContent(this.visible, this.provider, this.modifier, this.color, this.pointerState, this.config, this.content, composer, changed, this.extraFlags);
        return Unit.INSTANCE;
    }
}
