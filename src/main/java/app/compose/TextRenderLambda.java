/*
 * Holds width, enabled, a Callback0, a modifier and a flag mask. On invoke it calls
 * PaymentOptionRow.renderText with them and the given composer, then returns UnitValue.INSTANCE.
 */
package app.compose;

import kotlin.jvm.functions.Function2;

import callbacks.Callback0;

import modifier.Modifier2;

import runtime.ComposerUtils;
import runtime.UiComposer;

import core.UnitValue;

public final class TextRenderLambda implements Function2 {
    public final float width;
    public final boolean enabled;
    public final Callback0 colors;
    public final Modifier2 modifier;
    public final int flags;

    public TextRenderLambda(float width, boolean enabled, Callback0 callback, Modifier2 mod, int flags) {
        this.width = width;
        this.enabled = enabled;
        this.colors = callback;
        this.modifier = mod;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        UiComposer composer = (UiComposer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is added before the call, so stored flags 6 become 7.
        int changedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
        PaymentOptionRow.renderText(
          (float) this.width,
          (boolean) this.enabled,
          (Callback0) this.colors,
          (Modifier2) this.modifier,
          (UiComposer) composer,
          (int) changedFlags
        );
        return UnitValue.INSTANCE;
    }
}
